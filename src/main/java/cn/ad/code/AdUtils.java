package cn.ad.code;

import android.database.Cursor;
import android.app.DownloadManager;
import android.app.Activity;
import android.Manifest;
import android.content.Context;
import java.io.File;
import android.media.MediaMetadataRetriever;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.net.Uri;
import android.graphics.Rect;
import android.util.Pair;
import android.view.Gravity;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jy.ad.sdk.IJySDKListener;
import cn.jy.ad.sdk.ads.CommonListener;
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

    /**
     * A listener that is not an IJySDKListener is wrapped as null.
     */
    public static ListenerWrapper wrapListener(Object listener) {
        return new ListenerWrapper(listener instanceof IJySDKListener ? (IJySDKListener) listener : null);
    }

    /**
     * Expects the context at args[0], slot data at args[1] and the listener last. Any Throwable,
     * including a bad cast, ends the call silently.
     */
    public static void dispatch(Object[] args) {
        try {
            Context context = (Context) args[0];
            Object listener = args[args.length - 1];
            // With no context, or an activity ActivityTracker reports invalid, only the error
            // callback runs. It is posted to the UI thread.
            if (listener instanceof CommonListener && (context == null || context instanceof Activity && ActivityTracker.isActivityInvalid((Activity) context))) {
                runOnUiThread(new ErrorCallbackTask((CommonListener) listener));
                return;
            }
            Object adapter = wrapLoadListener(listener);
            // Known JyAdNative listeners get an adapter and the three-element form. Anything else
            // passes the raw args.
            Pair pair = adapter != null
                    ? AdListenerFactory.createAdPair(new Object[]{context, args[1], adapter})
                    : AdListenerFactory.createListenerPair(args);
            AdSlotConfig slot = (AdSlotConfig) pair.first;
            // The load is submitted only when there is a slot config and a non-empty listener.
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

    /**
     * Only the content column goes in the view list, not the close button. Any failure reports
     * onRenderFailed instead.
     */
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
            close.setCloseSize(size);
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
        // Always requests a single ad.
        config.count = 1;
        return config;
    }

    /**
     * Maps an ordinal to UnionType. Out-of-range values such as -1 give null.
     */
    public static NativeAd.UnionType toUnionType(int type) {
        NativeAd.UnionType[] types = NativeAd.UnionType.values();
        return type >= 0 && type < types.length ? types[type] : null;
    }

    public static boolean checkStoragePermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Synchronized lazy singleton built on the application context. The first caller's context
     * decides the store.
     */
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

    /**
     * Runs the task on the cached pool, and the dispatcher pairs the callback with its task.
     */
    public static void submit(ResultCallback3 callback, AbstractAdView task) {
        CallbackDispatcher dispatcher = new CallbackDispatcher();
        dispatcher.callback = callback;
        dispatcher.adProvider = task;
        ThreadPools.getCachedExecutor().execute(new RequestRunnable(dispatcher, task));
    }

    /**
     * Depends only on the personal-ads limit; the context is not read.
     */
    public static boolean hasConsent(Context context) {
        return !SpConfig.isLimitPersonalAds();
    }

    /**
     * org.json drops a key whose value is null, so a null errorCode or message leaves that field
     * out. Duration entries become top-level keys and can overwrite earlier fields. Failures are
     * dropped.
     */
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
            // Also calls the selector's reportError with 1 on each show.
            selector.reportError(1, item);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, BaseSelector selector, AdItem2 item) {
        reportEvent(context, 3000, adInfo, null, null, null);
    }

    public static void reportShow(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 2000, adInfo, null, null, null);
        if (flags != null) {
            // A show marks flag 2 at code, and a click marks flag 1.
            flags.setAt(code, 2);
        }
    }

    public static void reportClick(Context context, AdInfo adInfo, int code, AdFlagChecker flags, NativeExpressAd ad) {
        reportEvent(context, 3000, adInfo, null, null, null);
        if (flags != null) {
            flags.setAt(code, 1);
        }
    }

    /**
     * Maps an id to the objects handed over for it. Every access locks the map itself.
     */
    public static final Map<String, List> handOver = new HashMap<String, List>();

    /**
     * Appends to the list for id, keeping duplicates.
     */
    public static void put(String id, Object value) {
        synchronized (handOver) {
            List values = handOver.get(id);
            if (values == null) {
                values = new ArrayList();
                handOver.put(id, values);
            }
            values.add(value);
        }
    }

    /**
     * Returns the first match in insertion order. A null or unknown id gives null.
     */
    public static <T> T get(String id, Class<T> type) {
        synchronized (handOver) {
            List values = id != null ? handOver.get(id) : null;
            if (values != null) {
                for (Object value : values) {
                    if (type.isInstance(value)) {
                        return type.cast(value);
                    }
                }
            }
            return null;
        }
    }

    public static RewardListener getRewardListener(String id) {
        return get(id, RewardListener.class);
    }

    public static void clearAll() {
        synchronized (handOver) {
            handOver.clear();
        }
    }

    /**
     * For kind 2, a valid cache already present yields an empty list. Otherwise at most one entry
     * comes back, only when limit > 0 and it matches type.
     */
    public static List queryEntries(String slotId, int limit, Class type, int kind) {
        List entries = new ArrayList();
        if (kind == 2) {
            if (AdHelper.getValidCache(slotId) != null) {
                return entries;
            }
            AdFactory.adHelper.getCacheTimestamp(slotId);
        }
        Object entry = AdHelper.getValidCache(slotId);
        if (limit > 0 && type.isInstance(entry)) {
            entries.add(entry);
        }
        return entries;
    }

    public static List loadCandidates(AdCacheEntry entry, AdLoadCallback callback) {
        List candidates = new ArrayList();
        List cached = (List) AdPool.INSTANCE.cache.get(entry.slotId);
        if (cached != null) {
            // Iterates a copy, so changes to the pool during the take do not disturb the loop.
            List items = new ArrayList(cached);
            for (int i = 0; i < items.size(); i++) {
                AdItem2 item = (AdItem2) items.get(i);
                Object taken = AdCacheRegistry.instance.get(item.context, item.adItem, callback, AdItem2.class);
                if (taken != null) {
                    candidates.add(taken);
                }
            }
        }
        return candidates;
    }

    public static void runOnUiThread(Runnable task) {
        AdViewUtils.getMainHandler().post(task);
    }

    public static void bindSource(Object ad, AdInfo slot) {
        if (ad instanceof KeyValueStore && slot != null) {
            ((KeyValueStore) ad).put("kc", slot);
        }
    }

    public static boolean hasVideo(AdData data) {
        return data != null && data.recordInfo != null && !TextUtils.isEmpty(data.recordInfo.url);
    }

    public static int getInteractionType(AdData data) {
        return data != null && !TextUtils.isEmpty(data.downloadUrl) ? 2 : 1;
    }

    public static boolean isSpinnerStyle(int style, AdData data) {
        return data != null && data.shake;
    }

    public static String getIconUrl(AdData data) {
        return data != null ? data.iconUrl : null;
    }

    public static Bitmap getLogoBitmap(AdData data) {
        return AdViewUtils.decodeBase64Bitmap(AdLogoLoader.getLogoUrl(1));
    }

    public static boolean isValidAd(AdData data) {
        return data != null && data.shake;
    }

    public static boolean isClickRestricted(AdData data) {
        return data != null && data.clickRestricted;
    }

    public static int getTemplateId(AdData data) {
        return data != null ? data.template : 0;
    }

    /**
     * Replaces each key literally with its URL-encoded value, so "p=__X__" with {__X__: "a b"}
     * gives "p=a%20b". A null value becomes "null". Overlapping keys depend on map order.
     */
    public static String fillMacros(String url, Map macros) {
        if (url == null || macros == null) {
            return url;
        }
        for (Object key : macros.keySet()) {
            url = url.replace(String.valueOf(key), Uri.encode(String.valueOf(macros.get(key))));
        }
        return url;
    }

    /**
     * Only attaches the macros to the event; nothing is sent here.
     */
    public static void reportEvent(TrackerEvent event, Map macros) {
        if (event != null) {
            event.macros = macros;
        }
    }

    public static void reportEventValue(TrackerEvent event, String key, String value) {
        Map macros = new HashMap();
        macros.put(key, value);
        reportEvent(event, macros);
    }

    public static int toLossCode(int type, int reason) {
        // Reason 1 maps to 102, reason 2 to 2, and anything else to 1.
        if (reason == 1) {
            return 102;
        }
        return reason == 2 ? 2 : 1;
    }

    public static void postWhenLaidOut(final View view, final Runnable task) {
        // A nonzero width counts as laid out. Otherwise the task waits for the first layout with a
        // width, then the listener removes itself so the task runs once.
        if (view.getWidth() > 0) {
            view.post(task);
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (view.getWidth() > 0) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    view.post(task);
                }
            }
        });
    }

    /**
     * A configured width wins, capped at the screen width. Otherwise the view width is used, or
     * the screen width when the view has none.
     */
    public static int computeWidth(Context context, AdViewConfig config, int viewWidth, float widthRatio, float heightRatio) {
        int screenWidth = DeviceUtils2.getScreenWidth(context);
        if (config != null && config.width > 0) {
            return Math.min(config.width, screenWidth);
        }
        return viewWidth > 0 ? viewWidth : screenWidth;
    }

    public static int computeViewWidth(Context context, AdViewConfig config, float portraitRatio, float landscapeRatio) {
        int screenWidth = DeviceUtils2.getScreenWidth(context);
        if (config != null && config.width > 0) {
            return Math.min(config.width, screenWidth);
        }
        // For example, a 1080 screen with a portrait ratio of 0.9 gives 972. The landscape ratio
        // is used when getOrientation returns 2.
        return (int) (screenWidth * (DeviceUtils2.getOrientation(context) == 2 ? landscapeRatio : portraitRatio));
    }

    public static int getAdType(AdDataSource source) {
        AdData data = source == null ? null : source.getAdData();
        return data == null ? 0 : data.style;
    }

    public static String getTitle(AdData data) {
        return data == null ? null : data.title;
    }

    public static String getDescription(AdData data) {
        return data == null ? null : data.description;
    }

    public static String getSourceText(AdData data) {
        return data == null ? null : data.appName;
    }

    public static String getMaterialUrl(AdData data) {
        if (data == null || data.imageUrls == null || data.imageUrls.isEmpty()) {
            return null;
        }
        return (String) data.imageUrls.get(0);
    }

    public static int getCreativeType(AdData data) {
        return data == null ? 0 : data.creativeType;
    }

    public static boolean isVideoAd(AdData data) {
        return data != null && data.recordInfo != null && !TextUtils.isEmpty(data.recordInfo.url);
    }

    public static boolean isTypeEnabled(int type, AdData data) {
        return data != null && data.interactType == type;
    }

    public static boolean isInteractive(AdData data) {
        return data != null && data.interactType != 0;
    }

    public static boolean isCountdownAllowed(AdData data) {
        return data != null && data.clickState != null;
    }

    public static boolean isDownloadAd(AdData data) {
        return data != null && !TextUtils.isEmpty(data.downloadUrl);
    }

    public static boolean isDeepLinkAd(AdData data) {
        return data != null && !TextUtils.isEmpty(data.deeplinkUrl);
    }

    public static String getButtonText(int status, String text, boolean shake) {
        return getButtonText(status, text, shake, 0);
    }

    public static String getButtonText(int status, String text, boolean shake, int actionType) {
        // Statuses 8 and 32 override the supplied text. Otherwise the text is used, and when it is
        // empty actionType 2 picks the default text and anything else the detail text.
        if (status == 8) {
            return StatusText.getInstallText();
        }
        if (status == 32) {
            return StatusText.getResumeText();
        }
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return actionType == 2 ? StatusText.getDefaultText() : StatusText.getDetailText();
    }

    public static void applyLayout(final ViewGroup host, AdData data, final int size, final Rect margins) {
        if (host == null) {
            return;
        }
        // Posted so the hit rect is read after layout.
        host.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < host.getChildCount(); i++) {
                    View child = host.getChildAt(i);
                    if (child instanceof CloseButtonLayout) {
                        Rect area = new Rect();
                        child.getHitRect(area);
                        // Grows the touch area by size / 2 on each side, so 20 adds 10 px, and
                        // then by the margins.
                        area.inset(-size / 2, -size / 2);
                        if (margins != null) {
                            area.left -= margins.left;
                            area.top -= margins.top;
                            area.right += margins.right;
                            area.bottom += margins.bottom;
                        }
                        // A host holds one TouchDelegate, so with several close buttons the last
                        // one wins.
                        host.setTouchDelegate(new TouchDelegate(area, child));
                    }
                }
            }
        });
    }

    /**
     * Returns null when there is no image url. The view fills the parent and its image loads in
     * the background.
     */
    public static View createAdView(Context context, AdData data, ViewGroup parent) {
        String url = getMaterialUrl(data);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        parent.addView(view, new ViewGroup.LayoutParams(-1, -1));
        AdStatInfo info = new AdStatInfo();
        info.url = url;
        info.loadInto(view);
        return view;
    }

    /**
     * Reads frame 0 from the locally cached file only, returning null when none is cached. The
     * retriever is always released.
     */
    public static Bitmap getVideoFrame(String url) {
        File file = FileCacheManager.instance.getCachedFile(1, url);
        if (file == null) {
            return null;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            return retriever.getFrameAtTime(0);
        } catch (Throwable e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Blurs by scaling down by radius and back up, so 400x300 at radius 4 passes through 100x75. A
     * radius of 1 or less changes nothing.
     */
    public static Bitmap blur(Bitmap bitmap, int radius) {
        int width = Math.max(1, bitmap.getWidth() / Math.max(1, radius));
        int height = Math.max(1, bitmap.getHeight() / Math.max(1, radius));
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /**
     * Returns {width, height, fittedWidth, fittedHeight}. For example, a 1080x1920 box with
     * 1280x720 video uses scale 0.84375, giving 1080x607. When any size is unknown, the box size
     * is returned twice.
     */
    public static int[] measureVideoSize(boolean fullScreen, VideoAdView view, int containerWidth, int containerHeight, int videoWidth, int videoHeight) {
        int width = containerWidth > 0 ? containerWidth : view.videoWidth > 0 ? view.videoWidth : view.getWidth();
        int height = containerHeight > 0 ? containerHeight : view.videoHeight > 0 ? view.videoHeight : view.getHeight();
        if (fullScreen && (width <= 0 || height <= 0)) {
            width = DeviceUtils2.getScreenWidth(view.getContext());
            height = DeviceUtils2.getScreenHeight(view.getContext());
        }
        if (width <= 0 || height <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return new int[]{width, height, width, height};
        }
        float scale = Math.min(width / (float) videoWidth, height / (float) videoHeight);
        return new int[]{width, height, (int) (videoWidth * scale), (int) (videoHeight * scale)};
    }

    public static Uri getDownloadUri(Context context, long downloadId) {
        Cursor cursor = null;
        try {
            cursor = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).query(new DownloadManager.Query().setFilterById(downloadId));
            // Only a successful download yields a URI. The cursor is always closed.
            if (cursor != null && cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                String local = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                return local != null ? Uri.parse(local) : null;
            }
        } catch (Exception ignored) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static void showConfirmDialog(Activity activity, String infoUrl, DownloadConfirmCallback callback) {
        PermissionDialog dialog = new PermissionDialog(activity, android.R.style.Theme_Dialog);
        dialog.confirmListener = callback;
        dialog.show();
    }
}
