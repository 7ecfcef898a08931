/*
 * Holds process-wide device and identity data in static fields, filled from the system and from
 * persisted key-value storage through AdUtils. init records build, locale, screen and carrier data
 * and loads the Android ID. refresh updates the values that change at runtime: uptime, memory,
 * orientation, network, storage and battery. Identifiers are loaded once, guarded by a loaded flag
 * or a non-null field, and values taken from the system are saved under short keys so later runs
 * reuse them. initUid reads androidId, so loadAndroidId should run first to get a uid that is
 * stable across installs of the same ID.
 */
package cn.ad.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import java.util.Locale;
import java.util.TimeZone;
import java.util.UUID;

/**
 * 设备标识信息
 */
public class DeviceInfo {

    // 无网络
    private static final int NETWORK_TYPE_NO = 0;

    // WIFI网络
    private static final int NETWORK_TYPE_WIFI = 100;

    // 移动2G网络
    private static final int NETWORK_TYPE_2G = 2;

    // 移动3G网络
    private static final int NETWORK_TYPE_3G = 3;

    // 移动4G网络
    private static final int NETWORK_TYPE_4G = 4;

    // 移动5G网络
    private static final int NETWORK_TYPE_5G = 5;

    // 未知移动网络
    private static final int NETWORK_TYPE_UNKNOWN = 1;

    // 网络类型，小于0表示尚未检测
    public static int networkType = -1;

    // 运营商类型
    public static int carrierType = -1;

    // 用户标识
    public static String uid;

    public static String deviceId;

    /**
     * Android ID cache; null means not yet resolved, and after loadAndroidId with assign true it
     * is non-null (empty when unavailable).
     */
    public static String androidId;

    /**
     * Set on the first loadAndroidId call, so the value stored under "aid" is read at most once
     * per process.
     */
    public static boolean androidIdLoaded;

    // OAID
    public static String oaid;

    /**
     * OAID returned by getOaid; it is rebuilt from oaid there and also set directly by saveOaid.
     */
    public static String resolvedOaid;

    /**
     * OAID last written to or read from the "oid" key.
     */
    public static String storedOaid;

    /**
     * Ensures the "oid" key is read only once while oaid is empty.
     */
    public static boolean storedOaidLoaded;

    public static String simSerial;

    public static String subscriberId;

    public static int phoneType;

    public static TelephonyManager telephonyManager;

    public static String simOperator;

    public static int sdkType;

    /**
     * Computes networkType only once: after the first call stores a non-negative code, later calls
     * do nothing, so a network change is missed until the field is set below zero again. Codes are
     * 0 for none, 100 for Wi-Fi, 2 to 5 for 2G to 5G cellular, and 1 for other cellular subtypes.
     */
    public static void detectNetworkType(Context context) {
        // 如果网络设类型信息未知
        if (networkType < 0) {
            // Stays 0 for a connected network that is neither Wi-Fi nor cellular, and when any
            // call below throws.
            int type = NETWORK_TYPE_NO;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivityManager.getActiveNetworkInfo();

                // 如果网络信息不为空，则获取网络类型
                if (network != null && network.isConnected()) {
                    if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        type = NETWORK_TYPE_WIFI;
                    } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
                        // Example: subtype LTE gives 4, NR gives 5, and a subtype not listed here
                        // gives 1.
                        switch (network.getSubtype()) {
                            case TelephonyManager.NETWORK_TYPE_GPRS:
                            case TelephonyManager.NETWORK_TYPE_EDGE:
                            case TelephonyManager.NETWORK_TYPE_CDMA:
                            case TelephonyManager.NETWORK_TYPE_IDEN:
                            case TelephonyManager.NETWORK_TYPE_1xRTT:
                                type = NETWORK_TYPE_2G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_UMTS:
                            case TelephonyManager.NETWORK_TYPE_HSDPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_0:
                            case TelephonyManager.NETWORK_TYPE_EVDO_A:
                            case TelephonyManager.NETWORK_TYPE_HSUPA:
                            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                            case TelephonyManager.NETWORK_TYPE_HSPA:
                            case TelephonyManager.NETWORK_TYPE_EHRPD:
                            case TelephonyManager.NETWORK_TYPE_HSPAP:
                                type = NETWORK_TYPE_3G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_LTE:
                                type = NETWORK_TYPE_4G;
                                break;
                            case TelephonyManager.NETWORK_TYPE_NR:
                                type = NETWORK_TYPE_5G;
                                // 5g 网络
                                break;
                            default:
                                type = NETWORK_TYPE_UNKNOWN;
                        }
                    }
                }
            } catch (Exception ignored) {
            }

            // Stored even after an exception, so a null context or a missing service fixes the
            // result at 0.
            networkType = type;
        }
    }

    /**
     * 初始化userId
     *
     * @param context 上下文对象
     */
    public static void initUid(Context context) {
        try {
            String id;
            String um;

            // Only the first successful call does any work; once uid is set, the method returns
            // without touching storage.
            if (uid == null) {
                id = AdUtils.getValue(context, "uid");
                // A persisted uid is reused unless it is empty or equals one fixed excluded value,
                // in which case a new one is derived.
                if (!TextUtils.isEmpty(id) && !"d41d8cd9-8f00-3204-a980-0998ecf8427e".equals(id)) {
                    uid = id;
                } else if (uid == null) {
                    // Depends on loadAndroidId having run; if it has not, androidId is null and a
                    // random UUID is used instead of one derived from the ID.
                    um = androidId;

                    UUID uuid;

                    // A name-based UUID from the Android ID bytes gives the same uid for the same
                    // ID every time; an empty ID or one fixed excluded value falls back to a
                    // random UUID.
                    if (!TextUtils.isEmpty(um) && !"9774d56d682e549c".equals(um)) {
                        uuid = UUID.nameUUIDFromBytes(um.getBytes());
                    } else {
                        uuid = UUID.randomUUID();
                    }

                    uid = uuid.toString();

                    // Persisted under "uid" so later runs take the first branch.
                    AdUtils.saveString(context, "uid", uid);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps both null and "" to "", and returns any other string unchanged.
     */
    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    /**
     * Resolves androidId in up to three steps: the in-memory field, then the value persisted under
     * "aid" (read only on the first call), then Settings.Secure when assign is true. With assign
     * false the system is never queried and androidId may stay null. With assign true the finally
     * block turns a missing result into "", which makes every later call return at the first
     * check.
     */
    public static void loadAndroidId(Context context, boolean assign) {
        try {
            String id = androidId;
            if (id != null) {
                return;
            }

            if (!androidIdLoaded) {
                androidIdLoaded = true;
                id = AdUtils.getValue(context, "aid");
                androidId = id;
            }

            if (androidId != null) {
                return;
            }

            if (!assign) {
                return;
            }

            // Reached only when nothing was persisted and assign is true; an empty system value is
            // neither kept nor saved, leaving the finally block to set "".
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                return;
            }

            androidId = id;
            AdUtils.saveString(context, "aid", id);
        } catch (Exception ignored) {
        } finally {
            // Runs after every early return too, so with assign true androidId is never null on
            // exit.
            if (assign) {
                androidId = nullToEmpty(androidId);
            }
        }
    }

    /**
     * Runs under the class lock. If both resolvedOaid and storedOaid are non-empty, resolvedOaid
     * is returned at once. Otherwise resolvedOaid is rebuilt from oaid. If that is empty, the
     * value read once from "oid" is returned; if not, it is copied to storedOaid and saved.
     * Example: oaid "X" with nothing stored returns "X", writes it under "oid", and the next call
     * takes the fast path.
     */
    public static synchronized String getOaid(Context context) {
        try {
            if (!TextUtils.isEmpty(resolvedOaid) && !TextUtils.isEmpty(storedOaid)) {
                return resolvedOaid;
            }

            // With a null context the method returns right after this, so nothing is stored or
            // saved.
            resolvedOaid = nullToEmpty(oaid);
            if (context == null) {
                return resolvedOaid;
            }

            if (TextUtils.isEmpty(resolvedOaid)) {
                if (!storedOaidLoaded) {
                    storedOaidLoaded = true;
                    String oaid = AdUtils.getValue(context, "oid");
                    storedOaid = oaid;
                }
                // The stored value is returned as read, without passing it through nullToEmpty.
                return storedOaid;
            }

            storedOaid = resolvedOaid;
            AdUtils.saveString(context, "oid", storedOaid);
        } catch (Exception ignored) {
        }

        return resolvedOaid;
    }

    /**
     * Accepts a new OAID and reports whether anything changed; an empty value is ignored. The
     * value is written when nothing is known yet, or when a known non-empty value differs from it.
     * Example: resolved "A", stored "A" and value "B" set both fields to "B", save it and return
     * true. With resolved "A", stored empty and value "A", the result is false and storedOaid
     * stays empty.
     */
    public static boolean saveOaid(Context context, String value) {
        // Uses the same class lock as the synchronized getOaid, so the two never interleave.
        synchronized (DeviceInfo.class) {
            boolean changed = false;

            if (!TextUtils.isEmpty(value)) {
                if (TextUtils.isEmpty(resolvedOaid) && TextUtils.isEmpty(storedOaid) || (!TextUtils.isEmpty(resolvedOaid) && !TextUtils.equals(resolvedOaid, value)) || (!TextUtils.isEmpty(storedOaid) && !TextUtils.equals(storedOaid, value))) {
                    resolvedOaid = value;
                    storedOaid = value;
                    AdUtils.saveString(context, "oid", value);
                    changed = true;
                }
            }

            return changed;
        }
    }

    public static String imei;
    public static String imsi;
    public static String serial;
    public static String mac;
    public static String bluetoothMac;
    public static String ip;
    public static String wifiIp;
    public static String ssid;
    public static String bssid;
    public static String location;
    public static String userAgent;
    public static String brand;
    public static String model;
    public static String deviceName;
    public static String hardware;
    public static String buildId;
    public static String kernelVersion;
    public static String cpuAbi;
    public static int cpuCores;
    public static long cpuFreq;
    public static String osVersion;
    public static int osVersionCode;
    public static String androidVersionCode;
    public static String carrier;
    public static String language;
    public static String country;
    public static String timeZone;
    public static String resolution;
    public static int screenWidth;
    public static int screenHeight;
    public static int density;
    public static int screenDpi;
    public static float fontScale;
    public static String orientation;
    public static String bootTime;
    public static long uptime;
    public static long uptimeMillis;
    public static int ramSize;
    public static int romSize;
    public static long freeStorage;
    public static long totalStorage;
    public static long diskFree;
    public static int batteryLevel;
    public static int batteryTemp;
    public static int activeNetwork;
    public static int signalStrength;
    public static int simState;

    /**
     * Fills values that do not change while the process runs. Build, locale, time zone and boot
     * time are set even with a null context; the rest needs a context. It calls loadAndroidId with
     * assign true, so androidId is non-null afterwards.
     */
    public static void init(Context context) {
        brand = Build.BRAND;
        model = Build.MODEL;
        deviceName = Build.DEVICE;
        hardware = Build.HARDWARE;
        buildId = Build.ID;
        kernelVersion = System.getProperty("os.version");
        cpuAbi = Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : null;
        cpuCores = Runtime.getRuntime().availableProcessors();
        osVersion = Build.VERSION.RELEASE;
        osVersionCode = Build.VERSION.SDK_INT;
        androidVersionCode = String.valueOf(Build.VERSION.SDK_INT);
        language = Locale.getDefault().getLanguage();
        country = Locale.getDefault().getCountry();
        timeZone = TimeZone.getDefault().getID();
        // Boot time as wall-clock milliseconds, current time minus time since boot: for example
        // 1,000,000 - 400,000 = 600,000. It shifts if the wall clock is changed.
        bootTime = String.valueOf(System.currentTimeMillis() - SystemClock.elapsedRealtime());
        if (context == null) {
            return;
        }
        loadAndroidId(context, true);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        resolution = screenWidth + "x" + screenHeight;
        // The cast truncates, so a density of 2.75 is stored as 2.
        density = (int) metrics.density;
        screenDpi = metrics.densityDpi;
        fontScale = context.getResources().getConfiguration().fontScale;
        // A failure here leaves carrier, simOperator and simState at their previous values.
        try {
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            carrier = manager.getNetworkOperatorName();
            simOperator = manager.getSimOperator();
            simState = manager.getSimState();
        } catch (Throwable ignored) {
        }
    }

    /**
     * Updates values that change at runtime. Uptime and memory are set without a context; the rest
     * needs one. activeNetwork copies networkType, which detectNetworkType computes only once, so
     * it keeps its first value.
     */
    public static void refresh(Context context) {
        uptimeMillis = SystemClock.elapsedRealtime();
        // Seconds since boot, for example 125,900 ms becomes 125.
        uptime = uptimeMillis / 1000L;
        // maxMemory is this process's heap limit in bytes; shifting right by 20 gives MiB, for
        // example 268,435,456 becomes 256.
        ramSize = (int) (Runtime.getRuntime().maxMemory() >> 20);
        if (context == null) {
            return;
        }
        orientation = String.valueOf(context.getResources().getConfiguration().orientation);
        detectNetworkType(context);
        activeNetwork = networkType;
        try {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            totalStorage = stat.getTotalBytes();
            freeStorage = stat.getAvailableBytes();
            diskFree = freeStorage;
            // Total data partition size in MiB, for example 68,719,476,736 bytes becomes 65,536.
            romSize = (int) (totalStorage >> 20);
        } catch (Throwable ignored) {
        }
        // Registering a null receiver for the sticky battery intent returns the last broadcast
        // without subscribing, so nothing has to be unregistered. EXTRA_LEVEL is raw and relative
        // to EXTRA_SCALE; the temperature is in tenths of a degree Celsius.
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            batteryLevel = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            batteryTemp = battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
        }
    }
}
