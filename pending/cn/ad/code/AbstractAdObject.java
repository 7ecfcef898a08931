package cn.ad.code;

abstract public class AbstractAdObject extends AdObjectBase implements DownloadListener, AdInstallListener {
    public AdItem2 dataHolder;
    public AdItem adInfo;
    public BaseSelector reportCallback;
    public AdCallback2 eventListener;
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

    public boolean isReportable() {
        return this.reportCallback != null
                && this.reportCallback.isWinner(dataHolder);
    }

    public void reportEcpmAndResult() {
        long n = System.currentTimeMillis() - startTime;
        AdItem2 adController = dataHolder;
        if (adType == 2 && adController != null) {
            try {
                Object native_ = adController.getAdObject();
                AdItem adItem = adController.adItem;
                if (native_ != null && adItem != null) {
                    AdSdkRegistry registry = AdSdkHolder.registry;
                    double ecpm;
                    try {
                        AdSdkAdapter adapter = registry.getAdapter(adItem.directType);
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
            if (!reported && adInfo != null && adInfo.loadDuration <= 0) adInfo.loadDuration = n;
            if (!reported) {
                reportLoadSuccess(AppContext.context, adInfo);
            }
            BaseSelector selector = reportCallback;
            AdItem2 loaded = dataHolder;
            if (loaded != null) {
                loaded.markLoaded();
            }
            if (loaded != null) {
                loaded.onLoadFinished();
            }
            synchronized (selector.lock) {
                if (selector.bidding) {
                    if (selector.finished) {
                        selector.onAdReady(loaded);
                    } else {
                        selector.addCandidate(loaded);
                    }
                    selector.checkComplete();
                    if (selector.shouldTrack()) {
                        if (loaded != null) {
                            selector.tracker.addPrice((int) loaded.getEcpm(), loaded.getAdType());
                        }
                        selector.tracker.addResult(loaded, 1);
                    }
                } else {
                    if (!selector.finished && loaded != null) {
                        int level = loaded.level;
                        int index = loaded.index;
                        if (!loaded.isExpired()) {
                            loaded.loadState = LoadState.SUCCESS;
                            selector.getLevel(level).ads.put(index, loaded);
                        }
                        selector.onSlotLoaded(level, index);
                    }
                    if (selector.finished) {
                        selector.onAdReady(loaded);
                        selector.checkComplete();
                    }
                }
            }
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String filename, String mimeType) {
        if (this.isReportable()) {
            reportDownloadFinished(AppContext.context, adInfo);
        }
    }

    @Override
    public void onInstalled(String packageName, String applicationName) {
        if (this.isReportable()) {
            reportInstalled(AppContext.context, adInfo);
        }
    }

    public void reportError(int sdk, int code, String reason) {
        if (reportCallback != null) {
            if (!reported) {
                reportLoadFailed(AppContext.context, adInfo, String.valueOf(code), reason);
            }
            reportCallback.onAdFailed(dataHolder, sdk, code, reason);
        }
    }
}
