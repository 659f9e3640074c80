package com.quavizo.app.audit_xiaoguo.utils;

import android.content.Context;

import com.quavizo.app.R;

/**
 * The icons bundled with the app, used in place of the server's game icons when a flag asks for
 * them.
 */
public class GameIconUtils {

    private static final String ICON_PREFIX = "game_icon_";

    /**
     * The bundled icon of the game ("game_icon_" + id, a mipmap or a drawable); a game without one
     * gets the icon placeholder, silently.
     */
    public static int replaceGameIconNoTips(Context context, int gameid) {
        String name = ICON_PREFIX + gameid;
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        }
        return resId != 0 ? resId : R.mipmap.ic_placeholder;
    }
}
