package cn.ad.code;

public interface VideoAdInfo  extends BaseAd,DoubleCallback {
    double getCurrentEcpm();

    String getSourceName();

    void setAdjustedPrice(double price);

    String getAdTitle();
}
