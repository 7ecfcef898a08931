/* Stand-in for the Kuaishou ad SDK, com.kwad.sdk.api: only what the plug-in uses. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import com.kwad.sdk.api.model.AdExposureFailedReason;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import standin.StandInView;

public class KsNativeAd {
    public final long posId;
    public int ecpm;
    public int interactionType = 1;
    public int materialType = 2;
    public String productName;
    public String appName;
    public String adDescription;
    public String actionDescription;
    public String appIconUrl;
    public final List<KsImage> imageList = new ArrayList<KsImage>();
    public KsImage videoCoverImage = new KsImage();
    public long bidEcpm = -1;
    public long lossBidEcpm = -1;
    public int exposureFailedCode = -1;
    public AdExposureFailedReason exposureFailedReason;
    public KsAppDownloadListener downloadListener;
    public VideoPlayListener videoPlayListener;
    public AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);
    }

    public interface VideoPlayListener {
        void onVideoPlayReady();

        void onVideoPlayStart();

        void onVideoPlayPause();

        void onVideoPlayResume();

        void onVideoPlayComplete();

        void onVideoPlayError(int what, int extra);
    }

    public KsNativeAd(long posId) {
        this.posId = posId;
        this.productName = String.valueOf(posId);
    }

    public String getProductName() {
        return productName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAdDescription() {
        return adDescription;
    }

    public String getActionDescription() {
        return actionDescription;
    }

    public String getAppIconUrl() {
        return appIconUrl;
    }

    public String getAppVersion() {
        return null;
    }

    public long getAppPackageSize() {
        return 0;
    }

    public String getCorporationName() {
        return null;
    }

    public String getIntroductionInfoUrl() {
        return null;
    }

    public String getPermissionInfo() {
        return null;
    }

    public String getPermissionInfoUrl() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }

    public int getMaterialType() {
        return materialType;
    }

    public List<KsImage> getImageList() {
        return imageList;
    }

    public KsImage getVideoCoverImage() {
        return videoCoverImage;
    }

    public int getVideoWidth() {
        return 0;
    }

    public int getVideoHeight() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public View getVideoView(Context context, KsAdVideoPlayConfig config) {
        return StandInView.create(context, StandInView.KUAISHOU, "Kuaishou video");
    }

    public int getECPM() {
        return ecpm;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setDownloadListener(KsAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setVideoPlayListener(VideoPlayListener listener) {
        videoPlayListener = listener;
    }

    public void registerViewForInteraction(Activity activity, ViewGroup container, Map<View, Integer> clickViews, AdInteractionListener listener) {
        registerViewForInteraction(container, new ArrayList<View>(clickViews.keySet()), listener);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        this.listener = listener;
        for (View view : clickViews) {
            view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (KsNativeAd.this.listener != null) {
                        KsNativeAd.this.listener.onAdClicked(v, KsNativeAd.this);
                    }
                }
            });
        }
        if (container.isAttachedToWindow()) {
            if (listener != null) {
                listener.onAdShow(this);
            }
            return;
        }
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                if (KsNativeAd.this.listener != null) {
                    KsNativeAd.this.listener.onAdShow(KsNativeAd.this);
                }
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setBidEcpm(long bidEcpm, long lossBidEcpm) {
        this.bidEcpm = bidEcpm;
        this.lossBidEcpm = lossBidEcpm;
    }

    public void reportAdExposureFailed(int code, AdExposureFailedReason reason) {
        exposureFailedCode = code;
        exposureFailedReason = reason;
    }
}
