package cn.ad.code;

/**
 * Holds the overlay so a cancel click can reach it; RewardBottomClickListener checks for this
 * type.
 */
public class OverlayCallback implements AdCallback4 {
    public final AdOverlayView overlay;

    public OverlayCallback(AdOverlayView overlay) {
        this.overlay = overlay;
    }
}
