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
            ((InterstitialAdCallback) owner.callback).onLoadError(19, errorCode, message);
        }
    }

    public void onLoadSuccess() {
        if (owner.nativeAd == null || owner.nativeAd.getDataList() == null ||
            owner.nativeAd.getDataList().isEmpty() || owner.nativeAd.getDataList().get(0) == null) {
            return;
        }

        JADMaterialData materialData = owner.nativeAd.getDataList().get(0);
        JadMaterialAdapter jdMaterial = materialData != null ? new JadMaterialAdapter(materialData) : null;

        if (jdMaterial == null || TextUtils.isEmpty(AdUtils.resolveMaterialText(-1, null, jdMaterial.materialData))) {
            // 无内容
            InterstitialAdCallback callback1 = (InterstitialAdCallback) owner.callback;
            AdErrorCode error = AdErrorCode.SDK_NO_AD_MATCH;
            callback1.onLoadError(19, error.code, error.message);
        } else {
            // 生成数据
            owner.dialogData = new FeedAdView2(owner.context, owner.adInfo,
                    jdMaterial, owner.adWidth, owner.adHeight);

            // 设置加载监听
            owner.dialogData.setLoadListener(new SilentCallback(this));
            // 设置事件监听
            owner.dialogData.setViewInteractionListener(new JdViewInteractionListener(this));

            // callback
            if (owner.callback != null) {
                ((InterstitialAdCallback) owner.callback).onLoaded(owner);
            }
        }
    }
}
