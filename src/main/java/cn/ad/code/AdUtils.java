package cn.ad.code;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.ads.nativ.NativeAd;
import cn.jy.ad.sdk.jyapi.JyAdNative;
import cn.jy.ad.sdk.model.AdCode;

public class AdUtils {
    public static String activityClassName;
    public static String rewardActivityClassName;
    public static String fileProviderName;
    public static String fileProviderAuthority;
    public static String notificationBuilderName;
    public static ConfigStore store;

    public static ListenerWrapper wrapListener(Object listener) {
        return new ListenerWrapper(listener instanceof IJySDKListener ? (IJySDKListener) listener : null);
    }

    public static void dispatch(Object[] args) {
        try {
            Context context = (Context) args[0];
            Object adapter = wrapLoadListener(args[args.length - 1]);
            Pair pair = adapter != null
                    ? AdListenerFactory.createAdPair(new Object[]{context, args[1], adapter})
                    : AdListenerFactory.createListenerPair(args);
            AdSlotConfig slot = (AdSlotConfig) pair.first;
            if (slot != null && !(pair.second instanceof EmptyListener)) {
                submit(new AdRequestCallback(slot.codeId, (AdResultCallback2) pair.second), new SlotStrategyTask(context, slot));
            }
        } catch (Throwable ignored) {
        }
    }

    public static Object wrapLoadListener(Object listener) {
        if (listener instanceof JyAdNative.SplashAdLoadListener) {
            return new JySplashAdapter((JyAdNative.SplashAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.BannerAdLoadListener) {
            return new BannerAdListenerAdapter((JyAdNative.BannerAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.InterstitialAdLoadListener) {
            return new InterstitialListenerAdapter((JyAdNative.InterstitialAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.RewardVideoAdLoadListener) {
            return new JyRewardVideoAdapter((JyAdNative.RewardVideoAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.FullScreenVideoAdLoadListener) {
            return new FullScreenAdLoader((JyAdNative.FullScreenVideoAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.FeedAdLoadListener) {
            return new FeedAdCallbackAdapter((JyAdNative.FeedAdLoadListener) listener);
        } else if (listener instanceof JyAdNative.NativeExpressAdLoadListener) {
            return new ExpressAdCallbackAdapter((JyAdNative.NativeExpressAdLoadListener) listener);
        }
        return null;
    }

    public static void render(Context context, NativeAdData data, NativeViewBinder binder) {
        try {
            FrameLayout root = new FrameLayout(context);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            View media = data.getVideoView();
            if (media != null) {
                content.addView(media);
            }
            TextView title = new TextView(context);
            title.setText(data.getTitle());
            content.addView(title);
            TextView desc = new TextView(context);
            desc.setText(data.getDesc());
            content.addView(desc);
            root.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            CloseButtonView close = new CloseButtonView(context, null);
            close.setOnClickListener(new RenderCloseListener(binder));
            int size = AdSdkUtils.dp2px(context, 20);
            root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            List views = new ArrayList();
            views.add(content);
            binder.registerViews(root, views);
        } catch (Throwable e) {
            binder.onRenderFailed();
        }
    }

    public static AdSlotConfig createSlotConfig(AdCode adCode) {
        AdSlotConfig config = new AdSlotConfig();
        config.codeId = adCode.getCodeId();
        config.count = 1;
        return config;
    }

    public static NativeAd.UnionType toUnionType(int type) {
        NativeAd.UnionType[] types = NativeAd.UnionType.values();
        return type >= 0 && type < types.length ? types[type] : null;
    }

    public static boolean checkStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public static synchronized ConfigStore getStore(Context context) {
        if (store == null) {
            store = new ConfigStore(context.getApplicationContext());
        }
        return store;
    }

    public static String getValue(Context context, String key) {
        return getStore(context).readValue(key);
    }

    public static void saveString(Context context, String key, String value) {
        getStore(context).getStore().putParam(key, value).isReady();
    }

    public static void remove(Context context, String key) {
        getStore(context).getStore().setParam(key).isReady();
    }

    public static void submit(ResultCallback3 callback, AbstractAdView task) {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        dispatcher.callback = callback;
        dispatcher.adProvider = task;
        ThreadPools.getCachedExecutor().execute(new RequestRunnable(dispatcher, task));
    }

    public static boolean hasConsent(Context context) {
        return !SpConfig.isLimitPersonalAds();
    }

    public static void reportEvent(Context context, int code, AdInfo adInfo, String errorCode, String message, Map durations) {
        try {
            JSONObject event = new JSONObject();
            event.put(ReportKeys.EVENT_CODE, code);
            if (adInfo != null && adInfo.getJsonObject() != null) {
                event.put(ReportKeys.EVENT_DATA, adInfo.getJsonObject());
            }
            event.put(ReportKeys.ERROR_CODE, errorCode);
            event.put(ReportKeys.ERROR_MESSAGE, message);
            if (durations != null) {
                for (Object key : durations.keySet()) {
                    event.put(String.valueOf(key), durations.get(key));
                }
            }
            MessageProcessor.instance.enqueue(event);
        } catch (Exception ignored) {
        }
    }

    public static void reportShow(Context context, AdInfo adInfo, BaseSelector selector, AdItem2 item) {
        reportEvent(context, 2000, adInfo, null, null, null);
        if (selector != null) {
            selector.reportError(1, item);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, BaseSelector selector, AdItem2 item) {
        reportEvent(context, 3000, adInfo, null, null, null);
    }

    public static void reportShow(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 2000, adInfo, null, null, null);
        if (flags != null) {
            flags.setAt(code, 2);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 3000, adInfo, null, null, null);
        if (flags != null) {
            flags.setAt(code, 1);
        }
    }
}
