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
        AdCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdCallback sdkDelegate = (WebAdCallback)gateway;
            if (view != null) {
                try {
                    view.loadUrl("javascript:(function(){console.log('wn : '+window.nativeAd)})()");
                } catch (Throwable error) {}
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap bm) {
        AdCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdCallback sdkDelegate = (WebAdCallback)gateway;
        }
    }

    public void onReceivedError(WebView view, int code, String desc, String failUrl) {
        AdCallback gateway = holder.renderListener;
        if (gateway != null) {
            WebAdCallback sdkDelegate = (WebAdCallback)gateway;
        }
    }

    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (Build.VERSION.SDK_INT >= 23 && error != null) {
            AdCallback gateway = holder.renderListener;
            if (gateway != null) {
                String errDesc = String.valueOf(error.getDescription());
                WebAdCallback sdkDelegate = (WebAdCallback)gateway;
            }
        }
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        super.onReceivedSslError(view, handler, error);
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Context ctx = webView != null ? webView.getContext() : null;
        if (!url.startsWith("http") && AdUnionTypeHelper.canOpen(ctx, url)) {
            AdUnionTypeHelper.open(ctx, null, url);
        }
        if (holder.clickCallbackType == 2) {
            AdCallback gateway = holder.renderListener;
            if (gateway != null) {
                WebAdCallback sdkDelegate = (WebAdCallback)gateway;
                AdClickListener cb = sdkDelegate.clickListener;
                if (cb != null) {
                    cb.onClick();
                }
            }
        }
        return true;
    }
}
