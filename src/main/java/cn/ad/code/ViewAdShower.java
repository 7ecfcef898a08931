/*
 * Shows a view-based ad in a container only after a validity check.
 */
package cn.ad.code;

import android.content.Context;
import android.view.ViewGroup;

public class ViewAdShower extends ViewAdBase implements ValidAd {

    public ViewAdShower(Context context, AdInfo adInfo, AdContract slot, AdResultListener callback) {
        super(context, adInfo, slot, callback);
    }

    @Override
    public void showAd(ViewGroup container) {
        if (!isValid()) {
            AdCallback2 callback;
            // For an invalid ad the error depends on history: one already shown gets the count
            // error, otherwise the general validity error. Nothing is shown in either case.
            if (shown) {
                if (this.callback != null) {
                    callback = (AdResultListener) this.callback;
                    callback.onError(
                            adItem.typeCode,
                            AdErrorCode.ERROR_AD_VALID_MSG_COUNT.code,
                            AdErrorCode.ERROR_AD_VALID_MSG_COUNT.message
                    );
                }
            } else {
                if (this.callback != null) {
                    callback = (AdResultListener) this.callback;
                    callback.onError(
                            adItem.typeCode,
                            AdErrorCode.ERROR_AD_VALID_MSG.code,
                            AdErrorCode.ERROR_AD_VALID_MSG.message
                    );
                }
            }
            return;
        }
        // shown is set only when a show target exists, and before doShow, so a later invalid call
        // reports the count error.
        if (this.getShowTarget() != null) {
            shown = true;
            doShow();
        }
    }

}
