package cn.ad.code;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SpinnerAdView implements ContainerRenderer {
    public final int slotId;
    public final AdData slot;
    public ImageView container;

    public SpinnerAdView(int slotId, AdData slot) {
        this.slotId = slotId;
        this.slot = slot;
    }

    @Override
    public void render(ViewGroup parent) {
        // Renders once: a null parent, or a view that already exists, makes this do nothing.
        if (parent == null || container != null) {
            return;
        }
        container = new ImageView(parent.getContext());
        container.setBackground(AdSdkUtils.createRoundDrawable(AdSdkUtils.dp2px(parent.getContext(), 40), Color.parseColor("#66000000")));
        // Added centered (17 is Gravity.CENTER) at zero size. The posted task sets the real size
        // after the parent is measured.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(0, 0);
        params.gravity = 17;
        parent.addView(container, params);
        parent.post(new ViewSizeAdjuster(this, parent, container));
    }

    public void startSpinner() {
        // Starts only after the view has a width, that is, after its size has been applied.
        if (container != null && container.getWidth() > 0) {
            container.post(new ViewRunnable(container));
        }
    }

    @Override
    public void release() {
        if (container != null) {
            container.clearAnimation();
            AdViewUtils.removeFromParent(container);
        }
        // Cleared in every case, so a later render builds a fresh view.
        container = null;
    }
}
