/*
 * Runs a waterfall of ad requests through AdWaterfallManager and picks which loaded ads make up
 * the result. onLoadError is the decision point: it rebuilds loadedAds and adItems from the level
 * groups, then does one of three things. It finishes and hands the first ad plus a page of items
 * to onAdsLoaded, or it moves to the next serial through loadNext, or it waits for another call.
 * Validity checks, caching in requestAds and price reporting in reportError all use the loadedAds
 * chosen there, and priceTracker holds the best eCPM for those reports.
 */
package cn.ad.code;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public abstract class AdLoadController extends AdWaterfallManager {
    /**
     * Ads chosen by the last onLoadError run. Membership is checked by identity and decides
     * isAdValid, isAdPlayable and what requestAds caches.
     */
    public final List loadedAds;
    /**
     * Items taken from loadedAds in order; cleared at each loadNext so a new round starts empty.
     */
    public final List adItems;
    /**
     * Maximum number of items getPageItems returns. The constructor ignores values below 1 and
     * keeps the default of 1.
     */
    public int pageSize = 1;
    public final ExposureTracker priceTracker;

    public AdLoadController(Context context, int pageSize, AdCallback2 callback, int state) {
        super(context);
        this.loadedAds = new ArrayList();
        this.adItems = new ArrayList();
        this.priceTracker = new ExposureTracker();
        if (pageSize >= 1) {
            this.pageSize = pageSize;
        }

        this.setCallback(callback);
        this.setState(state);
    }

    @Override
    public boolean isAdValid(AdItem2 item) {
        BaseAd ad = (BaseAd) item;
        if (this.destroyed) {
            return false;
        } else {
            return this.containsLoadedAd(ad);
        }
    }

    /**
     * Same identity check as isAdValid, but without the destroyed guard.
     */
    @Override
    public boolean isAdPlayable(AdItem2 item) {
        BaseAd ad = (BaseAd) item;
        return this.containsLoadedAd(ad);
    }

    @Override
    public void onAdReady(AdItem2 item) {
        BaseAd ad = (BaseAd) item;
    }

    /**
     * Clears adItems before the base class starts the next request, so items from the previous
     * round are not carried over.
     */
    @Override
    public synchronized void loadNext() {
        List items = this.adItems;
        if (items != null) {
            items.clear();
        }

        super.loadNext();
    }

    /**
     * Returns a new list with at most pageSize items from the front of adItems. With pageSize 2,
     * five items give the first two and one item gives that one.
     */
    public List getPageItems() {
        int size = this.pageSize;
        List page = new ArrayList();
        if (this.adItems.size() > size) {
            for (int i = 0; i < size; ++i) {
                page.add(this.adItems.get(i));
            }
        } else {
            page.addAll(this.adItems);
        }

        return page;
    }

    /**
     * Does nothing once finished. It picks a LoadStatus by one of three paths, then acts on its
     * ordinal: ordinal 1 finishes, ordinals 2 and 3 cancel the timeout and advance currentSerial,
     * and any other ordinal leaves the round open for a later call.
     */
    @Override
    public void onLoadError(int code, int extra) {
        if (!this.finished) {
            // currentIndex limits how many slots of the current level group are examined.
            int count = this.currentIndex;
            // Both lists are rebuilt from scratch on every call.
            this.loadedAds.clear();
            this.adItems.clear();
            LoadStatus status;

            collect:
            {
                if (!this.isStopped()) {
                    try {
                        // The levels searched are 0 to maxSerial-1, plus maxSerial while a request
                        // is still running. For example, maxSerial 0 with requesting checks level
                        // 0, and maxSerial 2 without it checks levels 0 and 1.
                        int serial = this.maxSerial;
                        if (serial > 0 || this.requesting && serial >= 0) {
                            if (this.requesting) {
                                serial++;
                            }

                            // Take the first level that already holds loaded ads.
                            for (int level = 0; level < serial; ++level) {
                                List ads = this.getLevelGroup(level).getList();
                                if (ads != null && ads.size() > 0) {
                                    try {
                                        Collections.sort(ads);
                                    } catch (Exception e) {
                                    }

                                    this.adItems.clear();
                                    this.loadedAds.clear();

                                    Iterator iterator = ads.iterator();
                                    while (iterator.hasNext()) {
                                        BaseAd ad = (BaseAd) iterator.next();
                                        this.loadedAds.add(ad);
                                        this.adItems.addAll(ad.items);
                                        // Ads are taken in sorted order until adItems reaches
                                        // pageSize. The last ad is added whole, so adItems can go
                                        // past pageSize.
                                        if (this.adItems.size() >= this.pageSize) {
                                            break;
                                        }
                                    }

                                    status = LoadStatus.STATUS_SUCCESS;
                                    break collect;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }

                    // No earlier level had ads, so the current level is walked in slot order. An
                    // empty slot gives WAIT. A loaded ad adds its items and gives SUCCESS on
                    // reaching pageSize or the last slot. An unloaded slot is skipped, except at
                    // the last slot, where it gives SUCCESS if anything was gathered and NEXT if
                    // not. With count 0 the loop never runs and EMPTY stands. Example: count 3,
                    // pageSize 2, slot 0 loaded with one item, slot 1 null gives WAIT.
                    AdList group = this.getLevelGroup(this.maxSerial);
                    status = LoadStatus.STATUS_EMPTY;

                    for (int index = 0; index < count; ++index) {
                        BaseAd ad = (BaseAd) group.getItem(index);
                        if (ad == null) {
                            status = LoadStatus.STATUS_WAIT;
                            break;
                        }

                        if (ad.isLoaded()) {
                            this.loadedAds.add(ad);
                            this.adItems.addAll(ad.items);
                            if (this.adItems.size() >= this.pageSize) {
                                status = LoadStatus.STATUS_SUCCESS;
                                break;
                            }

                            if (index == count - 1) {
                                status = LoadStatus.STATUS_SUCCESS;
                                break;
                            }
                        } else if (index == count - 1) {
                            status = this.adItems.size() > 0 ? LoadStatus.STATUS_SUCCESS : LoadStatus.STATUS_NEXT;
                            break;
                        }
                    }
                } else if (count == 0) {
                    status = LoadStatus.STATUS_EMPTY;
                } else {
                    AdList group = this.getLevelGroup(this.maxSerial);
                    // Once stopped, the level must hold an ad for every counted slot unless a
                    // request is still running; otherwise the call waits.
                    if (group.items.size() != count && !this.requesting) {
                        status = LoadStatus.STATUS_WAIT;
                    } else {
                        // This local best only lets an ad update the tracker when it beats earlier
                        // ads in this loop. Source and code id are recorded only when updateBest
                        // returns true.
                        int bestEcpm = -1;
                        List belowFloor = new ArrayList();
                        List failed = new ArrayList();
                        List aboveFloor = new ArrayList();

                        for (int index = 0; index < count; ++index) {
                            BaseAd ad = (BaseAd) group.getItem(index);
                            if (ad != null) {
                                if (ad.isLoaded()) {
                                    int ecpm = (int) ad.getEcpm();
                                    int price = (int) ad.price;
                                    if (bestEcpm < ecpm) {
                                        int rank = ad.getRank();
                                        if (this.priceTracker.updateBest(ecpm, rank)) {
                                            this.priceTracker.bestSource = ad.source;
                                            this.priceTracker.bestCodeId = ad.codeId;
                                        }
                                        bestEcpm = ecpm;
                                    }

                                    // Price and floor are compared after casting both to int. Ads
                                    // at or above the floor are kept and the rest are set aside.
                                    if (price >= (int) ad.minPrice) {
                                        aboveFloor.add(ad);
                                    } else {
                                        belowFloor.add(ad);
                                    }
                                } else {
                                    failed.add(ad);
                                }
                            }
                        }

                        // Slots that hold unloaded ads are reported together.
                        this.priceTracker.reportAll(failed);

                        // Ads below the floor still count when the tracker reports a bid price for them.
                        List priced;
                        try {
                            if (belowFloor.size() > 0) {
                                List withBid = new ArrayList();
                                for (Object item : belowFloor) {
                                    if (item != null && item instanceof BidItem && ((BidItem) item).getBidPrice() > 0) {
                                        withBid.add(item);
                                    }
                                }

                                if (withBid.size() > 0) {
                                    priced = withBid;
                                } else {
                                    priced = null;
                                }
                            } else {
                                priced = null;
                            }
                        } catch (Throwable e) {
                            priced = null;
                        }

                        if (priced != null && priced.size() > 0) {
                            aboveFloor.addAll(priced);
                        }

                        // Every qualifying ad is added after sorting, not just up to pageSize;
                        // getPageItems trims the result later. If the ads loaded but gave no
                        // items, the result is NEXT.
                        if (aboveFloor.size() > 0) {
                            Collections.sort(aboveFloor);

                            for (int index = 0; index < aboveFloor.size(); ++index) {
                                BaseAd ad = (BaseAd) aboveFloor.get(index);
                                this.loadedAds.add(ad);
                                this.adItems.addAll(ad.items);
                            }

                            if (this.adItems.size() > 0) {
                                status = LoadStatus.STATUS_SUCCESS;
                            } else {
                                status = LoadStatus.STATUS_NEXT;
                            }
                        } else {
                            status = LoadStatus.STATUS_NEXT;
                        }
                    }
                }
            }

            // Branches on the ordinal rather than the constant, so reordering LoadStatus changes
            // this behaviour.
            int ordinal = status.ordinal();
            if (ordinal != 1) {
                if (ordinal == 2 || ordinal == 3) {
                    this.cancelTimeout();
                    ++this.currentSerial;
                    // loadNext clears adItems, so the items gathered by this call are dropped when
                    // advancing.
                    this.loadNext();
                }
            } else {
                // finished stops further onLoadError runs and enables requestAds and the finished
                // branch of reportError.
                this.finished = true;
                if (this.isStopped()) {
                    List items = this.adItems;

                    try {
                        Collections.sort(items);
                    } catch (Exception e) {
                    }
                }

                try {
                    List loaded = this.loadedAds;
                    // The first loaded ad, or null when there is none, goes with the page;
                    // exceptions thrown by onAdsLoaded are swallowed.
                    this.onAdsLoaded(loaded != null && loaded.size() > 0 ? (BaseAd) this.loadedAds.get(0) : null, this.getPageItems());
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Acts only after a finished round and while not stopped. It caches each chosen ad that is
     * still loaded and not already in AdCacheRegistry.pool, and ignores errors.
     */
    @Override
    public void requestAds() {
        if (!this.isStopped() && this.finished) {
            try {
                List loaded = this.loadedAds;
                if (loaded != null && loaded.size() > 0) {
                    int size = this.loadedAds.size();

                    for (int i = 0; i < size; ++i) {
                        BaseAd ad = (BaseAd) this.loadedAds.get(i);
                        if (ad != null && ad.isLoaded() && !AdCacheRegistry.pool.contains(ad) && this.containsLoadedAd(ad)) {
                            this.cacheAd(ad);
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }

    }

    /**
     * Copies list into ad.items only when ad.items exists, is empty and is a different list, so a
     * second call never duplicates items. Nulls are skipped. ErrorHandler items get consecutive
     * indexes counted among themselves, so [handler, null, handler] gets 0 and 1. VideoAdInfo
     * items take the ad's floor price, and KeyValueStore items get the ad's config under "kc" and
     * its rank under "kst".
     */
    public final void attachItems(BaseAd ad, List list) {
        if (list != null && list.size() > 0) {
            if (list.size() > 0) {
                List items = ad.items;
                if (items != null && items != list && items.size() == 0) {
                    int index = 0;

                    for (int i = 0; i < list.size(); ++i) {
                        Object item = list.get(i);
                        if (item != null) {
                            if (item instanceof ErrorHandler) {
                                ((ErrorHandler) item).setIndex(index);
                                index++;
                            }

                            if (item instanceof VideoAdInfo) {
                                VideoAdInfo detail = (VideoAdInfo) item;
                                detail.setFloorPrice(ad.minPrice);
                            }

                            if (item instanceof KeyValueStore) {
                                KeyValueStore model = (KeyValueStore) item;
                                model.put("kc", ad.adItem);
                                model.put("kst", ad.getRank());
                            }

                            ad.items.add(item);
                        }
                    }
                }
            }

            // Runs even when nothing was copied, so every ListenerHost in list gets a fresh
            // DefaultListener on each call.
            for (Object item : list) {
                if (item != null && item instanceof ListenerHost) {
                    ((ListenerHost) item).setListener(new DefaultListener());
                }
            }
        }
    }

    /**
     * Compares by identity, not equals; an empty list or any error gives false.
     */
    public boolean containsLoadedAd(BaseAd ad) {
        try {
            List loaded = this.loadedAds;
            if (loaded != null && loaded.size() > 0) {
                Iterator iterator = this.loadedAds.iterator();

                while (iterator.hasNext()) {
                    if ((BaseAd) iterator.next() == ad) {
                        return true;
                    }
                }

                return false;
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * A null adapter leaves the handler untouched. serial records getAdCount() at this moment and
     * position records the caller's serial. The handler's slot config falls back to slot when the
     * adapter has none.
     */
    public void prepareRequest(BaseAd adAdapter, AdInfo slot, AdResultHandler handler, int serial) {
        if (adAdapter != null) {
            adAdapter.serial = getAdCount();
            adAdapter.position = serial;
            AdInfo cfg = adAdapter.adItem;
            if (cfg == null) cfg = slot;
            handler.adInfo = adAdapter;
            handler.adSlot = cfg;
            handler.manager = this;
            handler.listener = this.callback;
        }
    }

    /**
     * Acts only once stopped. Values from detail seed the running eCPM; rank is -1 unless detail
     * is a NativeAd2, and a null detail gives -1 and null fields. Type 1 updates the tracker from
     * detail. It then reports the finished items or, before finishing, every loaded ad in level 0,
     * raising the best as higher prices appear. Type 2 raises the best from loadedAds, and other
     * types do nothing.
     */
    @Override
    public void reportError(int type, VideoAdInfo detail) {
        try {
            if (!this.isStopped()) {
                return;
            }

            int ecpm;
            String source;
            String codeId;
            int rank;
            if (detail != null) {
                ecpm = (int) detail.getEcpm();
                source = detail.getSourceName();
                codeId = detail.getCodeId();
                if (detail instanceof NativeAd2) {
                    rank = ((NativeAd2) detail).getRank();
                } else {
                    rank = -1;
                }
            } else {
                rank = -1;
                codeId = null;
                ecpm = -1;
                source = null;
            }

            if (type == 1) {
                if (detail != null && this.priceTracker.updateBest(ecpm, rank)) {
                    this.priceTracker.bestSource = source;
                    this.priceTracker.bestCodeId = codeId;
                }

                if (this.finished) {
                    List items = this.adItems;
                    if (items != null && items.size() > 0) {
                        this.priceTracker.reportList(this.adItems);
                    }
                } else {
                    SparseArray groups = this.levelGroups;
                    if (groups != null && groups.size() > 0) {
                        AdList group = (AdList) this.levelGroups.get(0);
                        if (group != null && group.items.size() > 0) {
                            int size = group.items.size();
                            if (size > 0) {
                                for (int i = 0; i < size; ++i) {
                                    BaseAd ad = (BaseAd) group.items.valueAt(i);
                                    if (ad != null && ad.isLoaded()) {
                                        // Only strictly higher prices raise ecpm. With detail at
                                        // 30 and level ads priced 40 then 35, the best changes
                                        // once, to 40, but both loaded ads are still reported.
                                        if (ecpm < ad.getPrice()) {
                                            ecpm = ad.getPrice();
                                            int adRank = ad.getRank();
                                            if (this.priceTracker.updateBest(ecpm, adRank)) {
                                                this.priceTracker.bestSource = ad.source;
                                                this.priceTracker.bestCodeId = ad.codeId;
                                            }
                                        }

                                        this.priceTracker.report(ad, 2);
                                    }
                                }
                            }
                        }
                    }
                }
            } else if (type == 2) {
                List loaded = this.loadedAds;
                if (loaded != null) {
                    for (BaseAd ad : (List<BaseAd>) loaded) {
                        if (ad != null && ad.isLoaded() && ecpm < ad.getPrice()) {
                            ecpm = ad.getPrice();
                            int adRank = ad.getRank();
                            if (this.priceTracker.updateBest(ecpm, adRank)) {
                                this.priceTracker.bestSource = ad.source;
                                this.priceTracker.bestCodeId = ad.codeId;
                            }
                        }

                        // Items beyond the shown page are reported separately.
                        List rest = new ArrayList();
                        for (int i = 0; i < this.adItems.size(); ++i) {
                            if (i >= this.pageSize) {
                                rest.add(this.adItems.get(i));
                            }
                        }

                        if (rest.size() > 0) {
                            this.priceTracker.reportList(rest);
                        }
                    }
                }
            }
        } catch (Throwable e) {
        }
    }

    /**
     * Receives the first chosen ad (or null) and at most pageSize items; called from onLoadError
     * when a round finishes.
     */
    public abstract void onAdsLoaded(BaseAd ad, List items);
}
