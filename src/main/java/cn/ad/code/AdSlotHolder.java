/*
 * Keeps one AdxBannerAd in a final field for handing around.
 */
package cn.ad.code;

public class AdSlotHolder {
    public final AdxBannerAd slot;

    public AdSlotHolder(AdxBannerAd slot) {
        this.slot = slot;
    }
}
