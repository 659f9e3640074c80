package com.quavizo.app.core.view.browser;

import android.content.Context;

/** The pay page a cloud game asks for, shown over the game. */
public class BrowserCloudPayActivity extends BrowserActivity {

    public static void start(Context context, String url, boolean showTitle, boolean isPay) {
        start(context, BrowserCloudPayActivity.class, url, showTitle, isPay);
    }
}
