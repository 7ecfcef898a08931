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
    public AdItem adSlot;
    // 为2时不检查加载控制器
    public int mode = 1;

    public AdResultHandler(boolean bidding) {
        this.biddingMode = bidding;
    }

    @Override
    public void setSkipReport(boolean skipReport) {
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
                    AdItem slot = parent.primary;
                    for (Object item : list) {
                        // 传递状态到items
                        if (item != null) {
                            if (slot != null && item instanceof StatusAware) {
                                ((StatusAware) item).setStatus(slot.status);
                            }
                            if (!bidding && item instanceof VideoAdInfo) {
                                ((VideoAdInfo) item).setRank(parent.getCurrentPrice());
                            }
                        }
                    }
                    // 使用排序后的第一个更新
                    VideoAdInfo one = (VideoAdInfo) list.get(0);
                    parent.title = one.getTitle();
                    parent.description = one.getDescription();

                    // 竞价，更新一个最高，一个最低的
                    if (bidding) {
                        int high = (int) one.getPrice();
                        parent.setRank(high);
                        if (parent.isAdjustable()) {
                            parent.minHeight = high;
                        }
                        int low = (int) ((VideoAdInfo) list.get(list.size() - 1)).getPrice();
                        if (parent.isAdjustable()) {
                            parent.minWidth = low;
                        }
                    }
                }
            } catch (Throwable ignore) {}
        }
        if (this.manager != null) {
            if (!this.skipReport) {
                AdItem slot = this.adSlot;
                if (slot != null && slot.loadDuration <= 0L) {
                    slot.loadDuration = loadDuration;
                }
                reportSuccess(AppGlobals.context, slot);
            }

            AdLoadController manager = this.manager;
            BaseAd ad = this.adInfo;
            if (ad != null) {
                ad.onLoadFinished();
            }
            if (list != null) {
                list.size();
            }
            if (ad != null) {
                ad.cancelTimeout();
            }
            // 通知加载控制器
            synchronized (manager.lock) {
                if (manager.parallel) {
                    if (!ad.isTimedOut()) {
                        ad.loadState = AdLoadState.SUCCESS;
                        manager.addResults(ad, list);
                    }
                    if (manager.directMode) {
                        manager.finishItemDirect(ad);
                    } else {
                        manager.finishItem(ad);
                    }
                    manager.checkComplete();
                    if (manager.hasPriceTracker()) {
                        boolean best = manager.priceTracker.isBest((int) ad.getCurrentPrice(), ad.getAdType());
                        manager.priceTracker.record(ad, 1);
                        if (best) {
                            PriceTracker tracker = manager.priceTracker;
                            String title = ad.title;
                            String description = ad.description;
                            tracker.title = title;
                            tracker.description = description;
                        }
                    }
                } else {
                    if (!manager.directMode && ad != null) {
                        int layerIndex = ad.layerIndex;
                        int slotIndex = ad.slotIndex;
                        if (!ad.isTimedOut()) {
                            ad.loadState = AdLoadState.SUCCESS;
                            manager.addResults(ad, list);
                            manager.getLayer(layerIndex).ads.put(slotIndex, ad);
                        }
                        manager.onSlotLoaded(layerIndex, slotIndex);
                    }
                    if (manager.directMode) {
                        if (!ad.isTimedOut()) {
                            ad.loadState = AdLoadState.SUCCESS;
                            manager.addResults(ad, list);
                        }
                        manager.finishItemDirect(ad);
                        manager.checkComplete();
                    }
                }
            }
        }
    }

    public boolean isValid() {
        boolean isReload = this.mode == 2;
        boolean isRefresh = false;
        if (isReload) {
            isRefresh = true;
        } else {
            if (this.manager == null) {
                return false;
            }
            if (!this.manager.forceLoad) {
                isRefresh = this.manager.noRequest(this.adInfo);
            } else {
                isRefresh = false;
            }
        }
        return isRefresh;
    }


    @Override
    public void onDownloadFinished(long totalBytes,String fileName,String appName) {
        if (isValid()) {
            reportDownload(AppGlobals.context, this.adSlot);
        }
    }

    @Override
    public void onInstalled(String fileName, String appName) {
        if (isValid()) {
            reportInstall(AppGlobals.context, this.adSlot);
        }
    }

    public void reportFailure(int adType, int code, String message) {
        if (this.manager == null) {
            return;
        }
        String codeStr = String.valueOf(code);
        if (!this.skipReport) {
            reportDownloadFailure(AppGlobals.context, this.adSlot, codeStr, message);
        }
        this.manager.onFailure(this.adInfo, adType, code, message);
    }

}
