package cn.ad.code;

/**
 * Wraps success() as a Runnable so it can be posted to a handler or an executor.
 */
public class RenderSuccessTask implements Runnable {
    public final WebAdView webAdView;

    public RenderSuccessTask(WebAdView webAdView) {
        this.webAdView = webAdView;
    }

    @Override
    public void run() {
        webAdView.success();
    }
}
