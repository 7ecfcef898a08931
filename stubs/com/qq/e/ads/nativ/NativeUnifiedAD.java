package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class NativeUnifiedAD {
    public final Context context;
    public final String posId;
    public final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * At least one ad, even for count 0.
     */
    public void loadData(int count) {
        List<NativeUnifiedADData> ads = new ArrayList<NativeUnifiedADData>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            ads.add(new NativeUnifiedADData(posId));
        }
        listener.onADLoaded(ads);
    }
}
