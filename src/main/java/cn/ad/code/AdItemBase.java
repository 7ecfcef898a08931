package cn.ad.code;

import java.util.Map;

public abstract class AdItemBase implements VideoAdInfo, BidItem, Comparable {
    public int adState;
    public double adjustedPrice;
    public double floorPrice;

    @Override
    public double getBidPrice() {
        return 0;
    }

    @Override
    public double getCurrentEcpm() {
        // The adjusted price wins only when positive. Otherwise the bid price is used, which is 0
        // unless a subclass overrides it.
        return adjustedPrice > 0 ? adjustedPrice : getBidPrice();
    }

    @Override
    public void setAdjustedPrice(double price) {
        adjustedPrice = price;
    }

    @Override
    public double getValue() {
        return getCurrentEcpm();
    }

    /**
     * setValue and getValue both alias the adjusted price.
     */
    @Override
    public void setValue(double price) {
        setAdjustedPrice(price);
    }

    @Override
    public int getEcpm() {
        return (int) getCurrentEcpm();
    }

    @Override
    public double getMinPrice() {
        return floorPrice;
    }

    @Override
    public void setFloorPrice(double price) {
        floorPrice = price;
    }

    @Override
    public String getCodeId() {
        return null;
    }

    @Override
    public int compareTo(Object other) {
        // Arguments are reversed so that sorting puts the highest eCPM first. Any non-AdItemBase
        // compares as equal.
        return other instanceof AdItemBase ? Double.compare(((AdItemBase) other).getCurrentEcpm(), getCurrentEcpm()) : 0;
    }

    @Override
    public void onShow(Map map) {
    }

    @Override
    public void onClick(Map map) {
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void reportBiddingFail(Map map) {
    }

    @Override
    public void reportBiddingSuccess(Map map) {
    }
}
