package cn.ad.code;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadImageRunnable implements Runnable {
    public final AdLoadingOverlay owner;
    public final ViewGroup parent;

    public LoadImageRunnable(AdLoadingOverlay owner, ViewGroup parent) {
        this.owner = owner;
        this.parent = parent;
    }

    @Override
    public void run() {
        // The image view may be gone by the time this runs. Then nothing is sized or loaded.
        if (owner.imageView == null) {
            return;
        }
        // Sizes the image to the parent's current size. Before the parent is laid out, both values
        // are 0.
        owner.imageView.setLayoutParams(new FrameLayout.LayoutParams(parent.getWidth(), parent.getHeight()));
        AdStatInfo info = new AdStatInfo();
        info.url = owner.imageUrl;
        info.loadInto(owner.imageView);
    }
}
