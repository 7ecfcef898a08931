package cn.ad.code;

import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

public class AdList {
    public final int serial;
    /**
     * Keyed by index; SparseArray iterates in ascending key order.
     */
    public final SparseArray<AdItem2> items = new SparseArray<>();

    public AdList(int serial) {
        this.serial = serial;
    }

    public AdItem2 getItem(int index) {
        return items.get(index);
    }

    /**
     * Returns loaded items only, in key order, or null rather than an empty list when none are
     * loaded.
     */
    public List<AdItem2> getList() {
        List<AdItem2> list = null;
        for (int i = 0; i < items.size(); i++) {
            AdItem2 item = items.valueAt(i);
            if (item != null && item.isLoaded()) {
                if (list == null) list = new ArrayList<>();
                list.add(item);
            }
        }
        return list;
    }

    public void clear() {
        items.clear();
    }
}
