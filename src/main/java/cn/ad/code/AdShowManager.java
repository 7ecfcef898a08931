package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;

public class AdShowManager implements AdReporter {

    /**
     * Counts one show per slot per day in the limiter under the key "api_i_dsh" plus the slot id.
     * Nothing is counted when adInfo or its slot id is null.
     */
    public void onAdShow(Activity activity, AdInfo adInfo, int type) {
        if (adInfo != null && adInfo.slotId != null) {
            LocalStorage limiter = SdkHolder.log.limiter;
            limiter.incrementCounter(limiter.today(), "api_i_dsh" + adInfo.slotId);
        }
    }

    @Override
    public void reportExposure(Context context, AdInfo adInfo, ViewGroup adView, ViewGroup container, Object ad, int type) {
        // Exposure is event code 2000 and click is 3000. Both send the ad type as a string in the
        // error-code field.
        AdUtils.reportEvent(context, 2000, adInfo, String.valueOf(type), null, null);
    }

    @Override
    public void reportClick(Context context, AdInfo adInfo, Object ad, int type) {
        AdUtils.reportEvent(context, 3000, adInfo, String.valueOf(type), null, null);
    }

    @Override
    public void logEvent(Object... params) {
        log(Log.INFO, params);
    }

    @Override
    public void logMetric(Object... params) {
        log(Log.INFO, params);
    }

    @Override
    public void logVerbose(Object... params) {
        log(Log.VERBOSE, params);
    }

    @Override
    public void logWarn(Object... params) {
        log(Log.WARN, params);
    }

    @Override
    public void logInfo(Object... params) {
        log(Log.INFO, params);
    }

    @Override
    public void logError(Object... params) {
        log(Log.ERROR, params);
    }

    @Override
    public void logDebug(Object... params) {
        log(Log.DEBUG, params);
    }

    /**
     * Appends a space after every param, so ("a", 1) logs "a 1 " and a null param logs "null".
     * Every level goes out under the one tag "JyAd".
     */
    public void log(int priority, Object... params) {
        StringBuilder text = new StringBuilder();
        for (Object param : params) {
            text.append(param).append(' ');
        }
        Log.println(priority, "JyAd", text.toString());
    }
}
