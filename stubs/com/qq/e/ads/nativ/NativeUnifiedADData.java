package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

import standin.StandInView;

/* Stand-in for the GDT ad SDK, com.qq.e: only what the plug-in uses. */

public class NativeUnifiedADData extends LiteAbstractAD {
    public int adPatternType = 1;
    public String title = "title";
    public String desc = "description";
    public String buttonText = "button";
    public String iconUrl;
    public String imgUrl;
    public NativeADEventListener eventListener;
    public NativeADMediaListener mediaListener;
    public NativeAdContainer container;
    public List<View> clickViews;
    public MediaView mediaView;
    public VideoOption videoOption;
    public boolean destroyed;
    public boolean resumed;

    public NativeUnifiedADData(String posId) {
        super(posId);
    }

    public int getAdPatternType() {
        return adPatternType;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setNativeAdEventListener(NativeADEventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Exposure is reported on binding, not when the SDK sees the ad on screen.
     */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<View> clickViews, List<View> customClickViews) {
        this.container = container;
        this.clickViews = clickViews;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventListener != null) {
                        eventListener.onADClicked();
                    }
                }
            });
        }
        if (eventListener != null) {
            eventListener.onADExposed();
        }
    }

    /**
     * Only adds a placeholder; media callbacks are never called.
     */
    public void bindMediaView(MediaView mediaView, VideoOption videoOption, NativeADMediaListener mediaListener) {
        this.mediaView = mediaView;
        mediaView.addView(StandInView.create(mediaView.getContext(), StandInView.GDT, "GDT video"));
        this.videoOption = videoOption;
        this.mediaListener = mediaListener;
    }

    public void resume() {
        resumed = true;
    }

    public void destroy() {
        destroyed = true;
    }
}
