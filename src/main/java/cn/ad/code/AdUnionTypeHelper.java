/*
 * Static helpers for the ad SDK. They map between ad type names, numeric codes and slot types,
 * encrypt strings with AES, and read or write block flags and touch data in AdInfo extras. They
 * also gate device values by privacy settings and wrap views and intents. Privacy gates ask the
 * CustomController of the controller reached through SdkVersion.adManager, and default to allowing
 * when none is reachable. When a gate forbids reading a MAC, IMEI or location value directly, the
 * getter takes it from the CustomController and caches the first non-null answer in GlobalConfig
 * static fields for later calls.
 */
package cn.ad.code;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import cn.jy.ad.sdk.controller.CustomController;
import cn.jy.ad.sdk.controller.JyLocation;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <p>广告相关的通用工具方法</p>
 */
public class AdUnionTypeHelper {
    @Deprecated
    public static String legacyTag;
    public static long cachedTime;
    public static long startTime;
    public static int density;
    public static int screenHeight;
    public static int screenWidth;
    public static int sdkVersionCode;

    /**
     * Encrypts content with AES/CBC/PKCS5Padding under the 16-character key and returns unwrapped
     * Base64; mode 1 is Cipher.ENCRYPT_MODE, and aesDecrypt reverses this given the same key. A
     * null content, a key whose default-charset bytes init rejects, or any other exception yields
     * null. A null key throws from key.length(), which runs before the try.
     */
    public static String aesEncrypt(String key, String content) {
        if (key.length() == 16 && content != null) {
            try {
                byte[] bytes = key.getBytes();
                byte[] bytes2 = content.getBytes();
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance.init(1, secretKeySpec, ivParameterSpec);
                byte[] base64 = Base64.encode(instance.doFinal(bytes2), Base64.NO_WRAP);
                return new String(base64);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * layoutType overrides directType when it is positive, and the switch then translates that
     * code. For example, directType 2 with layoutType 8 gives 5, and directType 14 with layoutType
     * 0 gives 6. A null info or any code not listed yields 0.
     */
    public static int adTypeFromParams(AdInfo info) {
        int slotType = 0;
        int adType;
        if (info != null) {
            adType = info.directType;
            int layoutType = info.layoutType;
            if (layoutType > 0) {
                adType = layoutType;
            }
        } else {
            adType = 0;
        }

        switch (adType) {
            case 1:
                slotType = 1;
                break;
            case 2:
                slotType = 2;
                break;
            case 3:
                slotType = 3;
                break;
            case 8:
                slotType = 5;
                break;
            case 10:
                slotType = 4;
                break;
            case 12:
                slotType = 11;
                break;
            case 13:
                slotType = 10;
                break;
            case 14:
            case 19:
                slotType = 6;
                break;
            case 15:
                slotType = 7;
                break;
            case 17:
                slotType = 8;
                break;
            case 18:
                slotType = 9;
                break;
            default:
                break;
        }

        return slotType;
    }

    /**
     * Base64-decodes content and decrypts it in mode 2 (Cipher.DECRYPT_MODE) under the same key
     * rules as aesEncrypt, building the text with the default charset. Bad Base64, a wrong key or
     * bad padding all end in null rather than a thrown exception.
     */
    public static String aesDecrypt(String key, String content) {
        if (key.length() == 16 && content != null) {
            try {
                byte[] bytes = key.getBytes();
                byte[] bytes2 = Base64.decode(content.getBytes(), Base64.NO_WRAP);
                SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
                IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes);
                Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
                instance.init(2, secretKeySpec, ivParameterSpec);
                byte[] bytes3 = instance.doFinal(bytes2);
                return new String(bytes3);
            } catch (Exception e) {
            }
        }
        return null;
    }

    /**
     * Returns the CustomController's answer when both a controller and its CustomController exist.
     * Otherwise it returns true, including when either lookup throws. The five can* methods below
     * follow the same rule for their own flag.
     */
    public static boolean canReadInstalledPackages() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanReadInstalledPackages();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    public static boolean canUseAndroidId() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanUseAndroidId();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    public static boolean canUseLocation() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanUseLocation();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    public static boolean canUseOaid() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanUseOaid();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    public static boolean canUsePhoneState() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanUsePhoneState();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    public static boolean canUseWifiState() {
        try {
            if (hasCustomController()) {
                AdController manager = getCurrentController();
                CustomController customController = manager.customController;
                if (customController != null) {
                    return customController.isCanUseWifiState();
                }
            }
        } catch (Throwable th) {
        }
        return true;
    }

    /**
     * Puts 0 under BLOCK_FLAG_KEY in extraMap, which makes isAdBlocked return true for this info,
     * then removes that key from the group-3000 extras. Returns true only when the group-3000 map
     * held the key. A null info or any exception returns false, although the extraMap write may
     * already have happened.
     */
    public static boolean clearFlag(AdInfo info) {
        if (info != null) {
            try {
                String key = KeyConstants.BLOCK_FLAG_KEY;
                Integer value = 0;
                if (key != null && value != null) {
                    if (info.extraMap == null) {
                        // Double-checked creation under the AdInfo class lock, so that two threads
                        // do not each install a fresh map on the same info.
                        synchronized (AdInfo.class) {
                            if (info.extraMap == null) {
                                info.extraMap = new HashMap();
                            }
                        }
                    }
                    Map extraMap = info.extraMap;
                    if (extraMap != null) {
                        extraMap.put(key, value);
                    }
                }
                HashMap map = info.getOrCreateMap(3000);
                if (map.containsKey(key)) {
                    map.remove(key);
                    return true;
                }
            } catch (Exception e) {
            }
        }
        return false;
    }

    /**
     * Converts an ad type name to its code, and adTypeName maps each code back: FEED gives 6, and
     * adTypeName(6) gives FEED. Null, empty or unknown names give -1.
     */
    public static int adTypeToCode(String str) {
        if (!TextUtils.isEmpty(str)) {
            char c = 65535;
            // Branches on hashCode, then confirms with equals. A string that only shares a hash
            // leaves c at 65535 and ends in -1.
            switch (str.hashCode()) {
                case -1986360616:
                    if (str.equals("NOTICE")) {
                        c = 0;
                    }
                    break;
                case -1564908936:
                    if (str.equals("FULL_SCREEN_VIDEO")) {
                        c = 1;
                    }
                    break;
                case -1372958932:
                    if (str.equals("INTERSTITIAL")) {
                        c = 2;
                    }
                    break;
                case 2153886:
                    if (str.equals("FEED")) {
                        c = 3;
                    }
                    break;
                case 81665115:
                    if (str.equals("VIDEO")) {
                        c = 4;
                    }
                    break;
                case 427609089:
                    if (str.equals("OPEN_SCREEN")) {
                        c = 5;
                    }
                    break;
                case 1657971104:
                    if (str.equals("DRAW_VIDEO")) {
                        c = 6;
                    }
                    break;
                case 1734867061:
                    if (str.equals("VIDEO_CONTENT")) {
                        c = 7;
                    }
                    break;
                case 1951953708:
                    if (str.equals("BANNER")) {
                        c = '\b';
                    }
                    break;
            }
            switch (c) {
                case 0:
                    return 12;
                case 1:
                    return 8;
                case 2:
                    return 2;
                case 3:
                    return 6;
                case 4:
                    return 4;
                case 5:
                    return 5;
                case 6:
                    return 7;
                case 7:
                    return 10;
                case '\b':
                    return 1;
            }
        }
        return -1;
    }

    /**
     * Stores the view's touch point and size in the group-3000 extras of ad. It acts only when
     * view is a MeasurableViewBase whose marginLeft and marginTop are both non-zero; a failed cast
     * is swallowed and leaves ad untouched. The stored point is (marginLeft, marginTop). Touch
     * track JSON is added when the view is a TouchTrackAdView and the JSON is non-empty.
     */
    public static void fillAdParams(AdContract view, AdInfo ad) {
        if (ad != null && view != null) {
            try {
                PointF[] points = null;
                MeasurableViewBase viewData = (MeasurableViewBase) view;

                if(viewData.marginLeft != 0 && viewData.marginTop != 0){
                    PointF top = new PointF(viewData.marginLeft,viewData.marginTop);
                    PointF bottom = new PointF(viewData.marginRight,viewData.marginBottom);
                    points = new PointF[]{top,bottom};
                }

                if (points != null && points.length > 0) {
                    PointF point = points[0];
                    ad.putExtra(3000, PointKeys.POINT_X, Float.valueOf(point.x));
                    ad.putExtra(3000, PointKeys.POINT_Y, Float.valueOf(point.y));
                    ad.putExtra(3000, ReportKeys.VIEW_WIDTH, Integer.valueOf(viewData.width));
                    ad.putExtra(3000, ReportKeys.VIEW_HEIGHT, Integer.valueOf(viewData.height));
                    if (view instanceof TouchTrackAdView) {
                        TouchTrackAdView trackView = (TouchTrackAdView) view;
                        if (view instanceof TouchTrackAdView) {
                            String touchTrackData = trackView.buildTouchTrackJson();
                            if (!TextUtils.isEmpty(touchTrackData)) {
                                ad.putExtra(3000, KeyConstants.TOUCH_TRACK_KEY, touchTrackData);
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    // 元素按 List 取出
    public static List subList(List source, int start, int end) {
        // Collects elements from start up to end exclusive, skipping indices at or past
        // source.size(). For example, a source of size 3 with start 1 and end 5 yields elements 1
        // and 2. Each element must be a List or the cast throws, and a negative start throws from
        // get. When end is not above start, the result is an empty list.
        ArrayList list = new ArrayList<>();
        if (end > start) {
            while (start < end) {
                if (start < source.size()) {
                    list.add((List) source.get(start));
                }
                start++;
            }
        }
        return list;
    }

    /**
     * Inverse of adTypeToCode over its nine codes. Any other value returns the word null as a
     * string, not a null reference.
     */
    public static String adTypeName(int i) {
        return i != 1 ? i != 2 ? i != 4 ? i != 5 ? i != 6 ? i != 7 ? i != 8 ? i != 10 ? i != 12 ? "null" : "NOTICE" : "VIDEO_CONTENT" : "FULL_SCREEN_VIDEO" : "DRAW_VIDEO" : "FEED" : "OPEN_SCREEN" : "VIDEO" : "INTERSTITIAL" : "BANNER";
    }

    /**
     * The seven listed codes become 4, and every other value passes through unchanged.
     */
    public static int normalizeAdType(int i) {
        switch (i) {
            case 16777219:
            case 33554434:
            case 50331653:
            case 167772161:
            case 251658246:
            case 251658249:
            case 251658346:
                return 4;
            default:
                return i;
        }
    }

    /**
     * Tries three sources in turn, moving on while the result is empty: Application.getProcessName
     * on API 28 and above, then ActivityThread.currentProcessName through reflection, then
     * AdViewUtils.getProcessName. An exception in the first step returns at once with a possibly
     * null value and skips the later steps.
     */
    public static String getProcessName(Context context) {
        String str = null;
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                str = Application.getProcessName();
            }
            if (!TextUtils.isEmpty(str)) {
                return str;
            }
        } catch (Exception e) {
            return str;
        }

        try {
            Class<?> cls = Class.forName("android.app.ActivityThread", false, Application.class.getClassLoader());
            Method method = cls.getDeclaredMethod("currentProcessName");
            method.setAccessible(true);
            Object obj = method.invoke((Object) null);
            if (obj instanceof String) {
                str = (String) obj;
            } else {
                str = null;
            }
        } catch (Throwable e) {
            str = null;
        }

        try {
            if (TextUtils.isEmpty(str)) {
                return AdViewUtils.getProcessName();
            }
        } catch (Exception e) {
        }
        return str;
    }

    /**
     * Returns sourceType when it is 1 to 3 and 3 when it is larger. A null info or a sourceType of
     * zero or less gives 1. For example, 2 gives 2, 7 gives 3 and -1 gives 1.
     */
    public static int getRetryCount(AdInfo info) {
        int val = 3;
        int count = 1;
        if (info != null) {
            int sourceType = info.sourceType;
            if (sourceType <= 3) {
                val = sourceType;
            }
            if (val > 0) {
                count = val;
            }
        }
        return count;
    }

    /**
     * Returns -1 when the package is missing, has no info, or the lookup throws.
     */
    public static int getVersionCode(Context context, String str) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 0);
            return packageInfo != null ? packageInfo.versionCode : -1;
        } catch (Exception e) {
        }
        return -1;
    }

    /**
     * Returns 1 when external storage is mounted and WRITE_EXTERNAL_STORAGE is granted (0 is
     * PERMISSION_GRANTED). If storage is mounted but the permission is not granted, it returns 0
     * on API 19 and above and -1 below that. It returns -1 whenever storage is not mounted.
     */
    public static byte getStoragePermissionState(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            if (context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                return 1;
            }
            return Build.VERSION.SDK_INT >= 19 ? (byte) 0 : -1;
        }
        return -1;
    }

    /**
     * True when checker's entry for obj's code shares a bit with mask i. A null checker gives
     * false, and an obj that is not an AdCodeSource is looked up under code 0.
     */
    public static boolean hasFlag(AdFlagChecker checker, Object obj, int i) {
        return checker != null && ((checker.getAt(getObjectCode(obj)) & i) != 0);
    }

    /**
     * Defaults to blocked. It returns true early when extraMap holds BLOCK_FLAG_KEY with value 0,
     * as clearFlag leaves it. It returns false only when the group-3000 extras hold that key with
     * value 1 and SpConfig.enabled is false. A null info, a missing key, another value, or a value
     * that is not an Integer all end in true.
     */
    public static boolean isAdBlocked(AdInfo adInfo) {
        if (adInfo != null) {
            try {
                Map tagInfo = adInfo.extraMap;
                if (tagInfo != null) {
                    String key = KeyConstants.BLOCK_FLAG_KEY;
                    if (tagInfo.containsKey(key) && ((Integer) tagInfo.get(key)).intValue() == 0) {
                        return true;
                    }
                }
            } catch (Throwable th) {
            }
            try {
                HashMap map = adInfo.getOrCreateMap(3000);
                String key = KeyConstants.BLOCK_FLAG_KEY;
                if (map.containsKey(key) && ((Integer) map.get(key)).intValue() == 1 && !SpConfig.enabled) {
                    return false;
                }
            } catch (Throwable th) {
            }
        }
        return true;
    }

    /**
     * True only when intentStr parses as an intent URI and some activity resolves it.
     */
    public static boolean isIntentResolvable(Context context, String intentStr) {
        try {
            if (context != null && !TextUtils.isEmpty(intentStr) && Intent.parseUri(intentStr, 0).resolveActivity(context.getPackageManager()) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isPackageInstalled(Context context, String pkgName) {
        try {
            context.getPackageManager().getPackageInfo(pkgName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Starts an ACTION_VIEW intent for uriStr, limited to package pkg when its trimmed form is
     * non-empty. Any exception, such as no activity able to handle the intent, returns false.
     */
    public static boolean startViewIntent(Context context, String pkg, String uriStr) {
        try {
            Intent intent = new Intent();
            if (!TextUtils.isEmpty(pkg)) {
                String trimmed = pkg.trim();
                if (!TextUtils.isEmpty(trimmed)) {
                    intent.setPackage(trimmed);
                }
            }
            intent.setAction("android.intent.action.VIEW");
            intent.setData(Uri.parse(uriStr));
            intent.setFlags(268435456);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns 0 for null or for any object that is not an AdCodeSource; hasFlag relies on this
     * fallback.
     */
    public static int getObjectCode(Object obj) {
        if (obj == null || !(obj instanceof AdCodeSource)) {
            return 0;
        }
        return ((AdCodeSource) obj).getCode();
    }

    /**
     * AdViewContainer uses this to find the AdInfo to report when an ad is shown.
     */
    public static AdInfo asAdInfo(Object o) {
        if (o == null || !(o instanceof AdSlotProvider)) {
            return null;
        }
        return ((AdSlotProvider) o).getAdSlot();
    }

    /**
     * Places viewGroup inside a TouchInterceptLayout whose dispatch listener is adMarker, and
     * returns that layout. A null argument, a FrameLayout, or a viewGroup with no parent comes
     * back unchanged. adMarker must also be a TouchTrackingListener, because that cast runs
     * outside the try. An existing TouchInterceptLayout parent is reused. Any failure while
     * wrapping returns viewGroup itself.
     */
    public static ViewGroup wrapWithDispatcher(AdMarker adMarker, ViewGroup viewGroup) {
        if (adMarker == null || viewGroup == null || (viewGroup instanceof FrameLayout)) {
            return viewGroup;
        }
        TouchTrackingListener listener = (TouchTrackingListener) adMarker;
        TouchInterceptLayout interceptLayout = null;
        try {
            ViewGroup parent = (ViewGroup) viewGroup.getParent();
            if (parent == null) {
                return viewGroup;
            }
            if (parent instanceof TouchInterceptLayout) {
                interceptLayout = (TouchInterceptLayout) parent;
            } else {
                // The index and params are taken before removal so the wrapper lands in the same
                // slot with the same layout, keeping the sibling order intact.
                int childCount = parent.getChildCount();
                int index = 0;
                while (index < childCount && parent.getChildAt(index) != viewGroup) {
                    index++;
                }
                ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
                parent.removeView(viewGroup);
                TouchInterceptLayout wrapper = new TouchInterceptLayout(viewGroup.getContext());
                // The original params now belong to the wrapper, so the child simply fills it (-1
                // is MATCH_PARENT).
                wrapper.addView(viewGroup, new ViewGroup.LayoutParams(-1, -1));
                parent.addView(wrapper, index, layoutParams);
                interceptLayout = wrapper;
            }
            interceptLayout.setDispatchListener(listener);
        } catch (Exception e) {
            return viewGroup;
        }

        try {
            // Detaches the first child that is a web view of the named class or an AdWebView, then
            // returns at once, so the loop never reads the shortened child list.
            if (interceptLayout.getChildCount() > 0) {
                for (int i = 0; i < interceptLayout.getChildCount(); i++) {
                    View childAt = interceptLayout.getChildAt(i);
                    if (ViewClassConstants.WEB_VIEW_CLASS.equals(childAt.getClass().getName()) || AdWebView.class.isAssignableFrom(childAt.getClass())) {
                        AdViewUtils.removeFromParent(childAt);
                        return interceptLayout;
                    }
                }
            }
        } catch (Exception e) {
            return interceptLayout;
        }

        return interceptLayout;
    }

    public static boolean hasCustomController() {
        return getCurrentController() != null;
    }

    /**
     * Any throwable along the chain becomes null, and every gate and getter in this class treats
     * null as no controller.
     */
    public static AdController getCurrentController() {
        try {
            return SdkVersion.adManager.get().getController();
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Applies only when a controller exists and wifi state may not be read. It returns the value
     * cached in GlobalConfig.appSecret when that is non-empty; otherwise it asks the
     * CustomController, turning null into an empty string. A non-null answer is cached only while
     * the cache is null, so an empty cached string stays and each call asks again. In every other
     * case, and on any exception, it returns DeviceInfo.nullToEmpty(null).
     */
    public static String getMacAddress(Context context) {
        try {
            if (hasCustomController() && !canUseWifiState()) {
                String str = GlobalConfig.appSecret;

                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
                CustomController customController = getCurrentController().customController;

                String macAddress;
                if (customController == null) {
                    macAddress = null;
                } else {
                    macAddress = customController.getMacAddress();
                }
                if (GlobalConfig.appSecret == null && macAddress != null) {
                    GlobalConfig.appSecret = macAddress;
                }
                if (macAddress == null) {
                    macAddress = "";
                }
                return macAddress;
            }
        } catch (Throwable th) {
        }

        return DeviceInfo.nullToEmpty((String) null);
    }

    /**
     * Consults the controller whenever one exists, without checking canUseOaid. It returns the
     * cached GlobalConfig.userId when that is non-empty; otherwise it returns the
     * CustomController's value, caching it while the cache is null. Empty or missing values give
     * null.
     */
    public static String getOaid() {
        try {
            if (hasCustomController()) {
                String oaid = GlobalConfig.userId;
                if (!TextUtils.isEmpty(oaid)) {
                    return oaid;
                }
                CustomController customController = getCurrentController().customController;

                String oaid2;
                if (customController == null) {
                    oaid2 = null;
                } else {
                    oaid2 = customController.getOaid();
                }
                if (GlobalConfig.userId == null && oaid2 != null) {
                    GlobalConfig.userId = oaid2;
                }
                if (!TextUtils.isEmpty(oaid2)) {
                    return oaid2;
                }
            }
        } catch (Throwable th) {
        }
        return null;
    }

    public static String getOaidOrDefault(Context context) {
        String oaid = getOaid();
        return TextUtils.isEmpty(oaid) ? DeviceInfo.getOaid(context) : oaid;
    }

    /**
     * Same pattern as getMacAddress, but gated by canUsePhoneState and cached in
     * GlobalConfig.appId.
     */
    public static String getImei(Context context) {
        try {
            if (hasCustomController() && !canUsePhoneState()) {
                String str = GlobalConfig.appId;
                if (!TextUtils.isEmpty(str)) {
                    return str;
                }
                CustomController customController = getCurrentController().customController;

                String imei;
                if (customController == null) {
                    imei = null;
                } else {
                    imei = customController.getImei();
                }
                if (GlobalConfig.appId == null && imei != null) {
                    GlobalConfig.appId = imei;
                }
                if (imei == null) {
                    imei = "";
                }
                return imei;
            }
        } catch (Throwable th) {
        }

        return DeviceInfo.nullToEmpty((String) null);
    }

    public static String getPackageName(Context context) {
        try {
            return context.getPackageName();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the pair latitude, longitude. When a controller exists and location may not be used,
     * it returns the GlobalConfig pair if both values are positive. Otherwise it returns the
     * LocationHolder reading, with 0 for a missing location, and caches that reading only when
     * both cached values are at most 0 and both new ones are positive. With no holder, it returns
     * the cached pair as it is. Without a controller, or with location allowed, it returns 0, 0.
     */
    public static double[] getLocation() {
        double lastKnownLatitude;
        double lastKnownLongitude = 0.0d;
        double[] result;

        try {
            if (hasCustomController() && !canUseLocation()) {
                result = new double[]{GlobalConfig.latitude, GlobalConfig.longitude};
                double latitude = result[0];
                double longitude = result[1];
                if (latitude > 0.0d && longitude > 0.0d) {
                    return result;
                }

                LocationHolder holder = getCurrentController().getLocationHolder();
                if (holder != null) {
                    JyLocation location = holder.location;
                    latitude = location == null ? 0.0d : location.getLatitude();
                    JyLocation location2 = holder.location;
                    longitude = location2 == null ? 0.0d : location2.getLongitude();
                    if (GlobalConfig.latitude <= 0.0d && GlobalConfig.longitude <= 0.0d && latitude > 0.0d && longitude > 0.0d) {
                        GlobalConfig.latitude = latitude;
                        GlobalConfig.longitude = longitude;
                    }
                }
                return new double[]{latitude, longitude};
            }
        } catch (Throwable th) {
        }

        // Reads the controller's location again only while location use is disallowed, which after
        // the branch above normally means that branch threw. Latitude and longitude are read
        // separately, and each falls back to 0.
        if (!AdUnionTypeHelper.canUseLocation()) {
            try {
                AdController manager2 = SdkVersion.adManager.get().getController();
                LocationHolder holder2;
                JyLocation location;
                if (manager2 != null && (holder2 = manager2.getLocationHolder()) != null && (location = holder2.location) != null) {
                    lastKnownLatitude = location.getLatitude();
                } else {
                    lastKnownLatitude = 0.0d;
                }
            } catch (Throwable th2) {
                lastKnownLatitude = 0.0d;
            }
        } else {
            lastKnownLatitude = 0.0d;
        }

        if (!AdUnionTypeHelper.canUseLocation()) {
            try {
                AdController manager3 = SdkVersion.adManager.get().getController();
                if (manager3 != null) {
                    LocationHolder holder3 = manager3.getLocationHolder();
                    if (holder3 != null) {
                        JyLocation location = holder3.location;
                        if (location != null) {
                            lastKnownLongitude = location.getLongitude();
                        }
                    }
                }
            } catch (Throwable th3) {
            }
        }

        return new double[]{lastKnownLatitude, lastKnownLongitude};
    }

}
