/*
 * Chooses one winning ad from the level groups inherited from AdWaterfallManager when loading
 * reports a result, and either shows it or caches it. onLoadError is the decision point. It marks
 * items as matched, too cheap or not ready, and records the highest ecpm and its rank in the
 * EcpmTracker. It then finishes with the chosen item in current, waits, or moves on to the next
 * serial through loadNext. The finished flag makes the choice one-shot. reportError and onAdReady
 * only send reports and never change the selection.
 */
package cn.ad.code;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class BaseSelector extends AdWaterfallManager {

    // 当前广告对象
    public AdItem2 current;
    // 广告上报工具
    public final EcpmTracker dispatcher = new EcpmTracker();

    // 构造函数
    public BaseSelector(Context context, AdCallback2 callback, int type) {
        super(context);
        this.setCallback(callback);
        this.setState(type);
    }

    @Override
    public boolean isAdValid(AdItem2 item) {
        // Validity needs the selector to be live and the item to be the same instance as current;
        // isAdPlayable below makes the same identity check but skips the destroyed test.
        return !this.destroyed && this.current != null && item == this.current;
    }

    @Override
    public void onLoadError(int code, int subCode) {
        // Once a winner has been chosen, later load callbacks are ignored, so the selection and
        // showItem happen at most once.
        if(this.finished){return;}

        // currentIndex is used as the number of slots in the active group to examine.
        final int size = this.currentIndex;
        LoadStatus status;
        if(this.isStopped()){
            if(size == 0){
                status = LoadStatus.STATUS_EMPTY;
            }else{
                AdList current = this.getLevelGroup(this.currentSerial);
                // Items are judged only when every slot in the group has reported, or while a
                // request is still in flight; otherwise the status is WAIT and nothing is chosen
                // yet.
                if(current.items.size() == size || this.requesting){
                    int ecpm = -1;
                    int rank = -1;
                    List<AdItem2> failed = new ArrayList<>();
                    List<AdItem2> empty = new ArrayList<>();
                    List<AdItem2> matched = new ArrayList<>();

                    for(int i = 0; i < size; i++) {
                        final AdItem2 item = current.getItem(i);
                        if(item == null){continue;}

                        if(item.isReady()) {
                            int temp = (int) item.getEcpm();
                            // ecpm is a running maximum, and updateBest receives that maximum
                            // after each ready item. With ready ecpms 30 then 20, it is called
                            // with (30, rank of first) both times.
                            if(ecpm < temp) {
                                ecpm = temp;
                                rank = item.getRank();
                            }
                            this.dispatcher.updateBest(ecpm,rank);

                            double price = item.price;
                            double minPrice = item.minPrice;

                            // An item qualifies when its price is non-negative and at least its
                            // minPrice. Price 30 with minPrice 20 matches; price 10 with minPrice
                            // 20 goes to failed; a negative price always fails.
                            if(price >= 0 && price >= minPrice){
                                matched.add(item);
                            }else{
                                failed.add(item);
                                item.getEcpm();
                            }
                        }else{
                            empty.add(item);
                        }
                    }

                    // 上报低价广告
                    this.dispatcher.reportAds(failed, 1);
                    // 上报未ready广告
                    this.dispatcher.reportAllAds(empty);

                    if(matched.size() > 0){

                        // 最佳候选对象
                        Collections.sort(matched);

                        // After sorting by AdItem2's natural order, the first element wins. The
                        // rest of the matched list is reported with state 2 as losers.
                        this.current = matched.remove(0);

                        this.dispatcher.reportAds(matched, 2);

                        status = LoadStatus.STATUS_SUCCESS;
                    }else{
                        status = LoadStatus.STATUS_NEXT;
                    }
                }else{
                    status = LoadStatus.STATUS_WAIT;
                }
            }

        }else{
            AdList group;
            status = null;

            try {
                // Groups 0 to maxSerial-1 are searched, plus group maxSerial while requesting.
                // With maxSerial 2 and requesting, groups 0, 1 and 2 are checked; with maxSerial 0
                // and not requesting, none are.
                if(this.maxSerial > 0 || (this.requesting && this.maxSerial >= 0)){
                    int maxProvider = this.maxSerial;
                    if(this.requesting){
                        maxProvider = maxProvider + 1;
                    }
                    for(int i = 0; i < maxProvider; i++){
                        group = this.getLevelGroup(i);
                        List<AdItem2> list = group.getList();
                        if(list != null && list.size() > 0){
                            try {
                                Collections.sort(list);
                            } catch (Exception ignored){}

                            // The first non-empty group in serial order supplies the winner, so
                            // lower serials take priority over higher ones.
                            this.current = list.get(0);

                            status = LoadStatus.STATUS_SUCCESS;
                            break;
                        }
                    }
                }
            } catch (Exception ignored){}

            if(status == null){
                // The fallback scans up to size slots of group maxSerial. A null slot gives WAIT,
                // the first ready item wins, and reaching the last slot without a ready item gives
                // NEXT. When size is 0 the status stays EMPTY.
                group = this.getLevelGroup(this.maxSerial);
                status = LoadStatus.STATUS_EMPTY;
                for(int i = 0; i < size; i++){
                    AdItem2 temp = group.getItem(i);
                    if(temp == null){
                        status = LoadStatus.STATUS_WAIT;
                        break;
                    }
                    if(temp.isReady()){
                        this.current = temp;
                        status = LoadStatus.STATUS_SUCCESS;
                        break;
                    }
                    if(i == size - 1){
                        status = LoadStatus.STATUS_NEXT;
                        break;
                    }
                }
            }
        }

        // 按状态序号分发
        switch(status.ordinal()){
            // Ordinal 1 ends the selection; ordinals 2 and 3 advance to the next serial; any other
            // ordinal does nothing.
            case 1:
                this.finished = true;
                try {
                    // All groups are cleared before the winner is used, so later lookups by serial
                    // find empty groups.
                    if (this.levelGroups != null && this.levelGroups.size() > 0) {
                        for (int i = 0, len = this.levelGroups.size(); i < len; i++) {
                            AdList group = this.levelGroups.get(i);
                            if (group != null) {
                                group.clear();
                            }
                        }
                    }
                }catch (Exception ignored) {}
                try {
                    // A destroyed selector cannot show, so the winner is handed to cacheAd
                    // instead.
                    if(this.destroyed){
                        this.cacheAd(this.current);
                    }else{
                        this.showItem(this.current);
                    }
                }catch (Exception ignored) {}
                break;
            case 2:
            case 3:
                // The pending timeout is cancelled before currentSerial is bumped, so loadNext
                // starts the next level with a fresh timer.
                this.cancelTimeout();
                this.currentSerial++;
                this.loadNext();
                break;
        }
    }

    @Override
    public void requestAds() {
        // Only before stopping is the current ad moved to the cache; after stopping, onLoadError
        // owns the choice.
        if(!this.isStopped() && this.current != null){
            if(this.current instanceof AdItem2){
                this.cacheAd(this.current);
            }
        }
    }

    // 填充广告对象
    public void fillRequest(AdItem2 item, AdInfo info, AbstractAdObject ad, int position) {
        // A null item leaves ad untouched. Otherwise the item's own adItem, when present, replaces
        // the info argument, and the ad is linked back to this selector for reports and to the
        // callback for events.
        if (item != null) {
            item.serial = getAdCount();
            item.position = position;
            if (item.adItem != null) {
                info = item.adItem;
            }
            ad.dataHolder = item;
            ad.adInfo = info;
            ad.reportCallback = this;
            ad.eventListener = this.callback;
        }
    }

    @Override
    public void onAdReady(AdItem2 object) {
        List<AdItem2> list = new ArrayList<>();
        list.add(object);
        this.dispatcher.reportAllAds(list);
    }

    @Override
    public void reportError(int scene, VideoAdInfo item) {
        try{
            // Error reports matter only after loading has stopped; before that this method returns
            // at once.
            if(!this.isStopped()){return;}

            final int ecpm;
            final int rank;

            if(item != null){
                ecpm = (int) item.getCurrentEcpm();
                // Only NativeAd2 items carry a rank; other items, and a null item, report rank -1,
                // and a null item also reports ecpm -1.
                rank = item instanceof NativeAd2 ? ((NativeAd2) item).getRank() : -1;
            }else{
                ecpm = -1;
                rank = -1;
            }

            switch(scene){
                case 1:
                    this.dispatcher.updateBest(ecpm, rank);

                    // After a finished selection only the winner is reported with state 2.
                    // Otherwise every item in group 0 is reported: ready ones with state 2, the
                    // rest through reportAllAds.
                    if(this.finished){
                        if(this.current != null){
                            this.dispatcher.reportAd(this.current, 2);
                        }
                    }else{
                        if(this.levelGroups == null || this.levelGroups.size() < 1){
                            break;
                        }
                        AdList levelGroup = this.levelGroups.get(0);
                        if(levelGroup == null || levelGroup.items.size() < 1){
                            break;
                        }
                        for(int i = 0, len = levelGroup.items.size(); i < len; i++){
                            AdItem2 item2 = levelGroup.items.valueAt(i);
                            if(item2 == null){
                                continue;
                            }
                            if(item2.isReady()){
                                this.dispatcher.reportAd(item2, 2);
                            }else{
                                List<AdItem2> unreport = new ArrayList<>();
                                unreport.add(item2);
                                this.dispatcher.reportAllAds(unreport);
                            }
                        }
                    }
                    break;
            }
        }catch(Throwable ignored){}
    }

    @Override
    public boolean isAdPlayable(AdItem2 item) {
        return this.current != null && item == this.current;
    }

    // 显示
    public abstract void showItem(AdItem2 item);
}
