package cn.ad.code;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsDrawAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.ArrayList;
import java.util.List;

public class KsDrawAdListener implements KsLoadManager.DrawAdListener {
    public final VideoAd owner;

    public KsDrawAdListener(VideoAd ad) {
        this.owner = ad;
    }

    @Override
    public void onDrawAdLoad(@Nullable List<KsDrawAd> ads) {
        if (ads == null || ads.isEmpty()) {
            if (owner.callback != null) {
                // 错误
                ((NativeAdCallback) owner.callback).onError(10, -1007001001, "ads is empty");
            }
        } else {
            List dataList = new ArrayList<>();
            for (KsDrawAd item : ads) {
                if (item != null) {
                    dataList.add(new KsDrawAdWrapper(owner, item));
                }
            }
            if (owner.callback != null) {
                ((NativeAdCallback) owner.callback).onAdsLoaded(owner, dataList);
            }
        }
    }

    @Override
    public void onError(int code, String message) {
        if (owner.callback != null) {
            ((NativeAdCallback) owner.callback).onError(10, code, message);
        }
    }
}
