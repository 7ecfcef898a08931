package cn.ad.code;

public interface BidItem {

    double getBidPrice();
}
