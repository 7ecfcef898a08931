package cn.ad.code;

import android.text.TextUtils;

import com.jd.ad.sdk.dl.addata.JADMaterialData;
import com.jd.ad.sdk.nativead.JADNativeLoadListener;

public class JdNativeLoadListener implements JADNativeLoadListener {
    public final JdNativeAd owner;

    public JdNativeLoadListener(JdNativeAd ad) {
        this.owner = ad;
    }

    public void onLoadFailure(int errorCode, String message) {
        if (owner.callback != null) {
            ((AdEventListener4) owner.callback).onError(19, errorCode, message);
        }
    }

    public void onLoadSuccess() {
        if (owner.nativeAd == null || owner.nativeAd.getDataList() == null ||
            owner.nativeAd.getDataList().isEmpty() || owner.nativeAd.getDataList().get(0) == null) {
            return;
        }

        JADMaterialData materialData = owner.nativeAd.getDataList().get(0);
        JadMaterialAdapter jdMaterial = materialData != null ? new JadMaterialAdapter(materialData) : null;

        if (jdMaterial == null || TextUtils.isEmpty(jdMaterial.getTitle())) {
            // 无内容
            AdEventListener4 callback1 = (AdEventListener4) owner.callback;
            AdErrorCode error = AdErrorCode.SDK_NO_AD_MATCH;
            callback1.onError(19, error.code, error.message);
        } else {
            // 生成数据
            owner.dialogData = new FeedAdView2(owner.context, owner.adItem,
                    jdMaterial, owner.adWidth, owner.adHeight);

            // 设置加载监听
            owner.dialogData.setViewLoadListener(new SilentCallback(this));
            // 设置事件监听
            owner.dialogData.setViewInteractionListener(new JdViewInteractionListener(this));

            // callback
            if (owner.callback != null) {
                ((AdEventListener4) owner.callback).onAdLoaded(owner);
            }
        }
    }
}
