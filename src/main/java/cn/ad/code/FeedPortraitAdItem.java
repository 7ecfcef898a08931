/*
 * Wraps one Baidu portrait feed video response as a native ad item. The constructor builds a
 * FeedPortraitVideoView for the response, registers this object as its listener and starts
 * playback immediately. Player callbacks are relayed to adLoader.callback as NativeAdCallback
 * events, and bidding results go to BiddingReporter together with the response. getEcpm parses the
 * response's ECPM level.
 */
package cn.ad.code;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.FeedPortraitVideoView;
import com.baidu.mobads.sdk.api.IFeedPortraitListener;
import com.baidu.mobads.sdk.api.XAdNativeResponse;

import java.util.Map;

public class FeedPortraitAdItem extends BaseNativeAdItem implements View.OnClickListener, IFeedPortraitListener {
    // 视频视图，用于展示信息流广告视频
    public final FeedPortraitVideoView videoView;
    // 广告数据
    public final XAdNativeResponse adData;
    public final FeedPortraitAdLoader adLoader;

    /**
     * play() is called here, so playback starts before render attaches the click listener.
     */
    public FeedPortraitAdItem(FeedPortraitAdLoader adLoader, XAdNativeResponse adData) {
        this.adLoader = adLoader;
        this.adData = adData;

        // 初始化视频视图
        videoView = new FeedPortraitVideoView(FeedPortraitAdLoader.getContext(adLoader));
        // 设置是否使用下载框架
        videoView.setUseDownloadFrame(true);
        // 设置是否显示进度
        videoView.setShowProgress(true);
        // 设置进度背景颜色（黑色）
        videoView.setProgressBackgroundColor(Color.BLACK);
        // 设置进度条颜色（白色）
        videoView.setProgressBarColor(Color.WHITE);
        // 设置进度条高度（1dp）
        videoView.setProgressHeightInDp(1);
        // 设置信息流竖版视频监听器
        videoView.setFeedPortraitListener(this);
        // 设置广告数据
        videoView.setAdData(adData);
        // 开始播放广告视频
        videoView.play();
    }

    @Override
    public void reportBiddingFail(Map map) {
        BiddingReporter.reportFailureFromMap(adData, map);
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        BiddingReporter.reportSuccessFromMap(adData, map);
    }

    @Override
    public View getNativeExpressView() {
        return videoView;
    }

    @Override
    public int getAdType() {
        // The type comes from the loader's slot type rather than a fixed value.
        return adLoader.slotType;
    }

    @Override
    public boolean isValid() {
        // Always reports valid; no expiry is checked.
        return true;
    }

    @Override
    public int getEcpm() {

        // The level text is parsed as a decimal and truncated, for example "12.8" gives 12. A null
        // response, or null, blank or unparsable text, gives 0.
        try {
            // 检查是否可以获取当前广告的ecpm
            if (null != adData) {
                // 返回当前广告的ecpm
                String eCPM = adData.getECPMLevel();
                if (eCPM != null && !TextUtils.isEmpty(eCPM.trim())) {
                    return (int) Double.parseDouble(eCPM.trim());
                }
            }
        } catch (Exception e) {
        }

        return 0;
    }

    @Override
    public void onClick(View view) {
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onAdClick(this);
        }
    }

    /**
     * The centre play button is reported the same way as a click on the view.
     */
    @Override
    public void pauseBtnClick() {
        // 点击信息流竖版视频中间的大播放按钮
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onAdClick(this);
        }
    }

    @Override
    public void playCompletion() {
        // 播放完成
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onVideoComplete(this);
        }
    }

    /**
     * A playback error is reported with the REWARD_VIDEO_LOAD_FAIL code and message.
     */
    @Override
    public void playError() {
        // 播放出错回调
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onAdError(this, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.code, AdErrorCode.REWARD_VIDEO_LOAD_FAIL.message);
        }
    }

    @Override
    public void playPause() {
        // 播放暂停
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onVideoPause(this);
        }
    }

    /**
     * Rendering start raises two events in order, onVideoStart and then onAdShow with the video
     * view, so the show event follows playback and not render.
     */
    @Override
    public void playRenderingStart() {
        // 播放开始
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onVideoStart(this);
        }

        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onAdShow(this, videoView);
        }
    }

    @Override
    public void playResume() {
        // 从暂停状态恢复播放后回调
        if (adLoader.callback != null) {
            ((NativeAdCallback) adLoader.callback).onVideoContinue(this);
        }
    }

    /**
     * 渲染广告视图，设置点击监听器并恢复播放
     */
    @Override
    public void render() {
        // 设置点击监听器
        videoView.setOnClickListener(this);
        // render attaches the click listener and then calls resume on the view.
        videoView.resume();
    }
}
