package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AdWebViewClient extends WebViewClient {
    public final AdWebView2 holder;
    public final WebView webView;

    public AdWebViewClient(AdWebView2 owner, WebView view) {
        holder = owner;
        webView = view;
    }

    public void onPageFinished(WebView view, String url) {
        LoadCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdView sdkDelegate = (WebAdView)gateway;
            if (view != null) {
                try {
                    view.loadUrl("javascript:(function(){console.log('wn : '+window.nativeAd)})()");
                } catch (Throwable error) {}
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap bm) {
        LoadCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdView sdkDelegate = (WebAdView)gateway;
        }
    }

    public void onReceivedError(WebView view, int code, String desc, String failUrl) {
        LoadCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdView sdkDelegate = (WebAdView)gateway;
        }
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= 23 && error != null) {
            LoadCallback gateway = holder.renderListener;
            if (gateway != null) {
                String errDesc = String.valueOf(error.getDescription());
                WebAdView sdkDelegate = (WebAdView)gateway;
            }
        }
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context ctx = webView != null ? webView.getContext() : null;
        if (!url.startsWith("http") && AdUnionTypeHelper.isIntentResolvable(ctx, url)) {
            AdUnionTypeHelper.startViewIntent(ctx, null, url);
        }
        if (holder.clickCallbackType == 2) {
            LoadCallback gateway = holder.renderListener;
            if (gateway != null) {
                WebAdView sdkDelegate = (WebAdView)gateway;
                ClickAction cb = sdkDelegate.clickListener;
                if (cb != null) {
                    cb.perform();
                }
            }
        }
        return true;
    }
}
