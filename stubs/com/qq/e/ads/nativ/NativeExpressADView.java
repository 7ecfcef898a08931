package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.pi.IBidding;
import java.util.Map;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class NativeExpressADView extends FrameLayout implements IBidding {
    public final String posId;
    public final NativeExpressAD.NativeExpressADListener listener;
    public NativeExpressMediaListener mediaListener;
    public int ecpm = -1;
    public boolean valid = true;
    public String apkInfoUrl;
    public Map<String, Object> winNotice;
    public Map<String, Object> lossNotice;
    public boolean destroyed;

    public NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.posId = posId;
        this.listener = listener;
        addView(StandInView.create(context, StandInView.GDT, "GDT express"));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NativeExpressADView.this.listener.onADClicked(NativeExpressADView.this);
            }
        });
    }

    public void setMediaListener(NativeExpressMediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    /**
     * Reports render success at once and never onRenderFail.
     */
    public void render() {
        listener.onRenderSuccess(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        listener.onADExposure(this);
    }

    public int getECPM() {
        return ecpm;
    }

    public boolean isValid() {
        return valid;
    }

    public String getApkInfoUrl() {
        return apkInfoUrl;
    }

    public void destroy() {
        destroyed = true;
    }

    @Override
    public void sendWinNotification(Map<String, Object> map) {
        winNotice = map;
    }

    @Override
    public void sendLossNotification(Map<String, Object> map) {
        lossNotice = map;
    }
}
