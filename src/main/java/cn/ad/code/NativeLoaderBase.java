package cn.ad.code;

import android.content.Context;

import java.util.List;

public abstract class NativeLoaderBase extends AdManagerBase {
    public String slotId;

    public NativeLoaderBase(Context context, int count, NativeAdListener2 listener) {
        super(context, listener, count);
    }

    @Override
    public void onSuccess(String slotId, AdRecord record) {
        // Stored before calling super, so createView reads the new slot id if super leads to it.
        this.slotId = slotId;
        super.onSuccess(slotId, record);
    }

    @Override
    public AdWaterfallManager createView(Context context, int type) {
        // The loader is built with the slot id as it stands when this is called.
        return new NativeWaterfallManager(context, getCount(), new DelayedAdLoader(slotId, (NativeAdListener2) callback), type);
    }

    @Override
    public void onAdsLoaded(List list) {
    }
}
