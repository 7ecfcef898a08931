/*
 * Loader that hands each result to the callback's onAdLoaded first. Then, for a NativeAdData2
 * result, it moves the ad view into the container held by groupHolder and reports the show to the
 * SDK show manager. Results arrive through onResult, which passes them to dispatchAd. Reporting
 * needs an activity, taken from the loader, then from the container, then from ActivityTracker. If
 * none is found, the view is still added but no show is reported.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * 广告容器加载器 - 将广告视图注入到指定容器
 */
public class AdViewContainer extends AdChannelLoader {
    
    public final ViewGroupRef groupHolder;
    
    public AdViewContainer(Context context, ViewGroup container, AdCallback3 callback) {
        super(context, callback);
        this.groupHolder = new ViewGroupRef(container);
    }
    
    @Override
    public void dispatchAd(ExpressAd adResult) {
        AdCallbackBase adCallback = callback;
        if (adCallback != null && adResult != null) {
            // 分发到回调
            ((AdCallback3) adCallback).onAdLoaded(adResult);
        }
        
        if (adResult == null) {
            return;
        }
        
        // 只处理 NativeAdData2 类型的广告
        if (!(adResult instanceof NativeAdData2)) {
            return;
        }
        
        if (groupHolder == null) {
            return;
        }
        
        NativeAdData2 nativeAd = (NativeAdData2) adResult;
        ViewGroup container = (ViewGroup) groupHolder.getViewGroup();
        if (container == null) {
            return;
        }
        
        View adView = nativeAd.getAdView();
        if (adView == null) {
            return;
        }
        
        // 将广告视图添加到容器
        AdViewUtils.removeFromParent(adView);
        ViewGroup.LayoutParams params = adView.getLayoutParams();
        // A view without params of its own fills the container.
        if (params == null) {
            params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
        }
        container.addView(adView, params);
        
        // 获取 Activity
        Activity activity = null;
        if (getActivity() != null) {
            activity = getActivity();
        } else {
            activity = AdViewUtils.getActivityFromView(container);
        }
        
        if (activity == null) {
            // The tracked activity is stored in activityRef and read back through getActivity.
            Activity top = ActivityTracker.getActivitiesByReflect();
            if (top != null) {
                activityRef = new ViewGroupRef(top);
                activity = getActivity();
            }
        }
        
        if (activity != null) {
            ExpressAd adInfo = adResult;
            AdShowManager showManager = SdkManager.getInstance().getShowManager();
            if (showManager != null) {
                showManager.onAdShow(activity, AdUnionTypeHelper.asAdInfo(adInfo), 2);
            }
        }
    }
    
    @Override
    public void onResult(Object data) {
        // data must be an ExpressAd or null; any other type throws ClassCastException at this
        // cast.
        dispatchAd((ExpressAd) data);
    }
}
