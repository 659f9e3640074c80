package com.quavizo.app.audit_xiaoguo.view;

import android.content.Context;

import com.quavizo.app.core.view.browser.BrowserActivity;

/** The web page opened from the audit interface's feed (news, banners). */
public class XGBrowserActivity extends BrowserActivity {

    public static void newInstance(Context context, String url) {
        start(context, XGBrowserActivity.class, url, false, false);
    }
}
