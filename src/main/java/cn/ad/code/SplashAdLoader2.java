/*
 * Fetches a splash ad through the com.qq.e SplashAD without showing it, and later shows it into
 * the container while tracking the hosting Activity. loadAd clamps the entry's cacheTime into a
 * 0–5000 ms timeout. It then picks how to build the SplashAD from the built-in plugin version.
 * Bidding reports, validity and interaction type all read the created SplashAD, so loadAd must run
 * before those calls.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Map;

public class SplashAdLoader2 extends AdViewController2 {

    public SplashAD splashAd;
    public List adList;
    public ViewGroupRef tracker;

    public ActivityObserver monitorListener;

    public SplashAdLoader2(Context context, AdInfo adInfo, AdContract contract, AdResultListener listener) {
        super(context, adInfo, contract, listener);
        // The observer is created once and reused; showSplash only sets its activity name and
        // registers it.
        this.monitorListener = new SplashActivityObserver(this);
    }

    @Override
    public String getTag() {
        return SplashAdLoader2.class.getSimpleName();
    }

    @Override
    public void loadAd() {
        final Context context = this.context;
        final AdInfo adInfo = this.adItem;
        final SplashAdListenerWrapper splashAdListenerWrapper = new SplashAdListenerWrapper(this);
        AdSdkUtils.reportEvent2(context, adInfo.title, adInfo.imageUrl);
        // The cast to int happens before clamping. Examples: cacheTime 8000 gives 5000, -1 gives
        // 0, and 3000 stays 3000.
        final int timeout = (int) adInfo.cacheTime;
        int spTime;
        if (timeout <= 5000) {
            if (timeout < 0) {
                spTime = 0;
            } else {
                spTime = timeout;
            }
        } else {
            spTime = 5000;
        }
        // Versions 1 to 1239 take the reflective path, and both inner branches do the same thing
        // there. A version of 0 or less, or 1240 and above, uses the public constructor.
        int pluginVersion = BiddingUtils.getBuiltInPluginVersion();
        if (pluginVersion > 0) {
            if (pluginVersion > 1140) {
                if (pluginVersion >= 1240) {
                    this.splashAd = new SplashAD(this.context, adInfo.description, splashAdListenerWrapper, spTime);
                } else {
                    this.splashAd = this.createSplashAd(context, adInfo, splashAdListenerWrapper, spTime);
                }
            } else {
                this.splashAd = this.createSplashAd(context, adInfo, splashAdListenerWrapper, spTime);
            }
        } else {
            this.splashAd = new SplashAD(this.context, adInfo.description, splashAdListenerWrapper, spTime);
        }
        // fetchAdOnly loads the ad without displaying it; display happens in showSplash.
        this.splashAd.fetchAdOnly();
    }

    @Override
    public void showSplash() {
        try {
            final ViewGroup container = this.getContainer();
            if (this.splashAd != null) {
                // When loading never created the ad, showing is skipped, but the activity tracking
                // below still runs.
                this.splashAd.showAd(container);
            }
            final Activity activityFromView = this.getActivityFromView(container);
            // The observer is registered only when an Activity can be resolved from the container.
            // Any exception in this method is swallowed.
            if (activityFromView != null) {
                this.tracker = new ViewGroupRef(activityFromView);

                this.monitorListener.activityName = activityFromView.getClass().getName();
                LifecycleObservers.dispatcher.addEntry(monitorListener);
            }
        } catch (Exception ex) {
        }
    }

    // Tries the Context constructor first, then falls back to the Activity one.
    public final SplashAD createSplashAd(final Context context, final AdInfo adInfo, final SplashADListener splashADListener, final int timeout) {
        SplashAD splashAD;
        try {
            // The first attempt uses a (Context, View, String, SplashADListener, int) constructor,
            // with this.context and a null View.
            final Constructor<SplashAD> declaredConstructor = SplashAD.class.getDeclaredConstructor(Context.class, View.class, String.class, SplashADListener.class, Integer.TYPE);
            declaredConstructor.setAccessible(true);
            splashAD = declaredConstructor.newInstance(this.context, null, adInfo.description, splashADListener, timeout);
            if (splashAD != null) {
                return splashAD;
            }
        }
        catch (final Exception ex) {
        }
        // Reached when the first constructor is missing or throws.
        splashAD = null;
        try {
            final Constructor<SplashAD> declaredConstructor2 = SplashAD.class.getDeclaredConstructor(Activity.class, View.class, String.class, SplashADListener.class, Integer.TYPE);
            declaredConstructor2.setAccessible(true);
            // The second attempt uses the Activity signature. If context is not an Activity,
            // newInstance throws, the exception is caught, and null is returned.
            splashAD = declaredConstructor2.newInstance(context, null, adInfo.description, splashADListener, timeout);
        }
        catch (final Exception ex) {
        }
        return splashAD;
    }

    @Override
    public Object getAdObject() {
        return this.splashAd;
    }

    @Override
    public void reportBiddingSuccess(Map extraInfo) {
        BiddingUtils.reportBiddingWin(this.splashAd, extraInfo);
    }

    @Override
    public void reportBiddingFail(Map extraInfo) {
        BiddingUtils.reportBiddingLoss(this.splashAd, extraInfo);
    }

    @Override
    public boolean isValid() {
        try {
            // When the ad exists, its own isValid decides. A throw or a missing ad falls back to
            // the base class check.
            if (this.splashAd != null) {
                return this.splashAd.isValid();
            }
        } catch (final Throwable t) {
        }
        return super.isValid();
    }

    @Override
    public int getAdType() {
        return 2;
    }

    @Override
    public int getEcpm() {
        return super.getEcpm();
    }

    @Override
    public int getInteractionType() {
        // The interaction type is derived from the created SplashAD, not from the ad entry.
        return BiddingUtils.checkApkInstalled(splashAd);
    }

}
