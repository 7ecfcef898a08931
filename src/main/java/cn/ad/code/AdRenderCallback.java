package cn.ad.code;

public class AdRenderCallback implements AdActionListener {
    public final AdViewController owner;
    public final ImageCardView renderer;

    public AdRenderCallback(AdViewController owner, ImageCardView renderer) {
        this.owner = owner;
        this.renderer = renderer;
    }

    @Override
    public void onStateChanged(boolean shown) {
        // Renders again only when shown, but the full-screen state is notified for both shown and
        // hidden.
        if (shown) {
            AdViewController.renderAll(owner);
        }
        AdViewController.notifyFullScreen(owner, shown);
    }
}
