package cn.ad.code;

/**
 * Detaches the view's listener and resets its state to 0.
 */
public class WebViewReleaser implements Runnable {
    public final AdWebView view;

    public WebViewReleaser(AdWebView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.listener = null;
        view.state = 0;
    }
}
