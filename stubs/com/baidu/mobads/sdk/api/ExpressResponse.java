package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import standin.StandInView;

/* Stand-in for the Baidu ad SDK, com.baidu.mobads.sdk.api: only what the plug-in uses. */

public class ExpressResponse extends BiddingAd {
    public final Context context;
    public ExpressInteractionListener listener;
    public View adView;

    public interface ExpressInteractionListener {
        void onAdRenderSuccess(View view, float width, float height);

        void onAdRenderFail(View view, String reason, int code);

        void onAdExposed();

        void onAdClick();
    }

    public ExpressResponse(Context context, String adPlaceId, String appSid) {
        this.context = context;
        this.adPlaceId = adPlaceId;
        this.appSid = appSid;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Succeeds at once, sizing 0 by 0; the real SDK gives the rendered size.
     */
    public void render() {
        adView = new FrameLayout(context) {
            protected void onAttachedToWindow() {
                super.onAttachedToWindow();
                listener.onAdExposed();
            }
        };
        ((FrameLayout) adView).addView(StandInView.create(context, StandInView.BAIDU, "Baidu express"));
        adView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        listener.onAdRenderSuccess(adView, 0, 0);
    }

    public View getExpressAdView() {
        return adView;
    }
}
