/*
 * Keeps SDK adapters in a SparseArray keyed by ad-network type and routes init and settings calls
 * to them. Each call tolerates a missing adapter, and init and settings calls swallow any
 * throwable. Nothing in this class adds adapters, so initializers must be filled elsewhere before
 * use.
 */
package cn.ad.code;

import android.content.Context;
import android.util.SparseArray;

public class SdkRegistry {
    public SparseArray initializers = new SparseArray();
    public AdProvider provider;
    public SparseArray values = new SparseArray();

    public void initSdk(int type, Context context, String appId, String appKey) {
        try {
            AdSdkAdapter adSdk = this.getSdk(type);
            if (adSdk != null) {
                adSdk.init(type, context, appId, appKey);
            }
        } catch (Throwable e) {
        }
    }


    /**
     * setValue(true) is sent only when SdkVersion is at least 29267, an adapter exists and
     * SpConfig reports limited personal ads; otherwise nothing changes.
     */
    public void enableIfSupported(int type) {
        boolean flag = true;
        try {
            int versionCode = SdkVersion.getSdkVersion();
            if (versionCode < 29267) {
                flag = false;
            }
            if (flag) {
                AdSdkAdapter adSdk = this.getSdk(type);
                if (adSdk != null && SpConfig.isLimitPersonalAds()) {
                    adSdk.setValue(true);
                }
            }
        } catch (Throwable e2) {
        }
    }

    public void onSdkInit(int type) {
        enableIfSupported(type);
    }

    public final AdSdkAdapter getSdk(int type) {
        return (AdSdkAdapter) this.initializers.get(type);
    }

    /**
     * With a null response nothing is reported; otherwise onError gets the ad's directType
     * together with SdkMissingError's code and message.
     */
    public final void reportError(AdInfo adItem, AdCallback2 response) {
        if (response == null) {
            int adType = adItem.directType;
        } else {
            int adType = adItem.directType;
            response.onError(adItem.directType, SdkMissingError.code, SdkMissingError.message);
        }
    }

    /**
     * A null adItem yields null; otherwise the lookup uses directType and is null when no adapter
     * is registered for it.
     */
    public final AdSdkAdapter getSdkFor(AdInfo adItem) {
        return adItem == null ? null : this.getSdk(adItem.directType);
    }
}
