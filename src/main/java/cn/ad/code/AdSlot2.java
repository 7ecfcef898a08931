package cn.ad.code;

/**
 * Every getter tolerates a null nativeAd and then returns null or 0.
 */
public class AdSlot2 implements AdHolder {
    public final DefaultAdView config;
    public final AdDataSource nativeAd;

    public AdSlot2(DefaultAdView config, AdDataSource nativeAd) {
        this.config = config;
        this.nativeAd = nativeAd;
    }

    public AdData getAdData() {
        return nativeAd == null ? null : nativeAd.getAdData();
    }

    @Override
    public String getTitle() {
        return nativeAd == null ? null : nativeAd.getTitle();
    }

    @Override
    public String getButtonText() {
        return nativeAd == null ? null : nativeAd.getButtonText();
    }

    @Override
    public AdInfoData getPrivacyInfo() {
        AdData data = getAdData();
        // Builds a new AdInfoData on each call.
        return data == null ? null : new AdInfoData(data);
    }

    @Override
    public int getDownloadStatus() {
        return nativeAd == null ? 0 : nativeAd.getDownloadStatus();
    }

    @Override
    public long getVideoDuration() {
        return nativeAd == null ? 0 : nativeAd.getDuration();
    }
}
