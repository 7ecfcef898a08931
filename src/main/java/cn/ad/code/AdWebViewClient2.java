/*
 * Monitors landing-page loading by adding to static counters in WebViewHelper for page starts,
 * page finishes and URL overrides, and by recording when the first page finished. Because the
 * counters are static, they are shared by every instance. URLs beginning with "http" load inside
 * the WebView. Any other URL is kept out of the WebView and is launched through a view intent when
 * some app can resolve it.
 */
package cn.ad.code;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient2 extends WebViewClient {
    public final LandingPageDelegate owner;

    public AdWebViewClient2(LandingPageDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        WebViewHelper.finishedCount = WebViewHelper.finishedCount + 1;
        // Zero means the time has not been set yet, so only the first finish across all instances
        // is stored.
        if (WebViewHelper.firstFinishTime == 0) {
            WebViewHelper.firstFinishTime = System.currentTimeMillis();
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        WebViewHelper.startedCount = WebViewHelper.startedCount + 1;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Uses WebViewClient's default SSL error handling.
        super.onReceivedSslError(view, handler, error);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String str) {
        WebViewHelper.overrideCount = WebViewHelper.overrideCount + 1;
        // The prefix check also matches "https". A null or empty URL skips this branch and goes on
        // to the resolvability check.
        if (!TextUtils.isEmpty(str) && str.startsWith("http")) {
            return false;
        }
        // Non-http links are handed to the system when something can open them
        if (AdUnionTypeHelper.isIntentResolvable(this.owner.context, str)) {
            AdUnionTypeHelper.startViewIntent(this.owner.context, null, str);
            return true;
        } else {
            // An unresolvable link still returns true, so the WebView does not try to load it and
            // nothing is opened.
            return true;
        }
    }
}
