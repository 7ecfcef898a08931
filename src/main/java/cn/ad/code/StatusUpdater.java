/*
 * A Runnable that sets an AdWebView's state to 1 and then, if a listener is set, tells it the view
 * is shown.
 */
package cn.ad.code;

public class StatusUpdater implements Runnable {

    public final AdWebView target;

    public StatusUpdater(AdWebView target) {
        this.target = target;
    }

    @Override
    public void run() {
        AdWebView br = this.target;
        br.state = 1;
        AdViewListener listener = br.listener;
        if (listener != null) {
            listener.onViewShown(br);
        }
    }
}
