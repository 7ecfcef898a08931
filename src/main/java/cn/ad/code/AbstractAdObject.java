/*
 * Base ad object that, once a load ends, sets the load duration, fetches an eCPM for type-2 ads
 * from the SDK adapter, and hands the item to the selector that owns it. reportEcpmAndResult does
 * this work: it runs under the selector's lock and picks the bid or cached delivery path from the
 * selector's started and finished flags. Download and install callbacks send start and end reports
 * only while the selector still finds the item playable. The reported flag, set through
 * setReported, suppresses the duration and failure reports.
 */
package cn.ad.code;

abstract public class AbstractAdObject extends AdObjectBase implements DownloadListener, AdInstallListener {
    public AdItem2 dataHolder;
    public AdInfo adInfo;
    public BaseSelector reportCallback;
    public AdCallback2 eventListener;
    /**
     * When true, reportEcpmAndResult skips its duration report and reportError skips its failure
     * report, but both still notify the selector.
     */
    public boolean reported = false;
    /**
     * 二方SDK特定实现
     */
    public int adType = -1;

    public AbstractAdObject(int t) {
        adType = t;
    }

    @Override
    public void setReported(boolean ok) {
        reported = ok;
    }

    /**
     * True only when a selector is attached and it judges dataHolder playable; this gates the
     * download and install reports.
     */
    public boolean isReportable() {
        return this.reportCallback != null
                && this.reportCallback.isAdPlayable(dataHolder);
    }

    public void reportEcpmAndResult() {
        // Time elapsed since the inherited startTime; it becomes the load duration only if none
        // was recorded.
        long n = System.currentTimeMillis() - startTime;
        AdItem2 adController = dataHolder;
        // The eCPM lookup runs only for adType 2. A missing adapter or a throwing getECPM gives
        // 0.0, and the outer catch swallows anything else, so the selector notification below
        // still runs.
        if (adType == 2 && adController != null) {
            try {
                Object native_ = adController.getAdObject();
                AdInfo adItem = adController.adItem;
                if (native_ != null && adItem != null) {
                    SdkRegistry registry = AdSdkHolder.sdk;
                    double ecpm;
                    try {
                        AdSdkAdapter adapter = registry.getSdk(adItem.directType);
                        if (adapter != null) {
                            ecpm = adapter.getECPM(adItem, native_);
                        } else {
                            ecpm = 0.0;
                        }
                    } catch (Throwable e) {
                        ecpm = 0.0;
                    }
                    adController.setEcpm(ecpm);
                }
            } catch (Throwable ignored) {
            }
        }
        if (reportCallback != null) {
            // A positive loadDuration that is already set is kept; only a zero or negative value
            // is replaced.
            if (!reported && adInfo != null && adInfo.loadDuration <= 0) adInfo.loadDuration = n;
            if (!reported) {
                reportDuration(SpConfig.appContext, adInfo);
            }
            BaseSelector selector = reportCallback;
            AdItem2 loaded = dataHolder;
            if (loaded != null) {
                loaded.markLoaded();
            }
            if (loaded != null) {
                loaded.stopLoading();
            }
            // The branch below reads and changes the selector's flags and level groups, so it all
            // runs under selector.lock.
            synchronized (selector.lock) {
                // Started selector: a finished one takes the item as a bid, otherwise as a cached
                // ad. The levels are cleared, and if the selector has stopped, the best value is
                // updated with the eCPM truncated to int (e.g. 12.9 becomes 12).
                if (selector.started) {
                    if (selector.finished) {
                        selector.loadBidAd(loaded);
                    } else {
                        selector.loadCachedAd(loaded);
                    }
                    selector.clearLevels();
                    if (selector.isStopped()) {
                        if (loaded != null) {
                            selector.dispatcher.updateBest((int) loaded.getEcpm(), loaded.getAdType());
                        }
                        selector.dispatcher.reportAd(loaded, 1);
                    }
                } else {
                    // Not-started selector: the item is stored as SUCCESS at its itemIndex in its
                    // level group unless it is already done. Then onLoadError(level, index) is
                    // called to move that level on.
                    if (!selector.finished && loaded != null) {
                        int level = loaded.serialIndex;
                        int index = loaded.itemIndex;
                        if (!loaded.isDone()) {
                            loaded.status = AdLoadStatus.SUCCESS;
                            selector.getLevelGroup(level).items.put(index, loaded);
                        }
                        selector.onLoadError(level, index);
                    }
                    if (selector.finished) {
                        selector.loadBidAd(loaded);
                        selector.clearLevels();
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String filename, String mimeType) {
        if (this.isReportable()) {
            reportStart(SpConfig.appContext, adInfo);
        }
    }

    @Override
    public void onInstalled(String packageName, String applicationName) {
        if (this.isReportable()) {
            reportEnd(SpConfig.appContext, adInfo);
        }
    }

    public void reportError(int sdk, int code, String reason) {
        if (reportCallback != null) {
            if (!reported) {
                reportFail(SpConfig.appContext, adInfo, String.valueOf(code), reason);
            }
            // The selector hears about the error even when reported is true.
            reportCallback.onAdError(dataHolder, sdk, code, reason);
        }
    }
}
