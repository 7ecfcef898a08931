package cn.ad.code;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.json.JSONObject;

public class JsBridgeChromeClient2 extends WebChromeClient {
    public final LandingPageDelegate bridge;

    public JsBridgeChromeClient2(LandingPageDelegate jsBridge) {
        this.bridge = jsBridge;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
    }


    /**
     * The older three-argument callback and the ConsoleMessage one share one handler.
     */
    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        handleConsoleMessage(message);
    }



    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();

        int line = consoleMessage.lineNumber();
        String src = consoleMessage.sourceId();

        handleConsoleMessage(message);
        // Returning true marks the message as handled, so WebView does not log it itself.
        return true;
    }

    // messages logged as "Jy:{json}" by the page are forwarded as events
    public final void handleConsoleMessage(String message) {
        Activity activity = bridge.activity;
        String pageUrl = bridge.pageUrl;

        // "Jy:{...}" becomes "{...}" once the 3-character prefix is dropped. A missing url key
        // throws, and the message is ignored.
        if (!TextUtils.isEmpty(message) && message.startsWith("Jy:") && message.length() > 3) {
            message = message.substring(3);
            if (!TextUtils.isEmpty(message)) {
                try {
                    JSONObject detail = new JSONObject(message);
                    String url = detail.getString(EncodedStringConstants.encodedString14);
                    String coord = detail.optString(EncodedStringConstants.encodedString15);
                    String viewId = detail.optString(EncodedStringConstants.encodedString7);
                    // Dispatches only URLs starting "http" or "HTTP" that come with a non-empty
                    // view id.
                    if (!TextUtils.isEmpty(viewId) && !TextUtils.isEmpty(url) && (url.startsWith("http") || url.startsWith("HTTP"))) {
                        SerializableRecord event = new SerializableRecord();
                        event.extra = url;
                        event.type = viewId;
                        event.key = coord;
                        GlobalRegistry.registry.dispatch(event);
                    }


                } catch (Exception localException1) {
                }
            }
        }
    }
}
