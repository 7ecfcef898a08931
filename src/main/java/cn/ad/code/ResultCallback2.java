package cn.ad.code;

public class ResultCallback2 implements AdActionListener {
    public final RewardAdListener owner;

    public ResultCallback2(RewardAdListener owner) {
        this.owner = owner;
    }

    /**
     * Returns quietly when there is no slot or callback. Otherwise success requires a current ad.
     */
    @Override
    public void onStateChanged(boolean success) {
        AdxBannerAd banner = owner.adHolder != null ? owner.adHolder.slot : null;
        if (banner == null || banner.callback == null) {
            return;
        }
        // The view and adjusted price are set before onAdLoaded, so the callback sees both.
        if (success && owner.currentAd != null) {
            banner.view = owner.currentAd;
            if (owner.nativeAd != null) {
                banner.setAdjustedPrice(owner.nativeAd.getCurrentEcpm());
            }
            ((RewardAdCallbackAdapter) banner.callback).onAdLoaded(banner);
        } else {
            // Render failure is reported with type 1 and code -1.
            banner.callback.onError(1, -1, "banner render failed");
        }
    }
}
