package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class AdViewBase extends FrameLayout {
    public final Context context;
    public AdViewConfig config;
    public AdHolder adItem;
    public AdData slotConfig;
    public AdViewController controller;
    public AdViewListener2 viewInteractionListener;
    public AdActionListener viewLoadListener;
    public List clickViews;
    public boolean exposed;
    public boolean hasDisplayed;
    public ActivityObserver lifecycleObserver;

    public AdViewBase(Context context, AdViewConfig config, AdHolder holder) {
        super(context);
        this.context = context;
        this.config = config;
        this.adItem = holder;
        if (holder instanceof AdSlot2) {
            AdSlot2 slot = (AdSlot2) holder;
            this.slotConfig = slot.getAdData();
            if (slot.nativeAd != null) {
                slot.nativeAd.setStatusChangeListener(new ButtonStatusCallback(slot, this));
            }
        }
    }

    public AdViewBase(Context context, AdViewConfig config, AdHolder holder, boolean banner) {
        this(context, config, holder);
    }

    public void setViewLoadListener(AdActionListener listener) {
        this.viewLoadListener = listener;
    }

    public void setViewInteractionListener(AdViewListener2 listener) {
        this.viewInteractionListener = listener;
    }

    public AdViewListener2 getViewInteractionListener() {
        return viewInteractionListener;
    }

    public Activity getActivity() {
        return AdViewUtils.getActivityFromView(this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = getActivity();
        if (activity != null && lifecycleObserver == null) {
            lifecycleObserver = new ActivityLifecycleCallbacks(this);
            lifecycleObserver.activityName = activity.getClass().getName();
            LifecycleObservers.dispatcher.addEntry(lifecycleObserver);
        }
    }

    public void handleResult(boolean success) {
        if (viewLoadListener != null) {
            viewLoadListener.onStateChanged(success);
        }
    }

    public void setClickViews(List views) {
        this.clickViews = views;
        notifyExpose();
    }

    public void notifyExpose() {
        if (exposed) {
            return;
        }
        exposed = true;
        if (clickViews == null) {
            clickViews = new ArrayList();
            clickViews.add(this);
        }
        if (viewInteractionListener != null) {
            viewInteractionListener.onExpose(this, clickViews);
        }
    }

    public void notifyInteraction() {
        if (viewInteractionListener != null) {
            viewInteractionListener.onClick();
        }
    }

    public void onDisplay() {
        destroy();
    }

    public void setStatus(int status, String buttonText) {
    }

    public void onPause() {
        if (controller != null && controller.videoView != null) {
            controller.videoView.setPlayEnabled(false);
        }
    }

    public void onResume() {
        if (controller != null && controller.videoView != null) {
            controller.videoView.setPlayEnabled(true);
        }
    }

    public void pause() {
        onPause();
    }

    public void resume() {
        onResume();
    }

    public void stop() {
        onPause();
    }

    public void detach() {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void reset() {
        if (controller != null) {
            controller.release();
        }
        controller = null;
        removeAllViews();
        clickViews = null;
    }

    public void release() {
        reset();
        viewInteractionListener = null;
        viewLoadListener = null;
    }

    public void destroy() {
        if (lifecycleObserver != null) {
            LifecycleObservers.dispatcher.removeEntry(lifecycleObserver);
            lifecycleObserver = null;
        }
        release();
        detach();
    }
}
