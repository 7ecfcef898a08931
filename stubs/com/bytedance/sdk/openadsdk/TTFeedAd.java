package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

public class TTFeedAd implements TTNativeAd {

    public final String codeId;

    public final int index;

    private final AdSlot slot;

    private final View adView;

    private MediationExpressRenderListener renderListener;

    private VideoAdListener videoListener;

    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface VideoAdListener {
        void onVideoLoad(TTFeedAd ad);

        void onVideoError(int code, int extra);

        void onVideoAdStartPlay(TTFeedAd ad);

        void onVideoAdPaused(TTFeedAd ad);

        void onVideoAdComplete(TTFeedAd ad);

        void onVideoAdContinuePlay(TTFeedAd ad);

        void onProgressUpdate(long current, long duration);
    }

    TTFeedAd(Context context, AdSlot slot, int index) {
        this.slot = slot;
        this.codeId = slot.getCodeId();
        this.index = index;
        adView = new StandInAdView(context, new StandInAdView.Events() {
            public void shown(View view) {
                if (renderListener != null) {
                    renderListener.onAdShow();
                }
                if (videoListener != null) {
                    videoListener.onVideoLoad(TTFeedAd.this);
                    videoListener.onVideoAdStartPlay(TTFeedAd.this);
                }
            }

            public void clicked(View view) {
                if (renderListener != null) {
                    renderListener.onAdClick();
                }
            }

            public void closed(View view) {
                if (dislikeCallback != null) {
                    dislikeCallback.onSelected(0, "close", false);
                }
            }
        });
    }

    public String getTitle() {
        return "stand-in ad " + codeId + " #" + index;
    }

    public String getDescription() {
        return "stand-in description " + codeId;
    }

    public String getButtonText() {
        return "open";
    }

    public TTImage getIcon() {
        return new TTImage("https://example.com/" + codeId + "/icon.png");
    }

    public List<TTImage> getImageList() {
        List<TTImage> images = new ArrayList<TTImage>();
        images.add(new TTImage("https://example.com/" + codeId + "/" + index + ".png"));
        return images;
    }

    public int getImageMode() {
        return 3;
    }

    public int getInteractionType() {
        return 2;
    }

    public View getAdView() {
        return adView;
    }

    public void setExpressRenderListener(MediationExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setVideoAdListener(VideoAdListener listener) {
        videoListener = listener;
    }

    /**
     * The listener is dropped in this stub, so no download events arrive; the SDK reports app
     * download progress to it.
     */
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Always succeeds here; the SDK can report a render failure.
     */
    public void render() {
        if (renderListener != null) {
            renderListener.onRenderSuccess(adView, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight(), true);
        }
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) {
            return;
        }
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        listener.onAdClicked(view, TTFeedAd.this);
                    }
                });
            }
        }
        if (creativeViews != null) {
            for (View view : creativeViews) {
                view.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View view) {
                        listener.onAdCreativeClick(view, TTFeedAd.this);
                    }
                });
            }
        }
        // onAdShow fires at once here, unlike the SDK, which reports it on exposure.
        listener.onAdShow(this);
    }

    public MediationBaseManager getMediationManager() {
        return new MediationBaseManager();
    }

    public void destroy() {
        renderListener = null;
        videoListener = null;
        dislikeCallback = null;
    }
}
