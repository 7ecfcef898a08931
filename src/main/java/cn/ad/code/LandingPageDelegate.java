package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

public class LandingPageDelegate extends BaseAdItem {
    public static final String KEY_URL = "url";
    public Activity activity;
    public Context context;
    public String pageUrl;
    public WebView webView;

    /**
     * Does nothing until AdUtils.activityClassName is set. The page opens in the host's own
     * activity, tagged landingPage.
     */
    public static void open(Context context, String url) {
        if (TextUtils.isEmpty(AdUtils.activityClassName)) {
            return;
        }
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), AdUtils.activityClassName);
        intent.putExtra("intentKey", "landingPage");
        intent.putExtra(KEY_URL, url);
        // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void setActivity(Activity activity) {
        this.activity = activity;
        // The activity doubles as the context.
        this.context = activity;
    }

    @Override
    public void onBeforeCreate(Bundle bundle, Intent intent) {
    }

    @Override
    public void onAfterCreate(Bundle bundle, Intent intent) {
        // A missing intent or an empty URL finishes the activity at once.
        pageUrl = intent != null ? intent.getStringExtra(KEY_URL) : null;
        if (TextUtils.isEmpty(pageUrl)) {
            activity.finish();
            return;
        }
        // The data directory suffix must be set before the first WebView is created in the
        // process.
        WebViewHelper.setWebViewDataDirSuffix(activity);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new AdWebViewClient2(this));
        webView.setWebChromeClient(new JsBridgeChromeClient2(this));
        activity.setContentView(webView);
        webView.loadUrl(pageUrl);
    }

    @Override
    public void onResume() {
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        // Nulling after destroy makes later resume and pause calls skip the view.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back first walks the page history. Returning false lets the activity handle back itself.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
    }

    @Override
    public void onRestoreInstanceState(Bundle bundle) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }
}
