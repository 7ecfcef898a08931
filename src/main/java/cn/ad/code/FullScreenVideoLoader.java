/*
 * Loads and shows a full-screen video ad through the Baidu FullScreenVideoAd and wires its events
 * to a FullScreenAdCallback for this loader. Bidding win and loss results go to BiddingReporter
 * together with the created ad object.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

import java.util.Map;

public class FullScreenVideoLoader extends FullScreenAdBase {

    public FullScreenVideoAd fullScreenAd;

    public FullScreenVideoLoader(Context context, AdInfo adInfo, FullScreenVideoListener2 listener) {
        super(context, adInfo, listener);

    }

    @Override
    public void loadAd() {
        // Any throwable from reporting, creating or loading is swallowed. fullScreenAd may then be
        // null or not loaded, and showAd checks for null.
        try {
            AdSdkUtils.reportEvent8(this.context, adItem.title, adItem.imageUrl);

            fullScreenAd = new FullScreenVideoAd(context, adItem.description, new FullScreenAdCallback(this), false);
            // The entry's description goes to the constructor, and the entry's title goes to
            // setAppSid.
            fullScreenAd.setAppSid(adItem.title);

            fullScreenAd.load();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void showAd(Activity act) {
        // show() is skipped when loadAd failed before the ad object was created.
        if (this.fullScreenAd != null) {
            this.fullScreenAd.show();
        }
    }

    @Override
    public Object getAdObject() {
        return fullScreenAd;
    }

    @Override
    public int getAdType() {
        return 8;
    }

    @Override
    public void reportBiddingFail(final Map map) {
        BiddingReporter.reportFailureFromMap(fullScreenAd, map);
    }

    @Override
    public void reportBiddingSuccess(final Map map) {
        BiddingReporter.reportSuccessFromMap(fullScreenAd, map);
    }

}
