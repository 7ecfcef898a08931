package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the GroMore mediation SDK, com.bytedance.msdk: only what the plug-in uses. */

public class GMUnifiedNativeAd {
    public final Context context;
    public final String adUnitId;
    public GMAdSlotNative adSlot;

    public GMUnifiedNativeAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public void loadAd(GMAdSlotNative slot, final GMNativeAdLoadCallback callback) {
        adSlot = slot;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Only an empty id fails here; the SDK fetches ads over the network.
                if (TextUtils.isEmpty(adUnitId)) {
                    callback.onAdLoadedFail(new AdError(-1, "empty ad unit id"));
                    return;
                }
                List<GMNativeAd> ads = new ArrayList<GMNativeAd>();
                for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
                    ads.add(new GMNativeAd(context, adUnitId, i, adSlot.adStyleType));
                }
                callback.onAdLoaded(ads);
            }
        });
    }

    public void destroy() {
        adSlot = null;
    }
}
