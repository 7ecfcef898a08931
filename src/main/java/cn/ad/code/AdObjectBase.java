/*
 * Base for ad objects that report start, end, duration and failure events through
 * AdUtils.reportEvent. Start and end each fire at most once per object. No event fires after
 * reportFail has run.
 */
package cn.ad.code;

import android.content.Context;

public abstract class AdObjectBase {

    /**
     * Bit 1 marks the start event as sent and bit 2 marks the end event.
     */
    public int reportFlags;
    public boolean sent = false;
    /**
     * Set at construction; the duration and failure reports measure elapsed time from this value.
     */
    public long startTime = System.currentTimeMillis();

    public void reportStart(Context context, AdInfo adInfo) {
        if (!this.sent && adInfo != null && (this.reportFlags & 1) == 0) {
            this.reportFlags |= 1;
            AdUtils.reportEvent(context, 4000, adInfo, null, null, null);
        }
    }

    public void reportEnd(Context context, AdInfo adInfo) {
        if (!this.sent && adInfo != null && (this.reportFlags & 2) == 0) {
            this.reportFlags |= 2;
            AdUtils.reportEvent(context, 5000, adInfo, null, null, null);
        }
    }

    public void reportDuration(Context context, AdInfo adInfo) {
        if (!this.sent && adInfo != null && adInfo.isInteractive()) {
            AdUtils.reportEvent(context, 1, adInfo, null, null, AdSdkUtils.buildDurationMap(this.startTime));
        }
    }

    public void reportFail(Context context, AdInfo adInfo, String errCode, String errMsg) {
        if (!this.sent && adInfo != null && adInfo.renderType == 1) {
            AdUtils.reportEvent(context, 7000, adInfo, String.valueOf(errCode), errMsg, AdSdkUtils.buildDurationMap(this.startTime));
        }
        // This is set even when the failure event itself was skipped, so every later report from
        // this object is silenced.
        this.sent = true;
    }
}
