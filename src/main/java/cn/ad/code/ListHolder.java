/*
 * Holds a pending list and a loaded list, both starting empty, plus an enabled flag that defaults
 * to false.
 */
package cn.ad.code;

import java.util.ArrayList;
import java.util.List;

public class ListHolder {

    public List pendingList;
    public List loadedList;
    public boolean enabled;

    public ListHolder() {
        this.pendingList = new ArrayList();
        this.loadedList = new ArrayList();
    }
}
