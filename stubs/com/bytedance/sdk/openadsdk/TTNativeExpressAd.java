package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTNativeExpressAd {

    public final String codeId;

    public final int index;

    private final AdSlot slot;

    private final View expressView;

    private ExpressAdInteractionListener listener;

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot, int index) {
        this.slot = slot;
        this.codeId = slot.getCodeId();
        this.index = index;
        expressView = new StandInAdView(context, new StandInAdView.Events() {
            public void shown(View view) {
                if (listener != null) {
                    listener.onAdShow(view, getInteractionType());
                }
            }

            public void clicked(View view) {
                if (listener != null) {
                    listener.onAdClicked(view, getInteractionType());
                }
            }

            public void closed(View view) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                }
            }
        });
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignored in this stub; the SDK reports app download progress to this listener.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Never fails here, unlike the SDK.
     */
    public void render() {
        if (listener != null) {
            listener.onRenderSuccess(expressView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        }
    }

    public View getExpressAdView() {
        return expressView;
    }

    public int getInteractionType() {
        return 2;
    }

    public void destroy() {
        listener = null;
        dislikeCallback = null;
    }
}
