/*
 * When run, hands a LayoutAdjustTask to the owner view's post, which defers it to the view's
 * message queue.
 */
package cn.ad.code;

public class PostRunnable implements Runnable {
    public final BaseAdView owner;

    public PostRunnable(BaseAdView ad) {
        owner = ad;
    }

    @Override
    public void run() {
        owner.post(new LayoutAdjustTask(this));
    }
}
