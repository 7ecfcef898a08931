/*
 * Relays a media ad's events to eventListener. Load success and errors are handled by the base
 * class through reportEcpmAndResult and reportError. Every other event is dropped unless
 * isReportable() is true, and is then forwarded to eventListener as AdResultListener when it is
 * set. Shows and clicks are also reported through AdUtils with the base class's adInfo,
 * reportCallback and dataHolder.
 */
package cn.ad.code;

public class VideoAdEventForwarder extends AbstractAdObject implements AdResultListener {

    // 媒体广告对象
    public final AdContract mediaAd;

    public VideoAdEventForwarder(AdContract mediaAd, int adType) {
        super(adType);
        this.mediaAd = mediaAd;
    }

    @Override
    public void onAdLoaded(AdControllerBase result) {
        // Success is handled entirely by the base class.
        reportEcpmAndResult();
    }

    @Override
    public void onError(int code, int adType, String msg) {
        // 处理广告加载错误的回调
        reportError(code, adType, msg);
    }

    @Override
    public void onADTick(long millisUntilFinished) {
        // 处理广告计时器滴答事件的回调
        if (!isReportable()) {
            return;
        }

        if (eventListener != null) {
            ((AdResultListener) eventListener).onADTick(millisUntilFinished);
        }
    }

    /**
     * isAdBlocked is evaluated before fillAdParams and the click report run. The click is reported
     * either way, but forwarded only when that check returned true.
     */
    @Override
    public void onAdClicked() {
        // 处理广告被点击事件的回调
        if (!isReportable()) {
            return;
        }

        // 点击前先取得检查结果
        boolean adBlocked = AdUnionTypeHelper.isAdBlocked(adInfo);

        // 填充广告参数
        AdUnionTypeHelper.fillAdParams(mediaAd, adInfo);

        // 上报广告点击事件
        AdUtils.reportClick(SpConfig.appContext, adInfo, reportCallback, dataHolder);

        // 检查结果为真且存在事件监听器时，转发广告点击回调
        if (adBlocked && eventListener != null) {
            ((AdResultListener) eventListener).onAdClicked();
        }
    }

    @Override
    public void onAdDismiss() {
        // 处理广告被忽略事件的回调
        if (!isReportable()) {
            return;
        }

        if (eventListener != null) {
            ((AdResultListener) eventListener).onAdDismiss();
        }
    }

    @Override
    public void onAdExposure() {
        // 处理广告曝光事件的回调
        if (!isReportable()) {
            return;
        }

        if (eventListener != null) {
            ((AdResultListener) eventListener).onAdExposure();
        }
    }

    @Override
    public void onAdShow() {
        // 处理广告显示事件的回调
        if (!isReportable()) {
            return;
        }

        // 上报广告展示事件
        AdUtils.reportShow(SpConfig.appContext, adInfo, reportCallback, dataHolder);

        // The listener is notified only after the show report, which is sent even when no listener
        // is set.
        if (eventListener != null) {
            ((AdResultListener) eventListener).onAdShow();
        }
    }

    @Override
    public void onAdSkip() {
        // 处理广告跳过事件的回调
        if (!isReportable()) {
            return;
        }

        if (eventListener != null) {
            ((AdResultListener) eventListener).onAdSkip();
        }
    }
}
