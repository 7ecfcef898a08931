/*
 * A native express ad wrapping one AdData from an AdDataLoader. The constructor wires an
 * AdEventTracker, an AdClickHandler and a TouchClickListener around one shared AdAreaInfo, then
 * pre-caches the video when it applies. registerViewForInteraction attaches the ad to a host
 * ViewGroup through an AdWebView whose lifecycle calls onViewShown and onViewHidden, and it
 * installs click and touch listeners. Most getters read AdData fields, and getVideoView lazily
 * builds an AdViewController for video or spinner ads. destroy releases the web view and the
 * controller and nulls the helpers, so the null-checking methods do nothing afterwards.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExpressAdImpl extends AbstractNativeAd implements AdDataSource, AdViewListener {
    public final AdData adData;
    public AdClickHandler clickHandler;
    public AdEventTracker eventTracker;
    /**
     * The same instance is handed to both the event tracker and the touch listener, so touch data
     * recorded by one is seen by the other.
     */
    public AdAreaInfo areaInfo = new AdAreaInfo();
    public TouchClickListener touchListener;
    public VideoStateListener stateListener;
    public boolean playing = false;
    public boolean completed = false;
    public ViewGroup container;
    public List clickViews;
    /**
     * Set once from the slot's layoutType and the ad data. It makes getCreativeType report 3, lets
     * getVideoView build a view without a video, and turns on exposure tracking.
     */
    public final boolean spinnerStyle;

    public final boolean hasVideo;
    public boolean impressionSent;
    public SpinnerAdView spinnerView = null;
    /**
     * Registered with GlobalRegistry in onViewHidden for this ad's data, unless the Tracker is
     * disabled.
     */
    public DownloadCallback downloadCallback = new DownloadStatusCallback(this);
    public ExposureAdView exposureView;
    public AdViewController viewController;

    public final AdDataLoader loader;

    /**
     * The steps run in order: logo info is written into the data before it is stored, and the
     * tracker exists before the click handler is given it as its ad listener. reportExposure runs
     * last because it reads loader.adInfo and hasVideo, which are set only above.
     */
    public ExpressAdImpl(AdDataLoader adLoaderInfo, AdData nativeAdData) {
        this.loader = adLoaderInfo;

        nativeAdData.setLogoInfo(AdDataLoader.getLogoInfo(adLoaderInfo));

        this.adData = nativeAdData;
        this.exposureView = new ExposureAdView();

        this.spinnerStyle = AdUtils.isSpinnerStyle(adLoaderInfo.adInfo.layoutType, nativeAdData);
        this.hasVideo = AdUtils.hasVideo(nativeAdData);

        this.eventTracker = new AdEventTracker(nativeAdData, this.areaInfo);
        this.clickHandler = new AdClickHandler(nativeAdData);
        this.touchListener = new TouchClickListener(this, this.areaInfo, adLoaderInfo);
        this.clickHandler.setAdListener(this.eventTracker);
        this.clickHandler.setClickListener(new AdClickCallback(this, adLoaderInfo));
        reportExposure(nativeAdData);
    }

    /**
     * A static setter that returns the value it set, so callers can use it inside an expression.
     */
    public static boolean setPlaying(ExpressAdImpl ad, boolean playing) {
        ad.playing = playing;
        return playing;
    }

    // Pre-caches the video file when the slot type is 2 and the ad has a video
    public final void reportExposure(AdData data) {
        AdInfo info = this.loader.adInfo;
        if (info == null || info.typeCode != 2 || !hasVideo) {
            return;
        }

        String str = data.recordInfo.url;
        FileCacheManager.instance.download(1, str, null);
    }

    @Override
    public void reportBiddingFail(Map map) {
        AdEventTracker adEventTracker = this.eventTracker;
        if (adEventTracker != null) {
            adEventTracker.reportLossNotice(map);
        }
    }

    @Override
    public void reportBiddingSuccess(Map map) {
        AdEventTracker adEventTracker = this.eventTracker;
        if (adEventTracker != null) {
            adEventTracker.reportWinNotice(map);
        }
    }

    /**
     * Only the first AdWebView child is released and removed, because the loop stops at it. The
     * release is posted to the UI thread, while the removal happens at once on the calling thread.
     */
    @Override
    public void destroy() {
        if (this.container != null) {
            int i = 0;
            while (true) {
                if (i >= this.container.getChildCount()) {
                    break;
                }
                View childAt = this.container.getChildAt(i);
                if (childAt instanceof AdWebView) {
                    AdWebView webView = (AdWebView) childAt;
                    AdUtils.runOnUiThread(new WebViewReleaser(webView));
                    this.container.removeView(webView);
                    break;
                }
                i++;
            }
            this.container = null;
        }
        AdViewController controller = this.viewController;
        if (controller != null) {
            controller.release();
        }
        // Nulled after release so a second destroy, or a later getVideoView, does not reuse a
        // released controller.
        this.viewController = null;
        this.stateListener = null;
        this.eventTracker = null;
        this.touchListener = null;
        this.clickHandler = null;
        super.destroy();
    }

    @Override
    public int getSourceType() {
        return 1;
    }

    @Override
    public Bitmap getAdLogo() {
        return AdUtils.getLogoBitmap(adData);
    }

    @Override
    public String getAppName() {
        return adData.appName;
    }

    @Override
    public long getAppPackageSize() {
        return this.adData.packageSize;
    }

    @Override
    public String getAppVersion() {
        return this.adData.appVersion;
    }

    @Override
    public String getButtonText() {
        return super.getButtonText();
    }

    /**
     * Spinner-style ads always report 3; for example, data with creativeType 2 and spinnerStyle
     * set returns 3.
     */
    @Override
    public int getCreativeType() {
        int creativeType = this.adData.creativeType;
        return this.spinnerStyle ? 3 : creativeType;
    }

    @Override
    public String getDesc() {
        return this.adData.description;
    }

    @Override
    public String getDescriptionUrl() {
        return this.adData.descriptionUrl;
    }

    @Override
    public String getDeveloperName() {
        return this.adData.developerName;
    }

    @Override
    public int getHeight() {
        return this.adData.height;
    }

    @Override
    public String getHtmlSnippet() {
        return this.adData.htmlSnippet;
    }

    @Override
    public String getIconUrl() {
        return AdUtils.getIconUrl(this.adData);
    }

    @Override
    public String getIcpNumber() {
        return this.adData.icpNumber;
    }

    /**
     * Returns the first image URL, or null when the list is null or empty.
     */
    @Override
    public String getImageUrl() {
        List list = this.adData.imageUrls;
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (String) list.get(0);
    }

    @Override
    public List getImageUrls() {
        return this.adData.imageUrls;
    }

    @Override
    public int getInteractionType() {
        return AdUtils.getInteractionType(this.adData);
    }

    @Override
    public NativeAdHost getHost() {
        return null;
    }

    @Override
    public int getRenderMode() {
        return 0;
    }

    @Override
    public double getBidPrice() {
        return this.adData.ecpm;
    }

    @Override
    public String getPermissionsInfo() {
        return this.adData.permissionsInfo;
    }

    @Override
    public Map getPermissionsMap() {
        return this.adData.permissionsMap;
    }

    @Override
    public String getPermissionsUrl() {
        return this.adData.permissionsUrl;
    }

    @Override
    public String getPrivacyUrl() {
        return this.adData.privacyUrl;
    }

    @Override
    public AdData getAdData() {
        return this.adData;
    }

    @Override
    public String getTitle() {
        return this.adData.title;
    }

    @Override
    public int getUnionType() {
        return AdUnionTypeHelper.adTypeFromParams(this.loader.adInfo);
    }

    /**
     * The record's height wins when positive, then the ad's height, then the slot's. For example,
     * ad height 480 and record height 720 give 720, and both zero give adInfo.height.
     */
    @Override
    public int getVideoHeight() {
        int i = this.adData.height;

        AdRecordInfo recordInfo = this.adData.recordInfo;
        if (recordInfo != null && recordInfo.height > 0) {
            i = recordInfo.height;
        }
        return i > 0 ? i : this.loader.adInfo.height;
    }

    @Override
    public String getVideoUrl() {
        AdRecordInfo recordInfo = this.adData.recordInfo;
        return recordInfo != null ? recordInfo.url : null;
    }

    /**
     * Returns null unless the ad has a video or is spinner-style. The controller and its
     * FrameLayout are built once, so later calls return the same container. The listeners and the
     * container are set before render(false), and DelayedViewRunnable is posted to run after the
     * frame is attached.
     */
    @Override
    public View getVideoView() {
        if (hasVideo || spinnerStyle) {
            if (this.viewController == null) {
                FrameLayout frameLayout = new FrameLayout(this.loader.context);
                Context context = this.loader.context;
                AdData adSlotInfo = this.adData;
                AdViewController newController = new AdViewController(context);

                this.viewController = newController;
                newController.adSlot = adSlotInfo;

                // Spinner ads get a SpinnerAdView added as a controller listener and also kept in
                // spinnerView.
                if (this.spinnerStyle) {
                    SpinnerAdView spinner = new SpinnerAdView(6, adSlotInfo);
                    this.spinnerView = spinner;
                    this.viewController.addListener(spinner);
                }
                AdViewController controller = this.viewController;
                controller.fullScreenListener = new VisibilityClickBinder(this);

                controller.videoListener = new ExpressVideoListener(this);
                controller.container = frameLayout;
                controller.render(false);
                frameLayout.post(new DelayedViewRunnable(this, frameLayout));
            }
            return this.viewController.container;
        }
        return null;
    }

    @Override
    public int getVideoWidth() {
        // Same rule as getVideoHeight: the record's width wins when positive, then the ad's, then
        // the slot's.
        int i = this.adData.width;

        AdRecordInfo recordInfo = this.adData.recordInfo;
        if (recordInfo != null && recordInfo.width > 0) {
            i = recordInfo.width;
        }
        return i > 0 ? i : this.loader.adInfo.width;
    }

    @Override
    public int getWidth() {
        return this.adData.width;
    }

    /**
     * For spinner ads, exposure tracking is stopped with false. Download-status registration then
     * happens unless the Tracker is disabled.
     */
    @Override
    public void onViewHidden(View view) {
        if (view == null) return;

        if (this.spinnerStyle) {
            ExposureAdView exposure = this.exposureView;
            if (exposure != null) {
                exposure.stopTracking(false);
            }
        }
        if (!Tracker.instance.disabled) {
            GlobalRegistry.registry.register(this.adData, this.downloadCallback);
        }
    }

    @Override
    public void onViewShown(View view) {
        if (view == null) return;

        // The work is posted to the view's queue, so it runs after the current layout or dispatch
        // pass rather than inline.
        view.post(new DeferredViewRunnable(this, view));
    }

    /**
     * If the package is already installed, this only marks the status as open. Otherwise it needs
     * both a package name and a download URL; landing parameters are built from the ad data the
     * first time, and the registry pauses that download.
     */
    @Override
    public void pauseAppDownload() {
        if (tryOpenApp()) {
            return;
        }
        AdClickHandler adClickHandler = this.clickHandler;
        if (adClickHandler != null && adClickHandler.adData != null
                && !TextUtils.isEmpty(adClickHandler.adData.packageName) && !TextUtils.isEmpty(adClickHandler.adData.downloadUrl)) {
            if (adClickHandler.landingInfo == null) {
                AdData data = adClickHandler.adData;
                adClickHandler.saveLandingParams(data.downloadUrl, data.packageName);
            }
            GlobalRegistry.registry.pause(adClickHandler.landingInfo);
        }
    }

    @Override
    public void pauseVideo() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void resumeVideo() {
    }

    /**
     * Mirrors pauseAppDownload, but asks the registry to resume the download.
     */
    @Override
    public void resumeAppDownload() {
        if (tryOpenApp()) {
            return;
        }
        AdClickHandler adClickHandler = this.clickHandler;
        if (adClickHandler != null && adClickHandler.adData != null
                && !TextUtils.isEmpty(adClickHandler.adData.packageName) && !TextUtils.isEmpty(adClickHandler.adData.downloadUrl)) {
            if (adClickHandler.landingInfo == null) {
                AdData data = adClickHandler.adData;
                adClickHandler.saveLandingParams(data.downloadUrl, data.packageName);
            }
            GlobalRegistry.registry.resume(adClickHandler.landingInfo);
        }
    }

    @Override
    public void setVideoListener(VideoStateListener listener) {
        this.stateListener = listener;
    }

    /**
     * The string picks an event rather than an id. "close" reports a close, "skip" reports the
     * skip event with the common parameters and sends it, and any other value, or a call after
     * destroy, does nothing.
     */
    @Override
    public void setAdUnitId(String str) {
        if (this.eventTracker != null) {
            if ("close".equals(str)) {
                this.eventTracker.reportClose();
            } else if ("skip".equals(str)) {
                AdEventTracker adEventTracker = this.eventTracker;
                AdUtils.reportEvent(adEventTracker.findEvent("skip"), adEventTracker.addCommonParams(adEventTracker.buildBaseParams()));
                adEventTracker.sendEvents(new String[]{"skip"});
            }
        }
    }

    @Override
    public void setListener(PlayStateListener stateListener) {
        AdClickHandler adClickHandler = this.clickHandler;
        if (adClickHandler != null) {
            adClickHandler.stateHolder.listener = stateListener;
        }
    }

    /**
     * Any interaction type other than 2 always shows the detail text. For downloads, status 1
     * shows open, 4 shows the progress prefix plus the percent (progress 35 gives prefix + "35%"),
     * 8 completed, 16 paused and 32 failed. Any other status sets text only when none is set yet.
     */
    @Override
    public void updateButtonText() {
        int interactionType = AdUtils.getInteractionType(this.adData);
        if (interactionType != 2) {
            this.buttonText = StatusText.getDetailText();
            return;
        }
        int status = this.downloadStatus;
        int progress = this.progress;
        if (status == 1) {
            if (StatusText.openText.isEmpty()) {
                StatusText.openText = "";
            }
            this.buttonText = StatusText.openText;
        } else if (status == 4) {
            this.buttonText = StatusText.getProgressPrefix() + progress + "%";
        } else if (status == 8) {
            this.buttonText = StatusText.getCompletedText();
        } else if (status == 16) {
            if (StatusText.pausedText.isEmpty()) {
                StatusText.pausedText = "";
            }
            this.buttonText = StatusText.pausedText;
        } else if (status == 32) {
            this.buttonText = StatusText.getFailedText();
        } else if (TextUtils.isEmpty(this.buttonText)) {
            if (interactionType == 2 && !TextUtils.isEmpty(this.adData.appName)) {
                if (StatusText.downloadText.isEmpty()) {
                    StatusText.downloadText = "";
                }
                this.buttonText = StatusText.downloadText;
            } else {
                this.buttonText = StatusText.getDetailText();
            }
        }
    }

    /**
     * Marks the status as 1 when the package is installed, which updateButtonText shows as the
     * open text and which makes pause and resume do nothing more.
     */
    public final boolean tryOpenApp() {
        if (AdUnionTypeHelper.isPackageInstalled(this.loader.context, this.adData.packageName)) {
            this.downloadStatus = 1;
            return true;
        }
        return false;
    }

    /**
     * Returns without changes when the view's Activity is invalid. The first existing AdWebView
     * child is reused, or a new one is added, so repeated calls do not stack web views; that view
     * reports its lifecycle back through this listener.
     */
    @Override
    public void registerViewForInteraction(ViewGroup viewGroup, List list, List list2, FrameLayout.LayoutParams layoutParams) {
        Activity activity = AdViewUtils.getActivityFromView(viewGroup);
        AdWebView webView;
        AdWebView webView2;
        if (ActivityTracker.isActivityInvalid(activity)) {
            return;
        }
        int childCount = viewGroup.getChildCount();
        int i = 0;
        while (true) {
            if (i >= childCount) {
                webView = null;
                break;
            }
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof AdWebView) {
                webView = (AdWebView) childAt;
                break;
            }
            i++;
        }
        if (webView == null) {
            AdWebView newWebView = new AdWebView(viewGroup.getContext());
            webView2 = newWebView;
            viewGroup.addView(newWebView);
        } else {
            webView2 = webView;
        }
        webView2.setViewLifeCycleListener(this);
        this.container = viewGroup;
        this.clickViews = list;
        AdClickHandler adClickHandler = this.clickHandler;

        // Each registration gives the click handler a new DownloadStatusCallback bound to this ad.
        adClickHandler.downloadRecord = new DownloadStatusCallback(this);

        adClickHandler.setActivity(activity);
        List lstClickViews = this.clickViews;
        if (lstClickViews != null && !lstClickViews.isEmpty()) {
            // For click-restricted ads, template 1040 with exactly one click view gets touch on
            // the container and a click on that view, in touch mode 2. Other restricted layouts
            // get both listeners on each click view. Unrestricted ads also make the whole
            // container touchable and clickable.
            if (AdUtils.isClickRestricted(this.adData)) {
                boolean z = AdUtils.getTemplateId(this.adData) == 1040;
                if (z && this.clickViews.size() == 1) {
                    this.touchListener.touchMode = 2;
                    ViewGroup viewGroup2 = this.container;
                    if (viewGroup2 != null) {
                        viewGroup2.setOnTouchListener(this.touchListener);
                    }
                    ((View) this.clickViews.get(0)).setOnClickListener(this.touchListener);
                } else {
                    for (View view : (List<View>) this.clickViews) {
                        view.setOnTouchListener(this.touchListener);
                        view.setOnClickListener(this.touchListener);
                    }
                }
            } else {
                for (View view2 : (List<View>) this.clickViews) {
                    view2.setOnTouchListener(this.touchListener);
                    view2.setOnClickListener(this.touchListener);
                }
                ViewGroup viewGroup3 = this.container;
                if (viewGroup3 != null) {
                    viewGroup3.setOnTouchListener(this.touchListener);
                    this.container.setOnClickListener(this.touchListener);
                }
            }
        }
        // Creative views get only a click listener, a CreativeClickListener, not the touch
        // listener.
        if (list2 != null && !list2.isEmpty()) {
            Iterator it = list2.iterator();
            while (it.hasNext()) {
                ((View) it.next()).setOnClickListener(new CreativeClickListener(this));
            }
        }
        // The exposure tracker's anchor is the first click view, falling back to the first
        // creative view; it may stay null if both lists are empty.
        if (this.spinnerStyle) {
            View view3 = null;
            List list3 = this.clickViews;
            if (list3 != null && !list3.isEmpty()) {
                view3 = (View) this.clickViews.get(0);
            }
            if (view3 == null && list2 != null && !list2.isEmpty()) {
                view3 = (View) list2.get(0);
            }
            ExposureAdView exposure = this.exposureView;
            if (exposure != null) {
                AdData adSlotInfo = this.adData;

                exposure.adContainer = viewGroup;
                exposure.adView = view3;
                exposure.adData = adSlotInfo;
            }
        }
    }
}
