package cn.ad.code;

import java.util.Collections;
import java.util.List;

/**
 * <ul>
 *     <li>广告加载成功后的数据处理</li>
 * </ul>
 *
 */
public class AdResultHandler extends AdObjectBase implements DownloadListener, AdInstallListener  {
    public boolean skipReport = false;
    public boolean biddingMode;
    public AdLoadController manager;
    public AdCallback2 listener;
    public BaseAd adInfo;
    public AdInfo adSlot;
    // 为2时不检查加载控制器
    public int mode = 1;

    public AdResultHandler(boolean bidding) {
        this.biddingMode = bidding;
    }

    @Override
    public void setReported(boolean skipReport) {
        this.skipReport = skipReport;
    }

    public void handleResults(List list) {
        long loadDuration = System.currentTimeMillis() - this.startTime;
        BaseAd parent = this.adInfo;
        boolean bidding = this.biddingMode;
        // 排序列表，更新slot
        if (parent != null && list != null) {
            try {
                if (list.size() > 0) {
                    try {
                        Collections.sort(list);
                    } catch (Throwable ignore) {
                    }
                    AdInfo slot = parent.adItem;
                    for (Object item : list) {
                        // 传递状态到items
                        if (item != null) {
                            if (slot != null && item instanceof StatusAware) {
                                ((StatusAware) item).setStatus(slot.status);
                            }
                            if (!bidding && item instanceof VideoAdInfo) {
                                ((VideoAdInfo) item).setAdjustedPrice(parent.getCurrentEcpm());
                            }
                        }
                    }
                    // 使用排序后的第一个更新
                    VideoAdInfo one = (VideoAdInfo) list.get(0);
                    parent.title = one.getAdTitle();
                    parent.description = one.getDescription();

                    // 竞价，更新一个最高，一个最低的
                    if (bidding) {
                        int high = (int) one.getCurrentEcpm();
                        parent.setEcpm(high);
                        if (parent.isFixedSize()) {
                            parent.minHeight = high;
                        }
                        int low = (int) ((VideoAdInfo) list.get(list.size() - 1)).getCurrentEcpm();
                        if (parent.isFixedSize()) {
                            parent.minWidth = low;
                        }
                    }
                }
            } catch (Throwable ignore) {}
        }
        if (this.manager != null) {
            if (!this.skipReport) {
                AdInfo slot = this.adSlot;
                if (slot != null && slot.loadDuration <= 0L) {
                    slot.loadDuration = loadDuration;
                }
                reportDuration(SpConfig.appContext, slot);
            }

            AdLoadController manager = this.manager;
            BaseAd ad = this.adInfo;
            if (ad != null) {
                ad.stopLoading();
            }
            if (list != null) {
                list.size();
            }
            if (ad != null) {
                ad.removeTimeout();
            }
            // 通知加载控制器
            synchronized (manager.lock) {
                if (manager.started) {
                    if (!ad.isDone()) {
                        ad.status = AdLoadStatus.SUCCESS;
                        manager.attachItems(ad, list);
                    }
                    if (manager.finished) {
                        manager.loadBidAd(ad);
                    } else {
                        manager.loadCachedAd(ad);
                    }
                    manager.clearLevels();
                    if (manager.isStopped()) {
                        boolean best = manager.priceTracker.updateBest((int) ad.getCurrentEcpm(), ad.getAdType());
                        manager.priceTracker.report(ad, 1);
                        if (best) {
                            ExposureTracker tracker = manager.priceTracker;
                            String title = ad.title;
                            String description = ad.description;
                            tracker.title = title;
                            tracker.description = description;
                        }
                    }
                } else {
                    if (!manager.finished && ad != null) {
                        int layerIndex = ad.serialIndex;
                        int slotIndex = ad.itemIndex;
                        if (!ad.isDone()) {
                            ad.status = AdLoadStatus.SUCCESS;
                            manager.attachItems(ad, list);
                            manager.getLevelGroup(layerIndex).items.put(slotIndex, ad);
                        }
                        manager.onLoadError(layerIndex, slotIndex);
                    }
                    if (manager.finished) {
                        if (!ad.isDone()) {
                            ad.status = AdLoadStatus.SUCCESS;
                            manager.attachItems(ad, list);
                        }
                        manager.loadBidAd(ad);
                        manager.clearLevels();
                    }
                }
            }
        }
    }

    public boolean canHandleEvent() {
        boolean isReload = this.mode == 2;
        boolean isRefresh = false;
        if (isReload) {
            isRefresh = true;
        } else {
            if (this.manager == null) {
                return false;
            }
            if (!this.manager.destroyed) {
                isRefresh = this.manager.containsLoadedAd(this.adInfo);
            } else {
                isRefresh = false;
            }
        }
        return isRefresh;
    }


    @Override
    public void onDownloadFinished(long totalBytes,String fileName,String appName) {
        if (canHandleEvent()) {
            reportStart(SpConfig.appContext, this.adSlot);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (canHandleEvent()) {
            reportEnd(SpConfig.appContext, this.adSlot);
        }
    }

    public void reportFailure(int adType, int code, String message) {
        if (this.manager == null) {
            return;
        }
        String codeStr = String.valueOf(code);
        if (!this.skipReport) {
            reportFail(SpConfig.appContext, this.adSlot, codeStr, message);
        }
        this.manager.onAdError(this.adInfo, adType, code, message);
    }

}
