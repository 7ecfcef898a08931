/*
 * Contract for video ads in pricing: exposes current and minimum prices, eCPM, source name, code
 * id and texts, and accepts adjusted and floor prices.
 */
package cn.ad.code;

public interface VideoAdInfo  extends AdEventListener3,DoubleCallback {
    double getCurrentEcpm();

    String getSourceName();

    void setAdjustedPrice(double price);

    String getAdTitle();

    int getEcpm();

    double getMinPrice();

    void setFloorPrice(double price);

    String getCodeId();

    String getDescription();
}
