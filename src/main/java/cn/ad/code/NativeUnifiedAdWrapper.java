/*
 * Wraps one native ad from the com.qq.e SDK so it can be shown and reported like other express
 * ads. The constructor decides video or image from pattern type 2 and builds an AdLoadingOverlay
 * on a NativeAdContainer. render fills title, description and button text, swaps in a MediaView
 * for video, binds the container, and for video binds playback options. The object receives its
 * own ad's events and media events and forwards them to ownerAd.callback as a NativeAdCallback,
 * skipping the call when that callback is null; bidding wins and losses go through BiddingUtils.
 */
package cn.ad.code;

import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 广点通原生自渲染广告
 */
public class NativeUnifiedAdWrapper extends ExpressAdBase implements NativeADEventListener, NativeADMediaListener {

    public final NativeUnifiedADData nativeData;
    /**
     * Fixed at construction, while render reads the pattern type again from nativeData.
     */
    public boolean isVideo;
    public final NativeAdRequest ownerAd;
    public final AdLoadingOverlay adView;
    /**
     * Created only by render for video ads; stays null otherwise.
     */
    public MediaView mediaView = null;

    public NativeUnifiedAdWrapper(NativeAdRequest adRequest, NativeUnifiedADData data) {
        ownerAd = adRequest;
        nativeData = data;
        isVideo = data.getAdPatternType() == 2;
        // Only image ads pass their image URL to the overlay; video ads pass null.
        String imgPath = isVideo ? null : data.getImgUrl();
        adView = new AdLoadingOverlay(adRequest.context, 2,
                new NativeAdContainer(adRequest.context), imgPath);
    }

    @Override
    public void reportBiddingSuccess(Map params) {
        BiddingUtils.reportBiddingWin(nativeData, params);
    }

    @Override
    public void reportBiddingFail(Map params) {
        BiddingUtils.reportBiddingLoss(nativeData, params);
    }

    @Override
    public void destroy() {
        // Parent cleanup runs first; a Throwable from the SDK's destroy is swallowed so it cannot
        // interrupt teardown.
        super.destroy();
        try {
            if (nativeData != null) {
                nativeData.destroy();
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void render() {

        // Layout params handed to bindAdToView: a 46 by 14 dp box at the bottom-end corner with 10
        // dp right and bottom margins, converted to pixels for the display density.
        final int width = AdSdkUtils.dp2px(ownerAd.context, 46);
        final int height = AdSdkUtils.dp2px(ownerAd.context, 14);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.END;
        layoutParams.rightMargin = AdSdkUtils.dp2px(ownerAd.context, 10);
        layoutParams.bottomMargin = AdSdkUtils.dp2px(ownerAd.context, 10);

        // Registered before binding so exposure, click and error events of this ad reach the
        // forwarding methods below.
        nativeData.setNativeAdEventListener(this);

        String title = nativeData.getTitle();
        String desc = nativeData.getDesc();
        String cta = nativeData.getButtonText();

        adView.setInfo(title, desc, cta);

        if (nativeData.getAdPatternType() == 2) {
            //对广告进行绑定
            mediaView = new MediaView(ownerAd.context);
            // The MediaView goes into the overlay before bindAdToView, so the bound container
            // already holds the view that bindMediaView plays into.
            adView.replaceContent(mediaView);
        }
        // The cast requires adView.parent to be a NativeAdContainer.
        nativeData.bindAdToView(ownerAd.context, (NativeAdContainer) adView.parent
                , layoutParams, adView.buttons, adView.views);
        // Video options: auto-play and the detail page are muted when adItem.enabled is false,
        // cover image and progress bar are shown, user control is off and the detail page is on.
        if (nativeData.getAdPatternType() == 2) {
            //如果是视频广告，对视频广告进行绑定
            VideoOption.Builder builder = new VideoOption.Builder();
            builder.setAutoPlayPolicy(1);
            //设置视频自动播放时，默认是否静音
            builder.setAutoPlayMuted(!ownerAd.adItem.enabled);
            //是否需要显示视频封面图
            builder.setNeedCoverImage(true);
            //是否需要显示视频进度条
            builder.setNeedProgressBar(true);
            //设置对视频是否允许用户手动控制播放状态
            builder.setEnableUserControl(false);
            // These two setters sit in their own try, so any Throwable they raise is swallowed and
            // bindMediaView still runs with the options set so far.
            try {
                //设置视频落地页自动播放时，是否静音
                builder.setDetailPageMuted(!ownerAd.adItem.enabled);
                //设置是否开启视频落地页
                builder.setEnableDetailPage(true);
            } catch (Throwable ignore) {
            }
            // mediaView is non-null here because the same pattern-type check created it above.
            nativeData.bindMediaView(mediaView, builder.build(), this);

        }
    }

    @Override
    public View getNativeExpressView() {
        return adView.parent;
    }

    @Override
    public boolean isValid() {
        // With no data the ad counts as valid; otherwise the SDK decides.
        return nativeData != null ? nativeData.isValid() : true;
    }

    @Override
    public double getPrice() {
        // ECPM from the SDK, or 0 without data.
        return nativeData != null ? nativeData.getECPM() : 0;
    }

    @Override
    public void onADExposed() {
        // The shown view reported is the overlay's container, the same view getNativeExpressView
        // returns.
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onAdShow(this, adView.parent);
        }
    }

    @Override
    public void onADClicked() {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onAdClick(this);
        }
    }

    @Override
    public void onADError(AdError adError) {
        // Errors are reported with ad type 2 and the SDK's code and message.
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onError(2, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    /**
     * Status, video init, loading, click and stop events are not forwarded.
     */
    @Override
    public void onADStatusChanged() {

    }

    @Override
    public void onVideoInit() {

    }

    @Override
    public void onVideoLoading() {

    }

    @Override
    public void onVideoReady() {
        // Video ready is reported as a render success with 0 width and height.
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onRenderSuccess(this, 0.0F, 0.0F);
        }

    }

    @Override
    public void onVideoLoaded(int i) {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoLoad(this);
        }
    }

    @Override
    public void onVideoStart() {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoStart(this);
        }
    }

    @Override
    public void onVideoPause() {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoPause(this);
        }
    }

    @Override
    public void onVideoResume() {
        // Resume is reported to the callback as onVideoContinue.
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoContinue(this);
        }
    }

    @Override
    public void onVideoCompleted() {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoComplete(this);
        }
    }

    @Override
    public void onVideoError(AdError adError) {
        AdCallbackBase callback = ownerAd.callback;
        if (callback != null) {
            ((NativeAdCallback) callback).onVideoError(this, adError.getErrorCode(), adError.getErrorMsg());
        }
    }

    @Override
    public void onVideoClicked() {

    }

    @Override
    public void onVideoStop() {

    }

    /**
     * Forwards resume to the SDK data, swallowing any Throwable it raises.
     */
    @Override
    public void resume() {
        try {
            if (nativeData != null) {
                nativeData.resume();
            }
        } catch (Throwable ignored) {
        }
    }
}
