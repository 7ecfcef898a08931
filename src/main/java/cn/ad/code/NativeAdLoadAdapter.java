/*
 * Relays native ad load, click, show and error events for a CustomAdController to its callback
 * under channel code 1. Each load rebuilds owner.extraParams as a map from each source ad to the
 * FeedDelegate handed to the callback, and click and show events look their ad up in that map.
 * Click and show must therefore come after a load, and ads from an earlier batch no longer resolve
 * once a new batch arrives.
 */
package cn.ad.code;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NativeAdLoadAdapter implements NativeAdLoadListener {
    public final CustomAdController owner;

    public NativeAdLoadAdapter(CustomAdController owner) {
        this.owner = owner;
    }

    @Override
    public void onNativeAdLoad(List ads) {
        // A null list throws here; an empty one is reported as error -1003001001 rather than as a
        // load.
        if (ads.isEmpty()) {
            if (owner.callback != null) {
                owner.callback.onError(1, -1003001001, "ads is empty");
            }
        } else {
            // Cleared rather than replaced when it already exists, so any holder of the map keeps
            // the same instance.
            if (owner.extraParams == null) {
                owner.extraParams = new HashMap<>();
            } else {
                owner.extraParams.clear();
            }
            List<FeedDelegate> list = new ArrayList<>();
            int idx = 0;
            for (AdDataSource adDataSource : (List<AdDataSource>) ads) {
                // Each source is its own delegate; it is first bound to the controller's adItem
                // before being exposed.
                FeedDelegate adItem = adDataSource;
                AdUtils.bindSource(adDataSource, owner.adItem);
                list.add(adItem);
                idx++;
                owner.extraParams.put(adDataSource, adItem);
            }

            if (owner.callback != null) {
                ((AdEventHandler) owner.callback).onAdLoaded(owner, list);
            }
        }
    }

    @Override
    public void onAdClick(AdDataSource adData, View view) {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdClick((FeedDelegate) owner.extraParams.get(adData));
        }
    }

    @Override
    public void onAdShow(AdDataSource adData) {
        if (owner.callback != null) {
            ((AdEventHandler) owner.callback).onAdShow((FeedDelegate) owner.extraParams.get(adData));
        }
    }

    @Override
    public void onError(int code, String msg) {
        if (owner.callback != null) {
            owner.callback.onError(1, code, msg);
        }
    }
}
