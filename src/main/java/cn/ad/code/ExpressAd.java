package cn.ad.code;

public interface ExpressAd extends AdEventListener3 {
}
