/*
 * Keeps the highest ecpm seen, with its rank, and sends it along with each per-ad price report to
 * AdStorage. updateBest should run before the report methods, since every report passes the
 * current best pair. removeExpired also trims a holder's list before reporting.
 */
package cn.ad.code;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ExposureTracker {

    public String adType;
    public String slotId;
    public String bestSource;
    public String bestCodeId;
    public String title;
    public String description;
    // 已记录的最高ecpm
    public int bestEcpm = -1;
    // 最高ecpm对应的rank
    public int bestRank = -1;

    // 记录更高的ecpm，有更新时返回true
    public boolean updateBest(int ecpm, int rank) {
        boolean changed;
        // Only a strictly higher ecpm replaces the best. From -1, updateBest(30, 2) returns true;
        // a later updateBest(30, 5) returns false and rank stays 2.
        if (ecpm > this.bestEcpm) {
            this.bestEcpm = ecpm;
            this.bestRank = rank;
            changed = true;
        } else {
            changed = false;
        }
        return changed;
    }

    // 逐个上报列表中的广告
    public void reportAll(List list) {
        try{
            // Non-VideoAdInfo entries are skipped; a null list throws inside the try and is
            // swallowed.
            if (list.size() > 0) {
                for (Object item : list) {
                    if (item != null && item instanceof VideoAdInfo) {
                        AdStorage.reportItem((VideoAdInfo) item);
                    }
                }
            }
        }catch(Throwable ignored){}
    }

    // 上报广告
    public void report(Object item, int state) {
        int rawType = -1;
        // State 1 maps to report type 200 and state 2 to type 1; any other state leaves -1, and
        // nothing is reported.
        switch(state){
            case 1:
                rawType = 200;
                break;
            case 2:
                rawType = 1;
                break;
        }
        if(rawType > 0){
            try {
                AdStorage.reportPrice((VideoAdInfo) item, this.bestEcpm, this.bestRank, rawType);
            }catch (Throwable ignored) {}
        }
    }

    // 排序后逐个上报列表中的广告
    public void reportList(List list) {
        // Sorting failures, such as elements that are not Comparable, are ignored, and the list is
        // reported in its existing order.
        if(list != null){
            try {
                // 对候选广告列表进行排序
                Collections.sort(list);
            }catch(Throwable ignored){}
        }
        try{
            if (list != null && list.size() > 0) {
                for (Object item : list) {
                    if (item != null && item instanceof VideoAdInfo) {
                        AdStorage.reportPrice((VideoAdInfo) item, this.bestEcpm, this.bestRank, 1);
                    }
                }
            }
        }catch(Throwable ignored){}
    }

    // 移除无效及价格低于最低价的广告并上报，返回剩余数量
    public final int removeExpired(AdListHolder holder){
        int total = 0;
        try {
            List list = holder.getAdList();
            VideoAdInfo item;
            int price;
            int minPrice;
            for(Iterator iter = list.iterator(); iter.hasNext();){
                Object object = iter.next();
                if(object == null || !(object instanceof VideoAdInfo)){
                    iter.remove();
                }else{
                    item = (VideoAdInfo) object;
                    // Both values are truncated to int before comparing. An ad whose current ecpm
                    // is 9.8 (becoming 9) with a minimum of 10 is removed and reported with type
                    // 200 plus 1, i.e. 201.
                    price = (int) item.getMinPrice();
                    minPrice = (int) item.getCurrentEcpm();
                    if(minPrice < price){
                        iter.remove();
                        AdStorage.reportPrice(item, this.bestEcpm, this.bestRank, 201);
                    }
                }
            }
            // The remaining size is added only after the loop completes, so any exception during
            // the pass returns 0.
            total += list.size();
        }catch(Throwable ignored){}
        return total;
    }
}
