package cn.ad.code;

import android.content.Context;

import cn.jy.ad.sdk.proto.Initializer;
import cn.jy.ad.sdk.proto.Manager;
import cn.jy.ad.sdk.proto.ValueSet;

/**
 * Exposes an AdSdkInitializer through the Initializer interface by forwarding every call
 * unchanged.
 */
public class InitializerAdapter implements Initializer {
    public final AdSdkInitializer initializer;

    public InitializerAdapter(AdSdkInitializer initializer) {
        this.initializer = initializer;
    }

    @Override
    public void init(Context context, ValueSet values) {
        initializer.init(context, values);
    }

    @Override
    public boolean isInitSuccess() {
        return initializer.isInitSuccess();
    }

    @Override
    public Manager getManager() {
        return initializer.getManager();
    }
}
