package cn.ad.code;

import android.content.Context;
import android.webkit.WebView;

public class AdWebView2 extends WebView {
    public int clickCallbackType = 1;
    public boolean ready;
    public LoadCallback renderListener;

    public AdWebView2(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new AdWebViewClient(this, this));
        setWebChromeClient(new JsBridgeChromeClient(this));
    }

    public static void setReady(AdWebView2 view, boolean ready) {
        view.ready = ready;
    }
}
