package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/**
 * Renders HTML in an AdWebView2 that fills the container and stays invisible until rendering
 * succeeds.
 */
public class WebAdView implements LoadCallback {
    public final AdWebView2 webView;
    public final ViewGroup container;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final WebAdView runtime = this;
    public WebAdView view;
    public RenderCallbackHandler callback;
    public ClickAction clickListener;

    public WebAdView(ViewGroup container, String html, RenderCallbackHandler callback, ClickAction clickListener) {
        this.container = container;
        this.callback = callback;
        this.clickListener = clickListener;
        webView = new AdWebView2(container.getContext());
        webView.renderListener = this;
        webView.setVisibility(View.INVISIBLE);
        container.addView(webView, new ViewGroup.LayoutParams(-1, -1));
        // Render timeout: after 5 seconds the render fails unless the web view is ready by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                fail(-1, "render timeout");
            }
        }, 5000L);
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    @Override
    public void success() {
        webView.setVisibility(View.VISIBLE);
    }

    @Override
    public void fail(int code, String message) {
        // Ignored once the web view is ready. Clearing the callback makes a failure report happen
        // at most once.
        if (!webView.ready && callback != null) {
            callback.onRenderFail(this);
            callback = null;
        }
    }
}
