package cn.ad.code;

import android.content.Context;

/**
 * Holds the context and configuration; subclasses report their ad type.
 */
public abstract class AdAdapterBase {
    public final Context context;
    public final AdConfig config;

    public AdAdapterBase(Context context, AdConfig config) {
        this.context = context;
        this.config = config;
    }

    public abstract int getAdType();
}
