/*
 * Base for ads that render a View into a container described by an AdContract, which every method
 * here casts to TouchTrackAdView. The constructor and showAd attach the container's overlay;
 * showAd then reaches renderAd through showSplash, which calls onRenderPrepare, adds the
 * subclass's createView result to the container from getParentContainer, then calls onRenderEnd
 * and onRenderStart. Load outcomes go to the callback as an AdResultListener. destroy sets
 * destroyed so later renderAd and showAd calls return at once, detaches the view and drops the
 * callback, ad item and extras.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class AdControllerBase extends AdItem2 implements ValidAd, ContainerProvider {
    public final AdContract adContainer;

    /**
     * A non-null adContainer must be a TouchTrackAdView or the cast throws; a null one makes
     * getAdView and getParentContainer return null.
     */
    public AdControllerBase(Context context, AdInfo item, AdContract adContainer, AdResultListener listener) {
        super(context, item, listener);
        getTag();

        this.adContainer = adContainer;

        if (adContainer != null) {
            ((TouchTrackAdView)adContainer).attachOverlay(context);
        }
    }

    @Override
    public AdCallback2 createListener() {
        return new DefaultAdCallback();
    }

    /**
     * Sends at most one outcome: loaded wins over a cache failure, which is sent as error code -1
     * with the ad type; if neither holds, nothing is sent.
     */
    @Override
    public void notifyLoadResult() {
        if (callback != null) {
            if (isLoaded()) {
                ((AdResultListener) callback).onAdLoaded(this);
            } else if (isCacheFailed()) {
                ((AdResultListener) callback).onError(getAdType(), -1, "splash cached error");
            }
        }
    }

    @Override
    public int getAdType() {
        return 0;
    }

    /**
     * Exceptions from createView, addView or onRenderEnd are swallowed, but onRenderStart still
     * runs whenever the ad is not destroyed.
     */
    public void renderAd() {
        if (destroyed) {
            return;
        }
        onRenderPrepare();
        try {
            View v = createView();
            // Adding only a parentless view avoids the IllegalStateException Android raises when a
            // child that already has a parent is added again, so a repeated render leaves the
            // existing view in place.
            if (v != null && getParentContainer() != null && v.getParent() == null) {
                getParentContainer().addView(v);
            }
            onRenderEnd();
        } catch (Exception e) {
        }
        onRenderStart();
    }

    public boolean isValid() {
        return isLoaded();
    }

    /**
     * A null container or a destroyed ad makes this a no-op; otherwise the container is attached
     * to the given group and its overlay re-attached with that group's context before rendering.
     */
    public void showAd(ViewGroup container) {
        if (destroyed || container == null) {
            return;
        }
        if (adContainer != null) {
            TouchTrackAdView token = (TouchTrackAdView) adContainer;
            token.attachTo(container, null);
            token.attachOverlay(container.getContext());
        }
        showSplash();
    }

    public void showSplash() {
        renderAd();
    }

    public ViewGroup getContainer() {
        return getAdView();
    }

    public Activity getActivityFromView(ViewGroup view) {
        return AdViewUtils.getActivityFromView(view);
    }

    public void onRenderStart() {
    }

    public void onRenderPrepare() {
    }

    public void onRenderEnd() {
    }

    public ViewGroup getAdView() {
        if (adContainer != null) {
            return ((TouchTrackAdView) adContainer).getRootView();
        }
        return null;
    }

    public abstract View createView();

    /**
     * Returns the object held by the container's overlayRef cast to ViewGroup, or null when there
     * is no container, no reference or an empty reference; with null, renderAd skips adding the
     * view.
     */
    public ViewGroup getParentContainer() {
        ViewGroup parentContainer = null;
        if (adContainer != null) {
          TouchTrackAdView adView = (TouchTrackAdView) adContainer;
            if (adView.overlayRef != null
                    && adView.overlayRef.get() != null) {
                parentContainer = (ViewGroup) adView.overlayRef.get();
            }
        }

        return parentContainer;
    }

    public String getTag() {
        return getClass().getSimpleName();
    }

    /**
     * Parent cleanup runs before the flag is set, and createView is called again to find the view
     * to detach. Any exception is swallowed, which also skips the null assignments after the step
     * that threw.
     */
    @Override
    public void destroy() {
        try {
            super.destroy();
            destroyed = true;
            //移除广告view
            View adView = createView();
            if (adView != null) {
                AdViewUtils.removeFromParent(adView);
            }

            callback = null;
            adItem = null;
            this.extras = null;
        } catch (Exception e) {/* nothing */}
    }

    /**
     * 获取广告容器的引用
     */
    @Override
    public AdContract getAdContainer() {
        return adContainer;
    }
}
