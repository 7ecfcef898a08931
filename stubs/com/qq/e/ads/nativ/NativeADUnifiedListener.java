package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public interface NativeADUnifiedListener {
    void onADLoaded(List list);

    void onNoAD(AdError error);
}
