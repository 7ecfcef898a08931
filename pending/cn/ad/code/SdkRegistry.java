package cn.ad.code;

import android.content.Context;
import android.util.SparseArray;

public class SdkRegistry {
    public SparseArray initializers = new SparseArray();
    public SdkConfig sdk;
    public SparseArray values = new SparseArray();

    public void initSdk(int type, Context context, String appId, String appKey) {
        try {
            SdkInitializer adSdk = this.getSdk(type);
            if (adSdk != null) {
                adSdk.init(type, context, appId, appKey);
            }
        } catch (Throwable e) {
        }
    }


    public void enableIfSupported(int type) {
        boolean flag = true;
        try {
            int versionCode = SdkBuildInfo.versionCode;
            if (SdkBuildInfo.versionCode < 29267) {
                flag = false;
            }
            if (flag) {
                SdkInitializer adSdk = this.getSdk(type);
                if (adSdk != null && AppContext.isReady()) {
                    adSdk.setValue(true);
                }
            }
        } catch (Throwable e2) {
        }
    }

    public final SdkInitializer getSdk(int type) {
        return (SdkInitializer) this.initializers.get(type);
    }

    public final void reportError(AdItem adItem, AdCallback2 response) {
        if (response == null) {
            int adType = adItem.directType;
        } else {
            int adType = adItem.directType;
            response.notifyError(adItem.directType, SdkMissingError.code, SdkMissingError.message);
        }
    }

    public final SdkInitializer getSdkFor(AdItem adItem) {
        return adItem == null ? null : this.getSdk(adItem.directType);
    }
}
