package cn.ad.code;

public interface NativeAdHost {
}
