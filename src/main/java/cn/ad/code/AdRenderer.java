package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class AdRenderer implements ContainerRenderer {
    public final AdData adSource;
    public List views;

    public AdRenderer(AdData adSource) {
        this.adSource = adSource;
    }

    public void onViewsCreated(List views) {
        this.views = views;
        // Only the parent of the first view is used.
        if (views != null && !views.isEmpty()) {
            ViewGroup parent = (ViewGroup) ((View) views.get(0)).getParent();
            if (parent != null) {
                // Posted to run later on the parent's thread rather than inline.
                parent.post(new AdTagViewTask(this, parent));
            }
        }
    }

    @Override
    public void release() {
        // Detaches every view and then drops the list, so a second release does nothing.
        if (views != null) {
            for (int i = 0; i < views.size(); i++) {
                AdViewUtils.removeFromParent((View) views.get(i));
            }
        }
        views = null;
    }
}
