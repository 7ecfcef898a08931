package cn.ad.code;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class JsBridgeChromeClient extends WebChromeClient {
    public final AdWebView2 owner;

    public JsBridgeChromeClient(AdWebView2 adWebView) {
        owner = adWebView;
    }
    public final void handleJsMessage(String message) {
        try {
            if (owner.renderListener != null) {
                WebAdView webAdView = (WebAdView)owner.renderListener;
            }
        } catch (Exception e) {
        }
        if ("onRenderSuccess".equals(message)) { // 渲染成功的状态
            if (owner.renderListener == null || owner.ready) {
                return;
            }
            AdWebView2.setReady(owner,true);  // 广告ready
            WebAdView webAdView = (WebAdView)owner.renderListener;
            // 清除所有的Callbacks和Messages
            if (webAdView.handler != null) {
                webAdView.handler.removeCallbacksAndMessages(null);
            }
            // 渲染成功
            if (webAdView.runtime != null) {
                webAdView.runtime.view = webAdView;
                if (webAdView.runtime.callback != null) {
                    ((RenderCallbackHandler) webAdView.runtime.callback).onRenderSuccess(webAdView);
                }
            }
            // 广告容器渲染
            if (webAdView.container != null) {
                webAdView.container.post(new RenderSuccessTask(webAdView));
            }
        } else if ("onRenderFail".equals(message)) { // 渲染失败的状态
            if (owner.renderListener == null) {
                return;
            }
            WebAdView webAdView = (WebAdView)owner.renderListener;
            if (webAdView.handler != null) {
                webAdView.handler.removeCallbacksAndMessages(null);
            }
            if (webAdView.runtime != null) {
                if (webAdView.runtime.callback != null) {
                    ((RenderCallbackHandler) webAdView.runtime.callback).onRenderFail(webAdView);
                }
                webAdView.runtime.view = null;
            }
        } else if ("onAdClicked".equals(message)) { // 广告点击的回调
            if (owner.clickCallbackType == 1) {
                if (owner.renderListener == null) {
                    return;
                }
                ClickAction clickAction = ((WebAdView)owner.renderListener).clickListener;
                if (clickAction != null) {
                    clickAction.perform();
                }
            }
        }
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        String message = consoleMessage.message();
        int lineNumber = consoleMessage.lineNumber();
        String sourceID = consoleMessage.sourceId();
        handleJsMessage(message);
        return true;
    }

    @Override
    public void onProgressChanged(WebView webView, int i) {
        super.onProgressChanged(webView, i);
        if (owner.renderListener != null) {
            ((WebAdView)owner.renderListener).getClass();
        }
    }

    @Override
    public void onConsoleMessage(String message, int lineNumber, String sourceID) {
        handleJsMessage(message);
    }

}
