package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.Map;

public class FullScreenVideoLoader extends FullScreenLoaderBase {

    public FullScreenVideoAd fullScreenAd;

    public FullScreenVideoLoader(Context context, AdInfo adInfo, FullScreenVideoCallback listener) {
        super(context, adInfo, listener);

    }

    @Override
    public void loadAd() {
        try {
            AdSdkUtils.reportEvent8(this.context, adInfo.title, adInfo.imageUrl);

            fullScreenAd = new FullScreenVideoAd(context, adInfo.description, new FullScreenAdCallback(this), false);
            fullScreenAd.setAppSid(adInfo.title);

            fullScreenAd.load();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showAd(Activity act) {
        if (this.fullScreenAd != null) {
            this.fullScreenAd.show();
        }
    }

    @Override
    public Object getRawAd() {
        return fullScreenAd;
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void reportBiddingLoss(final Map map) {
        BiddingReporter.reportFailureFromMap(fullScreenAd, map);
    }

    @Override
    public void reportBiddingWin(final Map map) {
        BiddingReporter.reportSuccessFromMap(fullScreenAd, map);
    }

}
