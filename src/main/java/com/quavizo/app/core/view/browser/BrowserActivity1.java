package com.quavizo.app.core.view.browser;

/** The agreement pages opened from the login screen (the "url" extra); same page as BrowserActivity. */
public class BrowserActivity1 extends BrowserActivity {
}
