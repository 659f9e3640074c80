package com.quavizo.app.core.view.browser;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows a web page (the "url" extra) in a WebView; links open in the same view and back goes back
 * through the page's history before closing.
 */
public class BrowserActivity extends AppCompatActivity {

    protected WebView webView;

    public static void newInstance(Context context, String url) {
        start(context, BrowserActivity.class, url, false, false);
    }

    public static void newInstance(Context context, String url, boolean showTitle) {
        start(context, BrowserActivity.class, url, showTitle, false);
    }

    public static void newInstance(Context context, String url, boolean showTitle, String title,
                                   String shareUrl, boolean isPay) {
        Intent intent = intent(context, BrowserActivity.class, url, showTitle, isPay);
        intent.putExtra("title", title);
        intent.putExtra("shareUrl", shareUrl);
        context.startActivity(intent);
    }

    public static void newInstance1(Context context, String url, boolean showTitle) {
        start(context, BrowserActivity.class, url, showTitle, false);
    }

    public static void newInstance2(Context context, String url, boolean showTitle, boolean isPay) {
        start(context, BrowserActivity.class, url, showTitle, isPay);
    }

    protected static Intent intent(Context context, Class<?> cls, String url, boolean showTitle, boolean isPay) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("isPay", isPay);
        return intent;
    }

    protected static void start(Context context, Class<?> cls, String url, boolean showTitle, boolean isPay) {
        Intent intent = intent(context, cls, url, showTitle, isPay);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
