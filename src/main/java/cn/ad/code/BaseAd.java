/*
 * Base for ads that keep their loaded entries in one list, with title, description and
 * minimum-size fields for subclasses to fill.
 */
package cn.ad.code;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseAd extends AdItem2 implements DoubleCallback, AdListHolder {

    public int minHeight;
    public int minWidth;
    public String title;
    public String description;

    public BaseAd(Context context, AdInfo adInfo, AdCallbackBase callbackBase) {
        super(context, adInfo, callbackBase);
    }

    public final List items = new ArrayList();

    @Override
    public boolean hasItems() {
        // Counts as having items only if the parent check passes and the list is non-empty.
        return super.hasItems() && items != null && items.size() > 0;
    }

    public int getSize() {
        // Fixed-size ads report minWidth; others truncate getValue() to int, so 320.9 becomes 320.
        return isFixedSize() ? minWidth : (int) getValue();
    }

    @Override
    public List getAdList() {
        return items;
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first, then the list is emptied.
        super.destroy();
        if (items != null)
            items.clear();
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public void onShow(Map map) {

    }
}
