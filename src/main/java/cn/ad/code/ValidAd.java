package cn.ad.code;

import android.view.ViewGroup;

/**
 * 是否有效，是否能够渲染
 */
public interface ValidAd extends AdEventListener3 {
    /**
     * 是否有效，是否能够渲染
     */
    boolean isValid();

    /**
     * 展示广告
     */
    void showAd(ViewGroup viewGroup);
}
