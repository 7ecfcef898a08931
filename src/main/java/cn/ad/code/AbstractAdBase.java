package cn.ad.code;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for ad loaders that receive a slot result and build a waterfall to load it. The callback
 * passed in must implement AdCallback2 or be null, or the cast throws ClassCastException.
 */
public abstract class AbstractAdBase implements AdResultCallback2 {
    public final Context context;
    public final AdCallback2 callback;
    public ViewGroupRef activityRef;
    public final List pendingItems = new ArrayList();

    public AbstractAdBase(Context context, AdCallbackBase callback) {
        // The application context is stored so the loader does not keep an Activity through this
        // field; a null context stays null.
        this.context = context == null ? null : context.getApplicationContext();
        this.callback = (AdCallback2) callback;
        // Only an Activity context gets a ref, so getActivity returns null for any other context.
        if (context instanceof Activity) {
            this.activityRef = new ViewGroupRef(context);
        }
    }

    /**
     * Returns the Activity only while it is not finishing; otherwise null.
     */
    public Activity getActivity() {
        Object target = activityRef == null ? null : activityRef.getViewGroup();
        if (target instanceof Activity && !((Activity) target).isFinishing()) {
            return (Activity) target;
        }
        return null;
    }

    public abstract AdWaterfallManager createView(Context context, int type);

    public abstract int getType();

    public abstract void onSuccess(int type, Object value);

    public abstract void onFailed(int type, int platform, int code, String message);

    @Override
    public void onSuccess(String slotId, AdRecord record) {
        Activity activity = getActivity();
        // A live Activity is preferred for building views, with the application context as the
        // fallback.
        AdWaterfallManager waterfall = createView(activity != null ? activity : context, getType());
        // A null waterfall is reported as SDK_NO_AD_MATCH with platform 0, and nothing is loaded.
        if (waterfall == null) {
            AdErrorCode error = AdErrorCode.SDK_NO_AD_MATCH;
            onFailed(getType(), 0, error.code, error.message);
            return;
        }
        // The waterfall is kept in pendingItems for as long as it is loading; subclasses may clear
        // the list on failure.
        pendingItems.add(waterfall);
        waterfall.loadAds(slotId, record.extras);
    }

    @Override
    public void onError(String slotId, int code, String message) {
        onFailed(getType(), 0, code, message);
    }
}
