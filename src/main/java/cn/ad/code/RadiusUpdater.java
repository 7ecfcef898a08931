/*
 * Sets the view's corner radius to 1.6% of its current width; for example, 500 px wide gives 8 px,
 * and a width of 0 before layout gives radius 0.
 */
package cn.ad.code;

public class RadiusUpdater implements Runnable {
    public final RoundedFrameLayout view;

    public RadiusUpdater(RoundedFrameLayout view) {
        this.view = view;
    }

    @Override
    public void run() {
        float r = this.view.getWidth() * 0.016F;
        this.view.setRadius(r);
    }
}
