package cn.ad.code;

import android.support.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

public class KsRewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public final KsRewardAd owner;

    public KsRewardVideoListener(KsRewardAd ad) {
        this.owner = ad;
    }
    @Override
    public void onError(int code, String message) {
        if (owner.callback != null) {
            ((RewardListener) owner.callback).onError(10, code, message);
        }
    }

    @Override
    public void onRequestResult(int adCount) {

    }

    @Override
    public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {

    }

    @Override
    public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
        if (list != null && list.size() > 0) {
            owner.rewardAd = list.get(0);
            owner.rewardAd.setRewardAdInteractionListener(new KsRewardInteractionListener(owner));
            if (owner.callback != null) {
                ((RewardListener) owner.callback).onLoaded(owner);
                ((RewardListener) owner.callback).onRewardVideoCached();
            }
        }
    }
}
