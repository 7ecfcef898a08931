package cn.ad.code;

public abstract class AdListenerBase {
    public final int adType;
    public AdInfo adInfo;
    public int errorBase;

    public AdListenerBase(int adType) {
        this.adType = adType;
    }

    public void setAd(Object ad) {
        if (ad instanceof AdItem2) {
            this.adInfo = ((AdItem2) ad).adItem;
            // errorBase takes the ad's directType, or 0 without a config. Objects that are not
            // AdItem2 leave both fields unchanged.
            this.errorBase = this.adInfo != null ? this.adInfo.directType : 0;
        }
    }

    public void deliverError(int type, int code, String msg) {
    }
}
