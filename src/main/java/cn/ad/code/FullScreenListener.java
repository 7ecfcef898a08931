package cn.ad.code;

/**
 * Triggers the owner's exposure once the media reports shown; a false state is ignored.
 */
public class FullScreenListener implements AdActionListener {
    public final BaseAdView owner;
    public final int width;

    public FullScreenListener(BaseAdView owner, int width) {
        this.owner = owner;
        this.width = width;
    }

    @Override
    public void onStateChanged(boolean shown) {
        if (shown) {
            owner.notifyExpose();
        }
    }
}
