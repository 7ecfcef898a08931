package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Handles ad clicks: reports the click, opens the target, and informs the click listener of the
 * result.
 */
public class AdClickHandler {
    public final AdData adData;
    public AdEventTracker session;
    public ViewBindCallback clickListener;
    public AdStateCallback adCallback;
    public WeakReference activityRef;
    public SerializableRecord landingInfo;
    public DownloadCallback downloadRecord;
    public final PlayStateHolder stateHolder = new PlayStateHolder();

    public AdClickHandler(AdData adData) {
        this.adData = adData;
    }

    public void setActivity(Activity activity) {
        // A null activity is ignored, so any earlier activity stays in place.
        if (activity != null) {
            activityRef = new WeakReference(activity);
        }
    }

    public void setAdListener(AdEventTracker tracker) {
        this.session = tracker;
    }

    public void setClickListener(ViewBindCallback listener) {
        this.clickListener = listener;
    }

    public void setAdCallback(AdStateCallback callback) {
        this.adCallback = callback;
    }

    public void notifyRandomSuccess() {
    }

    public void saveLandingParams(String url, String packageName) {
        // Maps the url to extra, the package to key, the app name to type and the icon to value.
        SerializableRecord record = new SerializableRecord();
        record.extra = url;
        record.key = packageName;
        record.type = adData.appName;
        record.value = adData.iconUrl;
        landingInfo = record;
    }

    /**
     * Tried in order: deeplink, app download for interaction type 2, in-app landing page for http
     * urls, then an external view intent. Returns false if none opens.
     */
    public boolean open(Context context) {
        if (!TextUtils.isEmpty(adData.deeplinkUrl) && new DeeplinkCallback(this).open(context, adData.deeplinkUrl, adData.packageName)) {
            return true;
        }
        if (AdUtils.getInteractionType(adData) == 2 && !TextUtils.isEmpty(adData.packageName)) {
            // Landing params are built only once; an earlier saveLandingParams call takes
            // precedence.
            if (landingInfo == null) {
                saveLandingParams(adData.downloadUrl, adData.packageName);
            }
            GlobalRegistry.registry.register(adData, downloadRecord);
            GlobalRegistry.registry.dispatch(landingInfo);
            return true;
        }
        // The landing page is used only when an activity class name is configured; otherwise the
        // url falls through to the view intent.
        if (AdSdkUtils.isHttpUrl(adData.clickUrl) && !TextUtils.isEmpty(AdUtils.activityClassName)) {
            LandingPageDelegate.open(context, adData.clickUrl);
            return true;
        }
        return !TextUtils.isEmpty(adData.clickUrl) && AdUnionTypeHelper.startViewIntent(context, null, adData.clickUrl);
    }

    public void onClick(View view) {
        // The click is reported before any open attempt, so it counts even if opening fails.
        if (session != null) {
            session.reportClick();
        }
        // The activity is held weakly. If it is gone, the clicked view's context is used; with
        // neither, the click counts as failed.
        Context context = activityRef != null ? (Context) activityRef.get() : null;
        if (context == null && view != null) {
            context = view.getContext();
        }
        LoadState state = new LoadState();
        state.loaded = context != null && open(context);
        state.failed = !state.loaded;
        // Playback is paused only when the target actually opened.
        if (state.loaded && stateHolder.listener != null) {
            stateHolder.listener.pause();
        }
        if (clickListener != null) {
            // The listener is told about both success and failure.
            clickListener.onViewBound(view, state);
        }
    }
}
