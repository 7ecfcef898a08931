/*
 * Base native ad item that gives default answers for the feed interface (null text fields, zero
 * video sizes, no-op video and download controls). It holds the state subclasses update: download
 * status, progress, button text, listeners and a weak reference to the container view.
 * updateDownloadStatus recomputes the button text from the interaction type, status and progress,
 * then notifies the status listener. Every registerViewForInteraction overload funnels into the
 * four-argument form, which only replaces the stored view reference. destroy drops the listeners,
 * the view reference and the extras, and sets adState to -1.
 */
package cn.ad.code;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

abstract public class AbstractNativeAd extends AdItemBase implements AdExtraHolder, FeedDelegate, KeyValueStore {
    /**
     * Returned by getExtraInfo; unlike extras, destroy never clears it.
     */
    public final HashMap extraInfo = new HashMap<>();
    /**
     * Weak, so holding the ad does not keep the container alive; getAdView returns null once the
     * container is collected.
     */
    public WeakReference viewRef;
    public VideoSettings biddingListener;
    public StatusListener downloadListener;
    public ViewProvider dataCallback;
    public VoidCallback actionHandler;
    public int adType;
    public String buttonText;
    /**
     * 广告下载进度变化表示
     */
    public int progress = 0;
    /**
     * 广告下载状态变化表示
     */
    public int downloadStatus = 0;
    /**
     * Created on the first put; until then get2 returns null.
     */
    public Map extras;

    @Override
    public void put(String key, Object value) {
        if (extras == null) extras = new HashMap<>();
        extras.put(key, value);
    }

    @Override
    public Object get2(String key) {
        return extras != null ? extras.get(key) : null;
    }

    /**
     * 更新下载状态, 刷新按钮文本并通知下载回调
     *
     * @param newStatus 下载状态
     */
    public void updateDownloadStatus(int newStatus) {
        downloadStatus = newStatus;
        updateButtonText();
        if (downloadListener != null) downloadListener.onStatusChanged();
    }

    @Override
    public void destroy() {
        if (extras != null) extras.clear();
        if (viewRef != null) viewRef.clear();
        viewRef = null;
        if (biddingListener != null) biddingListener = null;
        if (downloadListener != null) downloadListener = null;
        if (dataCallback != null) dataCallback = null;
        actionHandler = null;
        adState = -1;
    }

    @Override
    public String getAdTitle() {
        return getTitle();
    }

    @Override
    public String getDescription() {
        return getDesc();
    }

    @Override
    public int getAdType() {
        return adType;
    }

    @Override
    public String getSourceName() {
        // The developer name is preferred, with a fallback to the app name; in this class both
        // return null unless a subclass overrides them.
        if (!TextUtils.isEmpty(this.getDeveloperName())) {
            return this.getDeveloperName();
        }
        return this.getAppName();
    }

    @Override
    public Bitmap getAdLogo() {
        return null;
    }

    @Override
    public String getAdLogoUrl() {
        return null;
    }

    @Override
    public View getAdView() {
        View out = null;
        try {
            // The referent can be collected between the check and the second get, so out may still
            // be null.
            if (viewRef != null && viewRef.get() != null) {
                out = (View) viewRef.get();
            }
        } catch (Exception ignored) {
        }
        return out;
    }

    @Override
    public void startVideo() {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void resumeVideo() {

    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    public VoidCallback getActionHandler() {
        return actionHandler;
    }

    @Override
    public String getVideoUrl() {
        return null;
    }

    @Override
    public View getVideoView() {
        return null;
    }

    @Override
    public void resumeAppDownload() {

    }

    @Override
    public void pauseAppDownload() {

    }

    @Override
    public boolean isValid() {
        return true;
    }

    @Override
    public String getButtonText() {
        // The text is computed lazily on first request; if it is still empty, a fixed fallback
        // label is returned.
        if (TextUtils.isEmpty(this.buttonText)) {
            this.updateButtonText();
        }

        return TextUtils.isEmpty(this.buttonText) ? "了解详情" : this.buttonText;
    }

    @Override
    public int getDownloadStatus() {
        return downloadStatus;
    }

    @Override
    public Map getPermissionsMap() {
        return null;
    }

    @Override
    public String getDeveloperName() {
        return null;
    }

    @Override
    public String getAppVersion() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public long getAppPackageSize() {
        return 0L;
    }

    @Override
    public Map getExtraInfo() {
        return extraInfo;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public String getPermissionsInfo() {
        return null;
    }

    @Override
    public String getPermissionsUrl() {
        return null;
    }

    @Override
    public String getPrivacyUrl() {
        return null;
    }

    @Override
    public String getDescriptionUrl() {
        return null;
    }

    /**
     * 根据广告的下载状态更新按钮文本显示
     */
    public void updateButtonText() {

        int action = this.getInteractionType();
        // Interaction types other than 2 always get the default text, whatever the download
        // status. For type 2 the status codes map as follows: 8 install, 4 progress, 32 resume, 16
        // redownload, 1 open.
        if (action != 2) {
            this.buttonText = StatusText.getDefaultText();
        } else {
            int appStatus = this.getDownloadStatus();
            int progress = this.getProgress();
            switch (appStatus) {
                case 8:
                    this.buttonText = StatusText.getInstallText();
                    break;
                case 4:
                    // Progress label plus percentage, e.g. progress 42 yields the prefix followed
                    // by "42%".
                    this.buttonText = StatusText.getProgressText() + progress + "%";
                    break;
                case 32:
                    this.buttonText = StatusText.getResumeText();
                    break;
                case 16:
                    // The StatusText labels are static, so a built-in default filled in here
                    // becomes visible to every ad.
                    if (StatusText.redownloadText.isEmpty()) {
                        StatusText.redownloadText = "重新下载";
                    }
                    this.buttonText = StatusText.redownloadText;
                    break;
                case 1:
                    if (StatusText.openText.isEmpty()) {
                        StatusText.openText = "立即打开";
                    }
                    this.buttonText = StatusText.openText;
                    break;
                default:
                    // An existing button text is kept. Empty text becomes the download label only
                    // when an app name is known; otherwise it gets the default.
                    if (TextUtils.isEmpty(this.buttonText)) {
                        if (action == 2 && !TextUtils.isEmpty(this.getAppName())) {
                            if (StatusText.downloadText.isEmpty()) {
                                StatusText.downloadText = "立即下载";
                            }
                            this.buttonText = StatusText.downloadText;
                        } else {
                            this.buttonText = StatusText.getDefaultText();
                        }
                    }
            }

        }
    }

    @Override
    public void setVideoListener(VideoStateListener listener) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews, FrameLayout.LayoutParams p) {
        // The old reference is cleared before it is replaced. clickViews, creativeViews and the
        // layout params are not used in this base implementation.
        if (viewRef != null) {
            try {
                viewRef.clear();
            } catch (Throwable ignored) {
            }
        }
        viewRef = new WeakReference(container);
    }

    @Override
    public void setViewBinder(ViewProvider listener) {
        dataCallback = listener;
    }

    @Override
    public void setAdType(int type) {
        adType = type;
    }

    @Override
    public void setVideoOption(VideoSettings listener) {
        biddingListener = listener;
    }

    @Override
    public void setStatusChangeListener(StatusListener listener) {
        this.downloadListener = listener;
    }

    @Override
    public void setDownloadDialogCallBack(VoidCallback actionHandler) {
        this.actionHandler = actionHandler;
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, View clickView) {
        // The single click view is wrapped in a list so the general overload can handle it.
        ArrayList clickViews = new ArrayList<>();
        clickViews.add(clickView);
        this.registerViewForInteraction(container, clickViews, null, null);
    }

    public void registerViewForInteraction(ViewGroup container, List clickViews) {
        this.registerViewForInteraction(container, clickViews, null, null);
    }

    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews) {
        this.registerViewForInteraction(container, clickViews, creativeViews, null);
    }
}
