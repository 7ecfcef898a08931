package cn.ad.code;

import java.util.List;

public interface NativeAdListener2 extends AdCallback2 {
    void onAdShow(AdEvent adEvent);

    void onAdClick(AdEvent adEvent);

    void onNativeAdLoad(List mAdData);
}
