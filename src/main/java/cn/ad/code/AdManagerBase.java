package cn.ad.code;

import android.content.Context;

import java.util.List;

public abstract class AdManagerBase extends AbstractAdCallback {
    public final int count;

    public AdManagerBase(Context context, AdCallbackBase callback, int count) {
        super(context, callback);
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public abstract void onAdsLoaded(List list);

    @Override
    public void onResult(Object value) {
        // Takes a List directly or unwraps an AdListHolder; any other value is ignored.
        if (value instanceof List) {
            onAdsLoaded((List) value);
        } else if (value instanceof AdListHolder) {
            onAdsLoaded(((AdListHolder) value).getAdList());
        }
    }
}
