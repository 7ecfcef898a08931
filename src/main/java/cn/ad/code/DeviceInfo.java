package cn.ad.code;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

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

    public static String androidId;

    public static boolean androidIdLoaded;

    // OAID
    public static String oaid;

    public static String resolvedOaid;

    public static String storedOaid;

    public static boolean storedOaidLoaded;

    public static String simSerial;

    public static String subscriberId;

    public static int phoneType;

    public static TelephonyManager telephonyManager;

    public static String simOperator;

    public static int sdkType;

    public static void detectNetworkType(Context context) {
        // 如果网络设类型信息未知
        if (networkType < 0) {
            int type = NETWORK_TYPE_NO;
            try {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo network = connectivityManager.getActiveNetworkInfo();

                // 如果网络信息不为空，则获取网络类型
                if (network != null && network.isConnected()) {
                    if (network.getType() == ConnectivityManager.TYPE_WIFI) {
                        type = NETWORK_TYPE_WIFI;
                    } else if (network.getType() == ConnectivityManager.TYPE_MOBILE) {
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

            if (uid == null) {
                id = AdUtils.getValue(context, "uid");
                if (!TextUtils.isEmpty(id) && !"d41d8cd9-8f00-3204-a980-0998ecf8427e".equals(id)) {
                    uid = id;
                } else if (uid == null) {
                    um = androidId;

                    UUID uuid;

                    if (!TextUtils.isEmpty(um) && !"9774d56d682e549c".equals(um)) {
                        uuid = UUID.nameUUIDFromBytes(um.getBytes());
                    } else {
                        uuid = UUID.randomUUID();
                    }

                    uid = uuid.toString();

                    AdUtils.saveString(context, "uid", uid);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static String nullToEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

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

            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(id)) {
                return;
            }

            androidId = id;
            AdUtils.saveString(context, "aid", id);
        } catch (Exception ignored) {
        } finally {
            if (assign) {
                androidId = nullToEmpty(androidId);
            }
        }
    }

    public static synchronized String getOaid(Context context) {
        try {
            if (!TextUtils.isEmpty(resolvedOaid) && !TextUtils.isEmpty(storedOaid)) {
                return resolvedOaid;
            }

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
                return storedOaid;
            }

            storedOaid = resolvedOaid;
            AdUtils.saveString(context, "oid", storedOaid);
        } catch (Exception ignored) {
        }

        return resolvedOaid;
    }

    public static boolean saveOaid(Context context, String value) {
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
}
