/*
 * A WebView that turns on JavaScript, DOM storage, file access and wide-viewport overview layout.
 * The single-argument constructor delegates to the two-argument one, so views built in code and
 * views inflated from XML get the same settings. Typed setters accept the nested client classes.
 * onDestroy tears the view down at the end of the host's life.
 */
package com.solravio.jtg.mggz.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * WebView set up for the app's pages: JavaScript, DOM storage and file access (bundled pages and
 * their file inputs).
 */
public class BrowserView extends WebView {

    public BrowserView(Context context) {
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Allows file URLs to be loaded inside this WebView.
        settings.setAllowFileAccess(true);
        // Together with overview mode, pages are laid out at their declared viewport width and
        // zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        setWebViewClient(client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        setWebChromeClient(client);
    }

    /**
     * Detaches and destroys the page, for the host's onDestroy.
     */
    public void onDestroy() {
        // The steps run in order: stop loading, remove from the parent, drop children, then
        // destroy. WebView expects destroy to be called only after the view has left the
        // hierarchy. The view must not be used after this call.
        stopLoading();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    /**
     * Built for the BrowserView it is then set on.
     */
    public static class BrowserChromeClient extends WebChromeClient {
        public BrowserChromeClient(BrowserView browserView) {
        }
    }
}
