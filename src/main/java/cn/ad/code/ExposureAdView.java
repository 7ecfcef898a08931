/*
 * Decides whether an ad container currently counts as exposed on screen and relays device sensor
 * readings as shake events for that ad. startTracking registers the view once with the
 * ExposureMonitor singleton and with a lifecycle observer keyed by the activity class name, and
 * stopTracking either pauses monitoring or fully detaches. isViewVisible is the check the monitor
 * relies on: it combines geometric visibility of adContainer with the tracking and blocked flags.
 * adData and adContainer must be set before tracking starts, because an invalid adData stops
 * startTracking and a null container means never visible.
 */
package cn.ad.code;

import android.app.Activity;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class ExposureAdView extends ExposureAdBase {
    /**
     * Guards against double registration; set by startTracking and cleared only by a full
     * stopTracking(false).
     */
    public boolean attached = false;
    public boolean tracking = false;
    public String activityName;
    /**
     * Set while the video is reported paused and cleared by the next sensor reading; while set,
     * isViewVisible answers false.
     */
    public boolean blocked = false;
    public ActivityObserver lifecycleCallback = null;
    public ViewShakeListener listener;
    public ViewGroup adContainer;
    public View adView;
    public AdData adData;

    /**
     * Returns early when already attached, when the activity is null or when AdUtils.isValidAd
     * rejects adData, so calling it twice registers nothing twice. Exceptions are swallowed, which
     * can leave the view attached without a lifecycle entry.
     */
    public void startTracking(Activity activity, ViewShakeListener listener) {
        try {
            if (attached || activity == null) {
                return;
            }
            if (!AdUtils.isValidAd(adData)) {
                return;
            }
            attached = true;
            activityName = activity.getClass().getName();
            this.listener = listener;

            if (attached) {
                tracking = true;
                ExposureMonitor.getInstance().track(this, true);
            }

            // The observer carries the activity class name so lifecycle events from other
            // activities can be told apart.
            lifecycleCallback = new InstallLifecycleListener(this);
            lifecycleCallback.activityName = activityName;
            LifecycleObservers.dispatcher.addEntry(lifecycleCallback);
        } catch (Exception ignored) {
        }
    }

    /**
     * With sub true only exposure monitoring pauses and the lifecycle entry stays, so tracking can
     * resume later; with sub false the view is fully detached and startTracking may run again.
     */
    public final void stopTracking(boolean sub) {
        if (!attached) {
            return;
        }
        tracking = false;
        ExposureMonitor.getInstance().track(this, false);

        if (!sub) {
            attached = false;
            LifecycleObservers.dispatcher.removeEntry(lifecycleCallback);
        }
    }

    @Override
    public boolean isViewVisible() {
        boolean hasExposed = false;
        // exposureEnabled comes from the base class and short-circuits every check below.
        if (!exposureEnabled) {
            return hasExposed;
        }
        if (adContainer != null && adContainer.isShown()) {
            Rect parentRect = new Rect();
            boolean visibility = adContainer.getGlobalVisibleRect(parentRect);
            // The visible rect must be as tall as the container, so a container partly scrolled
            // off vertically never counts as exposed.
            boolean sizeVisibility = parentRect.height() == adContainer.getHeight();
            if (sizeVisibility && visibility) {
                DisplayMetrics metrics = adContainer.getContext().getResources().getDisplayMetrics();
                Rect screenRect = new Rect(0, 0, metrics.widthPixels, metrics.heightPixels);
                sizeVisibility = Rect.intersects(parentRect, screenRect);
            }
            if (sizeVisibility && visibility) {
                Rect thisRect = new Rect();
                boolean thisVisibility = adContainer.getGlobalVisibleRect(thisRect);
                // The second pass needs the visible rect to cover the full measured width and
                // height, rejecting horizontal clipping too.
                boolean topVisibility = (thisRect.bottom - thisRect.top) >= (adContainer.getMeasuredHeight());
                boolean leftVisibility = (thisRect.right - thisRect.left) >= (adContainer.getMeasuredWidth());
                boolean lapVisible = (thisVisibility && topVisibility && leftVisibility);
                boolean shadowVisible = false;
                //获取可见区域的大小，不可见则不显示
                if (lapVisible) {
                    ViewGroup tempVg = adContainer;
                    View tempView = adContainer;

                    // Walks up the ancestors until the parent is no longer a ViewGroup; any
                    // ancestor that is not VISIBLE hides the ad.
                    while (tempVg.getParent() instanceof ViewGroup) {
                        tempVg = (ViewGroup) tempVg.getParent();
                        if (tempVg.getVisibility() != View.VISIBLE) {
                            shadowVisible = true;
                            break;
                        }

                        int indexOfOverlapChild = 0;
                        for (int i = 0; i < tempVg.getChildCount(); i++) {
                            if (tempVg.getChildAt(i) == tempView) {
                                indexOfOverlapChild = i;
                                break;
                            }
                        }

                        // Only siblings after the path child are checked, since they draw on top
                        // of it.
                        for (int i = indexOfOverlapChild + 1; i < tempVg.getChildCount(); i++) {
                            Rect globalVisibleRect = new Rect();
                            adContainer.getGlobalVisibleRect(globalVisibleRect);

                            View view = tempVg.getChildAt(i);
                            boolean overlaps = false;
                            Rect myRecct = new Rect();
                            boolean visible = view.getGlobalVisibleRect(myRecct);
                            if (view.getVisibility() == View.VISIBLE && visible) {
                                overlaps = Rect.intersects(globalVisibleRect, myRecct);
                            }
                            // The sibling's own visible area is compared with half of the
                            // container's visible area, not the area they share; e.g. a 300x200
                            // container (60000) is judged covered by an intersecting 200x160
                            // sibling (32000 >= 30000) but not by a 200x140 one (28000).
                            int globalArea = globalVisibleRect.width() * globalVisibleRect.height();
                            int overlapArea = myRecct.width() * myRecct.height();
                            float maxOverlapArea = globalArea * 0.5f;
                            if (globalArea > 0 && overlapArea > 0 && overlapArea >= maxOverlapArea && overlaps) {
                                shadowVisible = true;
                                break;
                            }
                        }

                        if (shadowVisible) {
                            break;
                        }
                        tempView = tempVg;
                    }
                }

                hasExposed = lapVisible && !shadowVisible;
            }
        }

        // Geometry alone is not enough: the view must also be tracking and not blocked.
        hasExposed = hasExposed && tracking && !blocked;
        return hasExposed;
    }

    @Override
    public float getPlayDuration() {
        float duration = 0;
        if (adData != null && adData.clickState != null) {
            duration = (float) adData.clickState.duration;
        }
        // A missing or zero duration falls back to 15, so a clickState with duration 0 reports
        // 15.0.
        return duration == 0.0F ? 15.0F : duration;
    }

    @Override
    public float getPlayRatio() {
        if (adData != null) {
            return adData.ratio;
        }
        return 0.0F;
    }

    @Override
    public void setVideoPaused(boolean paused) {
        // Pausing only blocks exposure; resuming resets adData's state rather than clearing
        // blocked, which stays set until the next sensor reading.
        if (paused) {
            blocked = true;
        } else if (adData != null) {
            adData.resetState();

        }
    }

    @Override
    public void onSensorValues(float[] values) {
        try {
            if (listener != null) {
                // Readings are scaled by 100 and truncated to int, so 9.81 becomes 981 and -0.057
                // becomes -5.
                int x = (int) (values[0] * 100f);
                int y = (int) (values[1] * 100f);
                int z = (int) (values[2] * 100f);

                // When clicks are restricted for this ad and an ad view exists, the shake is
                // reported on adView; otherwise on the container.
                if (adView != null && AdUtils.isClickRestricted(adData)) {
                    listener.onShake(adView, 2, x, y, z);
                } else if (adContainer != null) {
                    listener.onShake(adContainer, 2, x, y, z);
                }
            }
            // A failure above, such as an array shorter than three values, skips this line, so
            // blocked stays as it was.
            blocked = false;
        } catch (Throwable ignore) {
        }
    }
}
