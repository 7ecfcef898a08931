package cn.ad.code;

import android.content.Context;

import java.util.List;

public class NativeAdLoader extends NativeBaseSelector {

    public NativeAdLoader(Context context, int width, NativeAdListener2 listener) {
        super(context, listener, width);
    }

    @Override
    public void onNativeAdLoaded(List list) {
        if (null != this.callback) {
            ((NativeAdListener2) this.callback).onNativeAdLoad(list);
        }
    }

    @Override
    public AdWaterfallManager createAdProvider(Context context, int adType) {
        return new NativeWaterfallManager(context, getLoadConfig(), new NativeProviderCallback(this, adType), adType);
    }

    @Override
    public int getAdType() {
        return 3;
    }
}
