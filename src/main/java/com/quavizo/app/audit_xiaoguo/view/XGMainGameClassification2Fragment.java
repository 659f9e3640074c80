package com.quavizo.app.audit_xiaoguo.view;

import android.os.Bundle;

/**
 * Game hall content (style 2, the game hall tab): the same genre game list as style 1.
 */
public class XGMainGameClassification2Fragment extends XGMainGameClassification1Fragment {

    public static XGMainGameClassification2Fragment newInstance(int game_type, int game_genre_id, boolean is_show_back) {
        XGMainGameClassification2Fragment fragment = new XGMainGameClassification2Fragment();
        Bundle args = new Bundle();
        args.putInt("game_type", game_type);
        args.putInt("game_genre_id", game_genre_id);
        args.putBoolean("is_show_back", is_show_back);
        fragment.setArguments(args);
        return fragment;
    }
}
