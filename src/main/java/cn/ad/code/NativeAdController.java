package cn.ad.code;

import android.app.Activity;

import java.util.List;

public class NativeAdController extends ClickTrackingHost implements AdCallbackHost {
    public Activity activity;

    // 事件监听器
    public RewardListener adListener;

    // 广告状态变量
    public boolean shownFlag;          // 广告是否已显示
    public boolean renderedFlag = false;      // 广告是否已渲染
    public boolean muteFlag;           // 静音状态标志

    // 可见性追踪器
    public final AdAreaInfo viewabilityTracker = clickInfo;

    public ExposureAdView videoPlayer;

    // 处理器和追踪器
    public final AdClickHandler exposureMonitor; // 点击处理器
    public ErrorCallback adEventListener = null;  // 广告事件监听器

    public final AdEventTracker adPlayer;

    public VideoStateListener videoListener;

    // 广告信息相关
    public AdInfo adInfo;
    public AdData adData;

    public boolean visibleFlag;       // 广告是否可见

    // 尺寸信息
    public int width;                 // 广告宽度
    public int height;                // 广告高度

    // 广告交互相关
    public List clickViews;               // 可点击视图列表

    /**
     * 构造函数
     *
     * @param activity           宿主Activity
     * @param splashAdInfo       广告信息
     * @param splashAd           广告实体
     * @param splashAdListener   广告事件监听器
     * @param actionListener     广告交互监听器
     * @param clickListener      广告点击监听器
     * @param splashEventListener 广告事件监听器
     */
    public NativeAdController(Activity activity, AdInfo splashAdInfo, AdData splashAd,
                             RewardListener splashAdListener,
                             AdStateCallback actionListener,
                             ViewBindCallback clickListener,
                             ErrorCallback splashEventListener) {
        this.shownFlag = false;
        this.clickViews = null;
        this.width = 0;
        this.height = 0;
        this.activity = activity;
        this.adInfo = splashAdInfo;
        this.adData = splashAd;
        this.adEventListener = splashEventListener;
        this.muteFlag = AdUtils.isValidAd(splashAd);
        this.adListener = splashAdListener;

        // 初始化点击处理器，传递广告信息
        this.exposureMonitor = new AdClickHandler(splashAd);
        exposureMonitor.setActivity(activity);

        // 初始化广告播放器，传递广告信息和可视化追踪器
        this.adPlayer = new AdEventTracker(splashAd, viewabilityTracker);

        // 设置处理器的广告监听器
        exposureMonitor.setAdListener(adPlayer);
        exposureMonitor.setClickListener(new NativeClickListener(this, clickListener));
        exposureMonitor.setAdCallback(actionListener);
    }

    public static boolean setVisibleFlag(NativeAdController controller, boolean visible) {
        controller.visibleFlag = visible;
        return visible;
    }

    public static boolean setRenderedFlag(NativeAdController controller, boolean rendered) {
        controller.renderedFlag = rendered;
        return rendered;
    }

    /**
     * 广告展示回调
     */
    public final void onAdShown() {
        if (!this.shownFlag) {
            this.shownFlag = true;

            // 触发广告事件监听器
            if (this.adListener != null) {
                this.adListener.onAdShow();
            }

            // 上报曝光事件
            this.adPlayer.reportImpression();
            // 记录本次展示
            SdkInitializer2.state.manager.markShown(this.adInfo.description);

            if (exposureMonitor != null) {
                exposureMonitor.notifyRandomSuccess();
            }
        }
    }

    public void onVideoPrepared() {
        onAdShown();
    }

    /**
     * 广告错误回调
     * @param errorCode 错误码
     * @param detailCode 详细错误码
     * @param errorMsg 错误信息
     */
    public void onAdError(int errorCode, int detailCode, String errorMsg) {
        // 上报错误
        if(AdUtils.hasVideo(this.adData)) {
            if(this.adPlayer != null) {
                this.adPlayer.reportVideoPlayError();
            }
        }

        if (this.adEventListener != null) {
            this.adEventListener.onFailed(errorCode, errorMsg);
        }

        // 触发广告事件监听器
        if (this.adListener != null) {
            this.adListener.onError(1, errorCode, errorMsg);
        }
    }
}
