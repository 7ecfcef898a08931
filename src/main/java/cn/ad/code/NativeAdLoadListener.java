package cn.ad.code;

import android.view.View;

import java.util.List;

public interface NativeAdLoadListener {

    void onNativeAdLoad(List ads);

    void onError(int code, String msg);

    /**
     * A click carries the clicked view. A show carries only the ad.
     */
    void onAdClick(AdDataSource ad, View view);

    void onAdShow(AdDataSource ad);
}
