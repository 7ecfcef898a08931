package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class NativeExpressAD {
    public final Context context;
    public final ADSize size;
    public final String posId;
    public final NativeExpressADListener listener;
    public VideoOption videoOption;

    public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.size = size;
        this.posId = posId;
        this.listener = listener;
    }

    public void setVideoOption(VideoOption videoOption) {
        this.videoOption = videoOption;
    }

    /**
     * Always delivers at least one view, even for count 0, and never calls onNoAD.
     */
    public void loadAD(int count) {
        List<NativeExpressADView> views = new ArrayList<NativeExpressADView>();
        for (int i = 0; i < Math.max(count, 1); i++) {
            views.add(new NativeExpressADView(context, posId, listener));
        }
        listener.onADLoaded(views);
    }

    public interface NativeExpressADListener {
        void onADLoaded(List<NativeExpressADView> views);

        void onNoAD(AdError error);

        void onRenderSuccess(NativeExpressADView view);

        void onRenderFail(NativeExpressADView view);

        void onADExposure(NativeExpressADView view);

        void onADClicked(NativeExpressADView view);
    }
}
