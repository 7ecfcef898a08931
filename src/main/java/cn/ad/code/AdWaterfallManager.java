/*
 * Drives a tiered ad waterfall. loadAds stores the slot and its levels, prunes the shared pending
 * cache, records floorPrice and calls loadNext. loadNext builds one AdItem2 per config of level
 * currentSerial, arms a level timeout while bidding, and starts or replays each load; an empty
 * level skips ahead, and running past the last level sets finished and reports failure. Failures
 * return through onAdError and the abstract hooks, which record items per level in levelGroups
 * under lock. The started and finished flags then choose loadCachedAd or loadBidAd, and
 * clearLevels drops per-level state.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class AdWaterfallManager extends BaseAdManager {
    public String slotId;
    public List adLists;
    public AdCallback2 callback;
    /**
     * Index of the level loadNext works on; within this class it advances only when a level yields
     * no items.
     */
    public int currentSerial = 0;
    /**
     * Highest level reached so far; clearLevels walks levels 0 through this value.
     */
    public int maxSerial = 0;
    /**
     * Reset to 0 per level and incremented per created item, so itemIndex counts only items that
     * createAdItem actually returned.
     */
    public int currentIndex = 0;
    public AdInfo lastAd;
    /**
     * Per-level groups keyed by level index, created on demand by getLevelGroup; failed items are
     * stored in them under their itemIndex.
     */
    public final SparseArray<AdList> levelGroups = new SparseArray<>();
    public boolean finished = false;
    /**
     * Monitor for the started and finished checks and for changes to levelGroups; loadNext
     * synchronizes on the instance instead.
     */
    public final Object lock = new Object();
    /**
     * Price of the first config in the most recently loaded level, or -1 before any level.
     */
    public double lastPrice = -1.0D;
    /**
     * 1 means bidding and 2 means stopped, as read by isBidding and isStopped; -1 at first.
     */
    public int state = -1;
    public Handler timeoutHandler = null;
    /**
     * Latest error seen; reused and overwritten in place, and reported once the waterfall runs out
     * of levels.
     */
    public PendingAdError pendingError;
    /**
     * Price of the last config in the last level, set by loadAds; stays -1 when there is none.
     */
    public double floorPrice = -1.0D;
    /**
     * Set by destroy so its teardown runs at most once.
     */
    public boolean requesting = false;
    public boolean destroyed = false;
    public boolean started = false;

    public AdWaterfallManager(Context context) {
        super(context);
    }

    public void setCallback(AdCallback2 callback) {
        this.callback = callback;
    }

    /**
     * Handles a failed item. Its timeout and loading are stopped first. Once started, the item
     * goes to onAdReady and the method returns. Before finished, an item not already done is
     * marked ERROR, stored in its level group and its error kept as pendingError, then onLoadError
     * decides what follows. After finished, only items that isAdValid accepts report the error
     * through onLoadFailed. Every path except the started one ends in clearLevels.
     */
    public void onAdError(AdItem2 adInfo, int source, int errorCode, String message) {
        if (adInfo != null) {
            adInfo.removeTimeout();
        }
        if (adInfo != null) {
            adInfo.stopLoading();
        }
        synchronized (this.lock) {
            if (this.started) {
                if (adInfo != null) {
                    try {
                        this.onAdReady(adInfo);
                    } catch (Throwable t) {
                    }
                }
                return;
            }
        }
        // finished is read outside the lock and checked again inside it, because another thread
        // can finish the waterfall in between.
        if (!this.finished) {
            synchronized (this.lock) {
                if (!this.finished && adInfo != null) {
                    int serialIndex = adInfo.serialIndex;
                    int itemIndex = adInfo.itemIndex;
                    if (!adInfo.isDone()) {
                        adInfo.status = AdLoadStatus.ERROR;
                        this.getLevelGroup(serialIndex).items.put(itemIndex, adInfo);
                        PendingAdError error = this.pendingError;
                        if (error == null) {
                            this.pendingError = new PendingAdError(source, errorCode, message);
                        } else {
                            error.type = source;
                            error.code = errorCode;
                            error.message = message;
                        }
                    }
                    // onLoadError runs even for an item that was already done, still under the
                    // lock.
                    this.onLoadError(serialIndex, itemIndex);
                }
            }
        } else if (this.isAdValid(adInfo)) {
            PendingAdError error = this.pendingError;
            if (error == null) {
                this.pendingError = new PendingAdError(source, errorCode, message);
            } else {
                error.type = source;
                error.code = errorCode;
                error.message = message;
            }
            try {
                PendingAdError pending = this.pendingError;
                if (pending != null) {
                    this.onLoadFailed(pending.type, pending.code, pending.message);
                }
            } catch (Exception e) {
            }
        }
        synchronized (this.lock) {
            this.clearLevels();
        }
    }

    public abstract boolean isAdValid(AdItem2 adInfo);

    /**
     * Returns the group for a level, creating and storing an empty AdList on first use, so callers
     * never get null.
     */
    public AdList getLevelGroup(int serialIndex) {
        AdList group = (AdList) this.levelGroups.get(serialIndex);
        if (group == null) {
            group = new AdList(serialIndex);
            this.levelGroups.put(serialIndex, group);
        }
        return group;
    }

    public final boolean isBidding() {
        return this.state == 1;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isStopped() {
        return this.state == 2;
    }

    public abstract AdItem2 createAdItem(Context context, AdInfo adData, int i, int j);

    /**
     * Used once loading has started but the waterfall is not finished. It passes each loaded item
     * not yet in the pending cache to a ForwardingListener2, then marks the given item SUCCESS and
     * caches it unless it is null or already done. It does nothing while stopped.
     */
    public void loadCachedAd(AdItem2 finishedAd) {
        if (!this.isStopped() && this.started) {
            if (!this.finished) {
                this.forEachAd(new ForwardingListener2(this));
                if (finishedAd != null && !finishedAd.isDone()) {
                    finishedAd.status = AdLoadStatus.SUCCESS;
                    this.cacheAd(finishedAd);
                }
            }
        }
    }

    /**
     * Counterpart for a finished waterfall: it forwards loaded items through
     * ReverseForwardingListener and caches the given item only if it is not done and isAdPlayable
     * rejects it.
     */
    public void loadBidAd(AdItem2 finishedAd) {
        if (!this.isStopped()) {
            if (this.finished) {
                this.forEachAd(new ReverseForwardingListener(this));
                if (finishedAd != null && !finishedAd.isDone() && !this.isAdPlayable(finishedAd)) {
                    finishedAd.status = AdLoadStatus.SUCCESS;
                    this.cacheAd(finishedAd);
                }
            }
        }
    }

    /**
     * Loads one level. createAdItem turns each config into an item and null results are skipped
     * without using up an index: configs A, B, C with B null give A itemIndex 0 and C itemIndex 1.
     * Synchronized on the instance, so calls and the recursion over empty levels run one at a
     * time; any Throwable is swallowed.
     */
    public synchronized void loadNext() {
        try {
            if (!this.destroyed) {
                this.currentIndex = 0;
                Activity activity = this.getActivity();
                // Prefers the current activity as the context for new items and falls back to the
                // stored context.
                Object localContext = activity == null ? this.context : activity;
                if (this.currentSerial < this.adLists.size()) {
                    this.maxSerial = this.currentSerial;
                    List<AdItem2> mAdInfoList = new ArrayList();
                    List<AdInfo> mStrategyAdList = (List) this.adLists.get(this.currentSerial);
                    int adCount = mStrategyAdList.size();
                    this.adLists.size();
                    for (int k = 0; k < adCount; ++k) {
                        AdInfo adData = (AdInfo) mStrategyAdList.get(k);
                        // lastPrice takes the price of the level's first config.
                        if (k == 0) {
                            this.lastPrice = adData.price;
                        }

                        AdItem2 adInfo = this.createAdItem((Context) localContext, adData, this.currentSerial, this.currentIndex);
                        if (adInfo != null) {
                            adInfo.extras = new AdEntryExtras();
                            int serial = this.currentSerial;
                            int idx = this.currentIndex;
                            adInfo.serialIndex = serial;
                            adInfo.itemIndex = idx;
                            mAdInfoList.add(adInfo);
                            this.currentIndex++;
                        }
                    }

                    // While bidding, any earlier level timeout is cancelled, and a
                    // LevelTimeoutTask is posted on the main looper with the first config's
                    // cacheTime as its delay.
                    if (this.isBidding() && adCount > 0) {
                        this.cancelTimeout();
                        if (this.timeoutHandler == null) {
                            this.timeoutHandler = new Handler(Looper.getMainLooper());
                        }
                        this.timeoutHandler.postDelayed(new LevelTimeoutTask(this), ((AdInfo) mStrategyAdList.get(0)).cacheTime);
                    }
                    int requestCount = mAdInfoList.size();
                    String requestAdInfo = "瀑布流层级，加载瀑布流--curSerialIndex-->" + this.currentSerial + "----request ads size-" + "--->";
                    if (requestCount > 0) {
                        for (int i = 0; i < mAdInfoList.size(); i++) {
                            AdItem2 adInfo = (AdItem2) mAdInfoList.get(i);
                            AdInfo adCfg = adInfo.adItem;
                            String adSource = adCfg.sourceTag;
                            double ePrice = adCfg.price;
                            // Among bidding items, lastAd ends up as the last one with a positive
                            // price.
                            if (this.isBidding()) {
                                if (ePrice > 0.0D) {
                                    this.lastAd = adCfg;
                                }
                                // 竞价层级为未加载的广告挂上 60 秒超时
                                if (adInfo.status == AdLoadStatus.NONE && adInfo.handler != null) {
                                    adInfo.removeTimeout();
                                    adInfo.handler.postDelayed(adInfo, 60000L);
                                }
                            }

                            // Items still in NONE start a fresh load; items that already have a
                            // status replay their result instead of loading again.
                            if (adInfo.status == AdLoadStatus.NONE) {
                                adInfo.load(new AdItem2LoadListener(adInfo));
                            } else {
                                adInfo.notifyLoadResult();
                            }
                        }
                    } else {
                        // A level that produced no items is skipped by recursing into the next
                        // one.
                        ++this.currentSerial;
                        this.loadNext();
                    }
                } else {
                    // Past the last level, finished is set and failure is reported with the
                    // pending error if there is one. Otherwise, or if reporting the pending error
                    // throws, a generic "no ad match" failure is reported with getSerialCount as
                    // its code.
                    this.finished = true;
                    boolean reported = false;
                    try {
                        if (this.pendingError != null) {
                            this.onLoadFailed(this.pendingError.type, this.pendingError.code, this.pendingError.message);
                            reported = true;
                        }
                    } catch (Exception e) {
                    }

                    if (!reported) {
                        this.onLoadFailed(0, this.getSerialCount(), "no ad match");
                    }
                }
            }
        } catch (Throwable t) {
            t.getMessage();
        }
    }

    /**
     * Marks loading as started, then under the lock calls loadBidAd when finished or loadCachedAd
     * otherwise, with no item of its own, and clears the levels.
     */
    public void onRequestFinished() {
        synchronized (this.lock) {
            this.started = true;
            if (this.finished) {
                this.loadBidAd(null);
            } else {
                this.loadCachedAd(null);
            }
            this.clearLevels();
        }
    }

    public void cancelTimeout() {
        if (this.timeoutHandler != null) {
            this.timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    public void retry() {
        if (!this.isStopped()) {
            this.requestAds();
        }
    }

    public abstract void requestAds();

    /**
     * Runs only after started or finished. It clears and removes the groups for levels 0 through
     * maxSerial, leaves any group above maxSerial in place, and swallows exceptions.
     */
    public void clearLevels() {
        try {
            if (this.finished || this.started) {
                for (int i = 0; i <= this.maxSerial; ++i) {
                    AdList group = (AdList) this.levelGroups.get(i);
                    if (group != null) {
                        group.clear();
                        this.levelGroups.remove(i);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Unless destroyed, counts an hourly failure for the slot and maps the error through
     * ErrorCodes.getErrorMessage, whose code and message go to callback.onError with the original
     * type.
     */
    public void onLoadFailed(int errorType, int errorCode, String errorMessage) {
        if (!this.destroyed) {
            SdkHolder.log.limiter.recordHourlyFail(this.slotId);
            if (this.callback != null) {
                Pair retInfo = ErrorCodes.getErrorMessage(errorType, errorCode, errorMessage);
                int retCode = (Integer) retInfo.first;
                String retMessage = (String) retInfo.second;
                this.callback.onError(errorType, retCode, retMessage);
            }
        }
    }

    /**
     * The requesting flag makes this run once. If the waterfall is not finished, onLoadError(-1,
     * -1) is asked to settle it, and if that sets finished, loaded items go through loadBidAd and
     * the levels are cleared. A waterfall that is already finished is left untouched.
     */
    public void destroy() {
        synchronized (this.lock) {
            if (!this.requesting && !this.destroyed) {
                if (!this.finished) {
                    this.requesting = true;
                    if (!this.finished) {
                        synchronized (this.lock) {
                            if (!this.finished) {
                                this.onLoadError(-1, -1);
                                if (this.finished) {
                                    this.loadBidAd(null);
                                    this.clearLevels();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public abstract boolean isAdPlayable(AdItem2 adInfo);

    public abstract void onAdReady(AdItem2 adInfo);

    public abstract void onLoadError(int serialIndex, int currentIndex);

    public abstract int getSerialCount();

    public abstract void reportError(int errorType, VideoAdInfo videoInfo);

    public abstract int getAdCount();

    /**
     * Entry point. Unless stopped, it scans the shared pending cache under its lock for the first
     * level and item whose entry is still valid, removes stale entries along the way, and lets
     * pool.trim prune against that position, which is -1, -1 when none is found. It then sets
     * floorPrice from the last item of the last level and starts loading.
     */
    public void loadAds(String slotId, List adList) {
        this.slotId = slotId;
        this.adLists = adList;
        if (!this.isStopped()) {
            AdPendingCache pool = AdCacheRegistry.pool;
            List cfgList = this.adLists;
            int level = this.state;

            synchronized (pool) {
                try {
                    if (level != 2 && cfgList != null && cfgList.size() > 0) {
                        int validSerial = -1;
                        int validIndex = -1;

                        // 遍历每个层级
                        for (int levelIdx = 0; levelIdx < cfgList.size(); ++levelIdx) {
                            List levelItems = (List) cfgList.get(levelIdx);
                            if (levelItems != null && levelItems.size() > 0) {

                                // 遍历每个层级中的具体广告
                                for (int itemIdx = 0; itemIdx < levelItems.size(); ++itemIdx) {
                                    AdInfo item = (AdInfo) levelItems.get(itemIdx);
                                    if (item != null) {

                                        String key = pool.keyOf(item);
                                        AdItem2 entry;
                                        synchronized (pool) {
                                            entry = (AdItem2) pool.entries.get(key);
                                        }

                                        // Invalid entries are dropped and the scan goes on; the
                                        // first valid one ends both loops, so a valid entry at
                                        // level 1, item 2 gives trim(cfgList, 1, 2).
                                        if (entry != null) {
                                            if (entry.isCacheValid()) {
                                                validSerial = levelIdx;
                                                validIndex = itemIdx;
                                                break;
                                            } else {
                                                synchronized (pool) {
                                                    String removeKey = pool.keyOf(item);
                                                    pool.entries.remove(removeKey);
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            if (validSerial >= 0 && validIndex >= 0) {
                                break;
                            }
                        }

                        pool.trim(cfgList, validSerial, validIndex);
                    }
                } catch (Throwable t) {
                }
            }
        }

        AdPendingCache pool2 = AdCacheRegistry.pool;
        if (this.adLists.size() > 0) {
            List lastLevel = (List) this.adLists.get(this.adLists.size() - 1);
            if (lastLevel.size() > 0) {
                AdInfo lastItem = (AdInfo) lastLevel.get(lastLevel.size() - 1);
                if (lastItem != null) {
                    this.floorPrice = lastItem.price;
                }
            }
        }
        this.loadNext();
    }

    /**
     * Passes every item that is loaded and not already in the shared pending cache to the
     * consumer, group by group. Each group's matches are collected into a list before any consumer
     * call, so the consumer never runs while a group's items are being read. Errors are swallowed.
     */
    public void forEachAd(AdItemCallback consumer) {
        try {
            List adList;
            if (this.levelGroups != null && this.levelGroups.size() > 0) {
                int groupCount = this.levelGroups.size();

                for (int i = 0; i < groupCount; ++i) {
                    AdList adGroup = (AdList) this.levelGroups.valueAt(i);
                    if (adGroup != null) {
                        adList = null;

                        try {
                            if (adGroup.items != null && adGroup.items.size() > 0) {
                                int adCount = adGroup.items.size();

                                for (int k = 0; k < adCount; ++k) {
                                    AdItem2 adInfo = (AdItem2) adGroup.items.valueAt(k);
                                    if (adInfo != null && adInfo.isLoaded() && !AdCacheRegistry.pool.contains(adInfo)) {
                                        if (adList == null) {
                                            adList = new ArrayList();
                                        }
                                        adList.add(adInfo);
                                    }
                                }
                            }
                        } catch (Throwable t) {
                        }

                        if (adList != null && adList.size() > 0) {
                            Iterator iterator = adList.iterator();

                            while (iterator.hasNext()) {
                                AdItem2 item = (AdItem2) iterator.next();
                                if (item != null) {
                                    consumer.accept(item);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Adds an item both to AdPool under this slot and to the shared pending cache. It skips the
     * item when stopped, when the item is null, or when the cache already holds it, so each item
     * is stored once.
     */
    public void cacheAd(AdItem2 adInfo) {
        if (!this.isStopped() && adInfo != null && !AdCacheRegistry.pool.contains(adInfo)) {
            AdPool.INSTANCE.put(this.slotId, adInfo);
            AdCacheRegistry.pool.add(adInfo);
        }
    }
}
