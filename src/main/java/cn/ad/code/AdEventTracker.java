/*
 * Turns lifecycle events of one ad into tracking reports: impression, click, download, video
 * playback and auction win or loss. A report method builds a macro map and adds the strategy id
 * and optimize flag through addCommonParams. It passes the map with the ad's TrackerEvent of that
 * type to AdUtils.reportEvent, then queues the same type on a cached thread pool through
 * sendEvents. Bits in eventFlags and quartileFlags make impression, click, click pop, download
 * start and end, and each quartile fire at most once per tracker. Touch data comes from the shared
 * AdAreaInfo, and accelerometer data from extraParams, which click reporting consumes and clears.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class AdEventTracker
{

    public final AdData adModel;
    public AdEventTracker(AdData adModel, AdAreaInfo info)
    {
        this.adModel = adModel;
        this.adInfo = info;
        // createTime is the ad's price, not a clock reading, and reportImpression sends it as
        // __WIN_PRICE__.
        createTime = adModel.getPrice();
    }

    /**
     * Latest playback position stored by updateProgress; buildBaseParams and the click macros read
     * it.
     */
    public long progressMs;
    /**
     * Stays at the first nonzero duration passed to updateProgress.
     */
    public long durationMs;
    /**
     * Bit 1 marks the first quartile as reported, bit 2 the midpoint and bit 4 the third quartile.
     */
    public int quartileFlags;
    public boolean popInvoked = false;
    public boolean popReported = false;
    public boolean returnReported = false;
    public boolean resultReported = false;
    public boolean flagH = false;
    public boolean flagI = false;
    public boolean flagJ = false;
    public boolean flagK = false;
    /**
     * Bit 1 marks impression, 2 click, 4 download start, 8 download end and 16 click pop as
     * already reported.
     */
    public int eventFlags = 0;
    /**
     * -1 means the video_progress interval has not been read yet. 0 means no further progress
     * report will fire.
     */
    public int lastProgressSec = -1;
    public final long createTime;
    /**
     * Extra macros for the next click. putAccelerometer fills it, and reportClick or
     * reportClickPop copies the entries and then clears the map.
     */
    public Map extraParams = new HashMap();

    public AdAreaInfo adInfo;

    /**
     * Returns null for an empty type, for a null or empty tracker map, or for a type with no
     * entry. The report methods hand that null straight to AdUtils.
     */
    public final TrackerEvent findEvent(String type)
    {
        if (TextUtils.isEmpty(type))
        {
            return null;
        }

        Map map = this.adModel.trackers;
        if (map == null || map.isEmpty())
        {
            return null;
        }
        return (TrackerEvent) map.get(type);
    }

    /**
     * A second call returns here because bit 2 is already set, so only the first click is
     * reported.
     */
    public void reportClick() {
        if((eventFlags & 2) != 0)
        {
            return;
        }

        eventFlags = eventFlags | 2;

        Map p = new HashMap();

        p.put("__TS__", adInfo.getStartTime());
        p.put("__SECONDS__", adInfo.getStartTime() / 1000);
        p.put("__END_TS__", adInfo.getEndTime());
        p.put("__END_SECONDS__", adInfo.getEndTime() / 1000);

        // Pixel values divided by density give dp, and a nonpositive density falls back to 1.
        // Example: a width of 1080 at density 3.0 gives __DP_WIDTH__ 360.
        float d = RuntimeInfo.density;
        if(d <= 0)
        {
            d = 1;
        }

        p.put("__DP_WIDTH__", (int)(adInfo.width / d));
        p.put("__DP_HEIGHT__", (int)(adInfo.height / d));

        p.put("__DP_DOWN_X__", (int)(adInfo.downX / d));
        p.put("__DP_DOWN_Y__", (int)(adInfo.downY / d));

        p.put("__DP_UP_X__", (int)(adInfo.upX / d));
        p.put("__DP_UP_Y__", (int)(adInfo.upY / d));

        // Without accelerometer data, __SLD__ is seeded as 0, so the click carries a plain slide
        // value and __SHAKE__ resolves to 0.
        if(extraParams.size() == 0)
        {
            extraParams.put("__SLD__", 0);
        }
        Map escapedKeyValueMap = extraParams;

        if(escapedKeyValueMap.size() > 0)
        {
            Iterator keyIterator = escapedKeyValueMap.entrySet().iterator();
            while (keyIterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)keyIterator.next();
                // Extra entries are copied before the fixed macros below, so a fixed macro with
                // the same key overwrites them.
                p.put(entry.getKey(), entry.getValue());
            }
        }
        else
        {
            p.put("__SLD__", 0);
        }

        p.put("__CLICKAREA__", 1);

        p.put("__WIDTH__", adInfo.width);
        p.put("__HEIGHT__", adInfo.height);

        p.put("__DOWN_X__", adInfo.downX);
        p.put("__DOWN_Y__", adInfo.downY);

        p.put("__UP_X__", adInfo.upX);
        p.put("__UP_Y__", adInfo.upY);

        p.put("__S_DOWN_X__", adInfo.screenDownX);
        p.put("__S_DOWN_Y__", adInfo.screenDownY);

        p.put("__S_UP_X__", adInfo.screenUpX);
        p.put("__S_UP_Y__", adInfo.screenUpY);

        // Edges are joined with underscores, for example 0_100_1080_700. Edges never set show as
        // -999.
        String area = adInfo.impAreaLeft + "_" + adInfo.impAreaTop + "_" + adInfo.impAreaRight + "_" + adInfo.impAreaBottom;
        p.put("__IMP_AREA__", area);
        String clickXy = adInfo.upX + "_" + adInfo.upY;
        p.put("__CLICK_XY__", clickXy);

        int percent = -999;
        int s = -999;
        int ms = -999;
        // Example: progress 15000 of 60000 ms gives __P_RATE__ 25, __PROGRESS__ 15 and
        // __PROGRESS_MS__ 15000. Without a positive duration, all three stay at -999.
        if(progressMs >= 0 && durationMs > 0)
        {
            percent = (int)(100 * progressMs / durationMs);
            s = (int)(progressMs / 1000);
            ms = (int)progressMs;
        }
        p.put("__P_RATE__", percent);
        p.put("__PROGRESS__", s);
        p.put("__PROGRESS_MS__", ms);

        // Only putAccelerometer writes __SLD__ as 2, so __SHAKE__ is 1 only after accelerometer
        // data was put. The cast expects an Integer value.
        if(escapedKeyValueMap.containsKey("__SLD__"))
        {
            int s2 = (int)escapedKeyValueMap.get("__SLD__");
            if(s2 == 2)
            {
                p.put("__SHAKE__", 1);
            }
            else
            {
                p.put("__SHAKE__", 0);
            }
        }
        else
        {
            p.put("__SHAKE__", 0);
        }
        // Clearing here limits accelerometer data to this one click. A later reportClickPop starts
        // from an empty map.
        escapedKeyValueMap.clear();

        String link = adModel.clickUrl;
        if(!TextUtils.isEmpty(link))
        {
            // clickUrl is overwritten with the filled-in link, so later readers see the
            // substituted values rather than the template.
            String url = AdUtils.fillMacros(link, p);
            adModel.clickUrl = url;
        }

        Map params = addCommonParams(p);
        AdUtils.reportEvent(findEvent("click"), params);

        sendEvents("click");
    }

    /**
     * Close has no once guard, so every call sends a report.
     */
    public void reportClose()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("close"), p);

        sendEvents( "close");
    }

    /**
     * Guarded by bit 8. install_start is queued together with down_end, and neither has a direct
     * AdUtils report here.
     */
    public void reportDownloadEnd()
    {
        if ((this.eventFlags & 8) != 0)
        {
            return;
        }

        this.eventFlags = (this.eventFlags | 8);

        sendEvents( "down_end");
        sendEvents( "install_start");
    }

    /**
     * Guarded by bit 4, so only the first download start is queued.
     */
    public void reportDownloadStart()
    {
        if ((this.eventFlags & 4) != 0)
        {
            return;
        }

        this.eventFlags = (this.eventFlags | 4);

        sendEvents( "down_start");
    }

    /**
     * The timestamp is taken now, not from adInfo. The corner macros come from the impression area
     * and are -999 if it was never set.
     */
    public void reportImpression()
    {
        if ((this.eventFlags & 1) != 0)
        {
            return;
        }

        this.eventFlags = (this.eventFlags | 1);

        Map p = new HashMap();

        long t = System.currentTimeMillis();
        p.put("__TS__", t);
        p.put("__SECONDS__", t / 1000);
        p.put("__WIN_PRICE__", createTime);

        p.put("__AD_LT_X__", this.adInfo.impAreaLeft);
        p.put("__AD_LT_Y__", this.adInfo.impAreaTop);
        p.put("__AD_RB_X__", this.adInfo.impAreaRight);
        p.put("__AD_RB_Y__", this.adInfo.impAreaBottom);

        Map params = addCommonParams(p);

        AdUtils.reportEvent(findEvent("impression"), params);

        sendEvents( "impression");
    }

    /**
     * Video callbacks, like the other video events below, have no once guard and report on every
     * call.
     */
    public void reportVideoCallback()
    {
        Map p = buildBaseParams();

        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_callback"), p);

        sendEvents("video_callback");
    }

    public void reportVideoEnd()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_end"), p);
        sendEvents("video_end");

        Map vv = new HashMap();
        // The value from recordInfo.type serves as both the video time and the end time, and is
        // -999 when recordInfo is null.
        AdRecordInfo recordInfo = this.adModel.recordInfo;
        int duration = -999;
        if(recordInfo != null)
        {
            duration = recordInfo.type;
        }

        vv.put("__VIDEO_TIME__", duration);
        vv.put("__BEGIN_TIME__", 0);
        vv.put("__END_TIME__", duration);
        vv.put("__PLAY_FIRST_FRAME__", 1);
        vv.put("__PLAY_LAST_FRAME__", 1);
        vv.put("__SCENE__", 2);
        vv.put("__TYPE__", 1);
        vv.put("__BEHA VIOR__", 1);
        vv.put("__STATUS__", 1);

        vv = addCommonParams(vv);
        AdUtils.reportEvent(findEvent("video_view"), vv);

        sendEvents("video_view");
    }

    public void reportVideoMute()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_mute"), p);

        sendEvents("video_mute");
    }

    public void reportVideoPause()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_pause"), p);

        sendEvents( "video_pause");
    }

    public void reportVideoPlayError()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_play_error"), p);

        sendEvents( "video_play_error");
    }

    public void reportVideoResume()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_resume"), p);

        sendEvents("video_resume");
    }

    public void reportVideoStart()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("video_start"), p);

        sendEvents("video_start");
    }

    public void reportVideoUnmute()
    {
        Map p = buildBaseParams();
        p = addCommonParams(p);

        AdUtils.reportEvent(findEvent("vide_unmute"), p);

        sendEvents("vide_unmute");
    }

    /**
     * Reads _wPU as an Integer. A missing key or a different type throws on the cast, and the
     * catch drops the whole report without a trace.
     */
    public void reportWinNotice(Map map)
    {
        try
        {
            int price = (int)map.get("_wPU");
            int lowPrice = (int)map.get("_lPU");

            // The same win price fills __WIN_PRICE__ on both the win_notice and notice trackers.
            AdUtils.reportEventValue(findEvent("win_notice"), "__WIN_PRICE__", String.valueOf(price));
            AdUtils.reportEventValue(findEvent("notice"), "__WIN_PRICE__", String.valueOf(price));

            sendEvents( "win_notice", "notice");
        }
        catch (Throwable e)
        {
        }
    }

    /**
     * Queued on a cached executor so the caller does not wait. TrackEventsRunnable receives this
     * tracker and every listed type.
     */
    public final void sendEvents(String... eventTypes)
    {
        ThreadPools.getCachedExecutor().execute(new TrackEventsRunnable(this, eventTypes));
    }

    /**
     * Writes into the map it is given and returns that same map. adModel.strategy must be
     * non-null.
     */
    public final Map addCommonParams(Map p) {
        p.put("__STRAID__", this.adModel.strategy.id);
        p.put("__OPTC__", this.adModel.strategy.optimizeClick?1:0);
        return p;
    }

    /**
     * Builds the same macros as reportClick but is guarded by bit 16 and reported as click_pop.
     * Both share extraParams, so whichever runs first consumes the accelerometer data.
     */
    public void reportClickPop(int btnType)
    {
        if((this.eventFlags & 16) != 0)
        {
            return;
        }

        this.eventFlags = (this.eventFlags | 16);

        Map p = new HashMap();

        p.put("__TS__", this.adInfo.getStartTime());
        p.put("__SECONDS__", this.adInfo.getStartTime() / 1000);
        p.put("__END_TS__", this.adInfo.getEndTime());
        p.put("__END_SECONDS__", this.adInfo.getEndTime() / 1000);

        float d = RuntimeInfo.density;
        if(d <= 0)
        {
            d = 1;
        }

        p.put("__DP_WIDTH__", (int)(this.adInfo.width / d));
        p.put("__DP_HEIGHT__", (int)(this.adInfo.height / d));

        p.put("__DP_DOWN_X__", (int)(this.adInfo.downX / d));
        p.put("__DP_DOWN_Y__", (int)(this.adInfo.downY / d));

        p.put("__DP_UP_X__", (int)(this.adInfo.upX / d));
        p.put("__DP_UP_Y__", (int)(this.adInfo.upY / d));

        if(extraParams.size() == 0)
        {
            extraParams.put("__SLD__", 0);
        }
        Map escapedKeyValueMap = extraParams;

        if(escapedKeyValueMap.size() > 0)
        {
            Iterator keyIterator = escapedKeyValueMap.entrySet().iterator();
            while (keyIterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)keyIterator.next();
                p.put(entry.getKey(), entry.getValue());
            }
        }
        else
        {
            p.put("__SLD__", 0);
        }

        p.put("__CLICKAREA__", 1);

        p.put("__WIDTH__", this.adInfo.width);
        p.put("__HEIGHT__", this.adInfo.height);

        p.put("__DOWN_X__", this.adInfo.downX);
        p.put("__DOWN_Y__", this.adInfo.downY);

        p.put("__UP_X__", this.adInfo.upX);
        p.put("__UP_Y__", this.adInfo.upY);

        p.put("__S_DOWN_X__", this.adInfo.screenDownX);
        p.put("__S_DOWN_Y__", this.adInfo.screenDownY);

        p.put("__S_UP_X__", this.adInfo.screenUpX);
        p.put("__S_UP_Y__", this.adInfo.screenUpY);

        String area = this.adInfo.impAreaLeft + "_" + this.adInfo.impAreaTop + "_" + this.adInfo.impAreaRight + "_" + this.adInfo.impAreaBottom;
        p.put("__IMP_AREA__", area);
        String clickXy = this.adInfo.upX + "_" + this.adInfo.upY;
        p.put("__CLICK_XY__", clickXy);

        int percent = -999;
        int s = -999;
        int ms = -999;
        if(this.progressMs >= 0 && this.durationMs > 0)
        {
            percent = (int)(100 * this.progressMs / this.durationMs);
            s = (int)(this.progressMs / 1000);
            ms = (int)this.progressMs;
        }
        p.put("__P_RATE__", percent);
        p.put("__PROGRESS__", s);
        p.put("__PROGRESS_MS__", ms);

        if(escapedKeyValueMap.containsKey("__SLD__"))
        {
            int s2 = (int)escapedKeyValueMap.get("__SLD__");
            if(s2 == 2)
            {
                p.put("__SHAKE__", 1);
            }
            else
            {
                p.put("__SHAKE__", 0);
            }
        }
        else
        {
            p.put("__SHAKE__", 0);
        }
        escapedKeyValueMap.clear();

        String link = this.adModel.clickUrl;
        if(!TextUtils.isEmpty(link))
        {
            String url = AdUtils.fillMacros(link, p);
            this.adModel.clickUrl = url;
        }

        Map params = addCommonParams(p);
        AdUtils.reportEvent(findEvent("click_pop"), params);

        sendEvents("click_pop");
    }

    /**
     * All four keys must hold Integers, or the catch drops the report. The loss code comes from
     * AdUtils.toLossCode using type and lossReason.
     */
    public void reportLossNotice(Map map)
    {
        try
        {
            int price = (int)map.get("_wPU");
            int adnId = (int)map.get("adnId");
            int lossReason = (int)map.get("lossReason");
            int type = (int)map.get("type");

            Map p = new HashMap();
            p.put("__WIN_PRICE__", String.valueOf(price));
            int lossCode = AdUtils.toLossCode(type, lossReason);

            p.put("__AUCTION_LOSS__", String.valueOf(lossCode));

            AdUtils.reportEvent(findEvent("loss_notice"), addCommonParams(p));
            // The same map object goes to both events, and the second addCommonParams call only
            // rewrites the same two keys.
            AdUtils.reportEvent(findEvent("notice"), addCommonParams(p));

            sendEvents( "loss_notice", "notice");
        }
        catch (Throwable e)
        {
        }
    }

    public void updateProgress(long progressMs, long durationMs)
    {
        this.progressMs = progressMs;
        // Only the first nonzero duration is stored. This call's own durationMs argument is still
        // used for the percent below.
        if(this.durationMs == 0)
        {
            this.durationMs = durationMs;
        }
        // Invalid progress skips quartile reporting but still runs the progress-interval logic
        // after this block.
        if(progressMs <= 0 || durationMs <= 0 || progressMs > durationMs)
        {

        }
        else {
            int percent = (int) (100 * progressMs / durationMs);

            // The highest threshold is checked first, so a jump from 10% to 80% sets only bit 4.
            // The lower quartiles can still fire if later progress falls in their ranges.
            if (percent >= 75) {
                if ((this.quartileFlags & 4) == 0) {
                    Map p = buildBaseParams();
                    p = addCommonParams(p);
                    AdUtils.reportEvent(findEvent("video_third_quartile"), p);

                    sendEvents("video_third_quartile");

                    this.quartileFlags = (this.quartileFlags | 4);
                }
            } else if (percent >= 50) {
                if ((this.quartileFlags & 2) == 0) {
                    Map p = buildBaseParams();
                    p = addCommonParams(p);
                    AdUtils.reportEvent(findEvent("video_midpoint"), p);

                    sendEvents("video_midpoint");

                    this.quartileFlags = (this.quartileFlags | 2);
                }
            } else if (percent >= 25) {
                if ((this.quartileFlags & 1) == 0) {
                    Map p = buildBaseParams();
                    p = addCommonParams(p);
                    AdUtils.reportEvent(findEvent("video_first_quartile"), p);

                    sendEvents("video_first_quartile");

                    this.quartileFlags = (this.quartileFlags | 1);
                }
            }
        }

        // The first call only reads the interval from the video_progress tracker, or 0 when there
        // is none. No report fires on that call.
        if(this.lastProgressSec < 0)
        {
            TrackerEvent ad = findEvent("video_progress");

            if (ad != null)
            {
                lastProgressSec = ad.progressInterval;
            }
            else
            {
                lastProgressSec = 0;
            }
        }
        else if(this.lastProgressSec > 0 && lastProgressSec == (progressMs / 1000))
        {
            lastProgressSec = 0;

            Map p = buildBaseParams();
            p = addCommonParams(p);
            AdUtils.reportEvent(findEvent("video_progress"), p);

            sendEvents("video_progress");
        }
    }

    /**
     * Common macro base for the video events, carrying the progress last stored by updateProgress.
     */
    public final Map buildBaseParams() {
        Map p = new HashMap();
        p.put("__TS__", System.currentTimeMillis());
        p.put("__PROGRESS__", progressMs / 1000);
        p.put("__PROGRESS_MS__", progressMs);
        p.put("__PLAY_MODE__", 0);
        p.put("__BEGIN_TIME__", 0);
        return p;
    }

    /**
     * Setting __SLD__ to 2 makes the next click report __SHAKE__ 1 along with these peak
     * accelerations.
     */
    public void putAccelerometer(int x, int y, int z)
    {
        extraParams.put("__SLD__", 2);
        extraParams.put("__X_MAX_ACC__", x);
        extraParams.put("__Y_MAX_ACC__", y);
        extraParams.put("__Z_MAX_ACC__", z);
    }
}
