/*
 * Receives the result of an ad request and checks the per-key limits in SdkHolder.log before
 * passing it on. If any limit is hit, the listener gets HTTP_LIMIT_REQUEST and event 12000 is
 * reported with the limiter's last reason and the time elapsed since construction. Otherwise a
 * status of 0 goes to onSuccess and any other status goes to onError, using the record's adName as
 * the message.
 */
package cn.ad.code;

import java.util.List;

public class AdRequestCallback implements ResultCallback3 {
    public AdResultCallback2 listener;
    public String key;
    /**
     * The construction time in milliseconds; the blocked-request report uses it to build its
     * duration map.
     */
    public long startTime;

    public AdRequestCallback(String adId, AdResultCallback2 listener) {
        this.listener = listener;
        this.key = adId;
        this.startTime = System.currentTimeMillis();
    }

    @Override
    public void onResult(Object object) {
        AdRecord ad = (AdRecord) object;
        boolean blocked = false;
        AdLogWrapper wrapper = SdkHolder.log;
        String tag = this.key;
        // Only keys that have a TouchStats entry in limitConfigs are checked, so other keys are
        // never blocked; the TouchStats fields are used as the limit values.
        if (wrapper.limitConfigs.containsKey(tag)) {
            TouchStats stats = (TouchStats) wrapper.limitConfigs.get(tag);

            // Expired records are cleared first, with upX as the window, so the checks that follow
            // count only current entries.
            wrapper.limiter.clearExpired(tag, (long) stats.upX);

            // 任一限制命中即拦截本次请求
            blocked = wrapper.limiter.checkRequestLimit(tag, stats.downX) || wrapper.limiter.checkHourlyLimit(tag, stats.downY, stats.upX)
                    || wrapper.limiter.checkInterval(tag, stats.downTime) || wrapper.limiter.checkShowLimit(tag, stats.upY)
                    || wrapper.isOverIntervalLimit(tag, stats.width) || wrapper.limiter.checkClickLimit(tag, stats.height);

            // The checks are joined with ||, so evaluation stops at the first one that returns
            // true. A show is recorded only for a request that passes, so blocked requests never
            // count toward later limits.
            if (!blocked) {
                wrapper.limiter.recordShow(tag);
            }
        }

        boolean ipl;
        if (!blocked) {
            ipl = false;
        } else {
            ipl = true;
        }

        if (ipl) {

            LocalStorage adModel = SdkHolder.log.limiter;
            String lastReason = "";
            if (null != adModel) {
                lastReason = adModel.lastReason;
            }

            AdErrorCode errorCode = AdErrorCode.HTTP_LIMIT_REQUEST;
            int code = errorCode.code;
            String msg = errorCode.message;

            if (null != this.listener) {
                this.listener.onError(this.key, code, msg);
            }

            // The AdInfo for the report is the first element of the first list in extras. If
            // either list is null or empty, no report is sent, even though the listener has
            // already received the error.
            List extras = ad.extras;
            if (null != extras && extras.size() > 0) {
                List json = (List) extras.get(0);
                if (null != json && json.size() > 0) {
                    AdInfo adInfo = (AdInfo) json.get(0);
                    if (null != adInfo) {
                        AdUtils.reportEvent(SpConfig.appContext, 12000, adInfo, "" + code, msg + "#" + lastReason,
                                AdSdkUtils.buildDurationMap(this.startTime));
                    }
                }
            }
            return;
        }

        try {
            if (null != this.listener) {
                int code = ad.status;
                String msg = ad.adName;

                // A status of 0 means success; any other value is passed to onError as the error
                // code.
                if (code == 0) {
                    this.listener.onSuccess(this.key, ad);
                } else {
                    this.listener.onError(this.key, code, msg);
                }
            }
        } catch(Exception e) {
            // 异常走错误回调
            if(this.listener != null) {
                // An exception inside the try, such as a null ad or an exception thrown by a
                // listener callback, becomes an HTTP_SDK_EMPTY error. That error can arrive after
                // onSuccess has already been called.
                AdErrorCode errorCode = AdErrorCode.HTTP_SDK_EMPTY;
                this.listener.onError(this.key, errorCode.code, errorCode.message);
            }
        }
    }
}
