package cn.ad.code;

import android.view.ViewGroup;

/**
 * 是否有效，是否能够渲染
 */
public interface ValidAd extends AdInfo2 {
    /**
     * 是否有效，是否能够渲染
     */
    boolean isValid();

    /**
     * 展示广告
     */
    void showAd(ViewGroup viewGroup);
}
