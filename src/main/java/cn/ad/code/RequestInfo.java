/*
 * Request payload of app, session and device fields. fillDeviceInfo refreshes the shared
 * DeviceInfo statics from SpConfig's application context and copies them into this object. It also
 * derives MCC and MNC, the orientation code and timestamps, then reads the package name, version,
 * label and installer from the package manager. Failures in the refresh and the package lookup are
 * swallowed, and the affected fields keep their previous values.
 */
package cn.ad.code;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

public class RequestInfo {
    public String appId;
    public String sessionId;
    public String traceId;
    /**
     * Set only by the four-argument constructor; timestampMs is filled separately by
     * fillDeviceInfo.
     */
    public long timestamp;
    public int width;
    public int height;
    public String imei;
    public String userAgent;
    public String brand;
    public String model;
    public String osVersion;
    public int osVersionCode;
    public String resolution;
    public int networkType;
    public String carrier;
    public String language;
    public String timeZone;
    public String mac;
    public String ip;
    public String location;
    public String country;
    public int density;
    public String orientation;
    public int screenHeight;
    public String serial;
    public String bootTime;
    public String oaid;
    public int screenDpi;
    public int batteryLevel;
    public float fontScale;
    public int ramSize;
    public int romSize;
    public String buildId;
    public String kernelVersion;
    public String uptime;
    public String freeStorage;
    public String totalStorage;
    public String cpuAbi;
    public String cpuCores;
    public String cpuFreq;
    public String batteryTemp;
    public int activeNetwork;
    public String oaidLegacy;
    public String ssid;
    public String bssid;
    public String wifiIp;
    public long uptimeMillis;
    public int signalStrength;
    public int simState;
    public String androidVersionCode;
    public long diskFree;
    public String deviceName;
    public String imsi;
    public String bluetoothMac;
    public String hardware;
    public String androidId;
    public String manufacturer;
    public int osType;
    public int screenWidth;
    public String mcc;
    public String mnc;
    public String bootMark;
    public String updateMark;
    public String hmsVersion;
    public String appStoreVersion;
    public String romName;
    public String romVersion;
    public int chargingState;
    public String packageName;
    public String appName;
    public String versionName;
    public int versionCode;
    public String channelId;
    public String channel;
    public String sourceTag;
    public int screenOrientation;
    public String appSignature;
    public String appCategory;
    public long timestampMs;
    public long startTime;
    public String installSource;
    public String adSource;
    public String adPosition;
    public String adCategory;
    public String adTag;

    /**
     * Only the session id is set; every other field keeps its default until setSize or
     * fillDeviceInfo runs.
     */
    public RequestInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    public RequestInfo(String appId, String sessionId, String traceId, long timestamp) {
        this.appId = appId;
        this.sessionId = sessionId;
        this.traceId = traceId;
        this.timestamp = timestamp;
    }

    /**
     * Stores width then height as given, with no check for zero or negative values.
     */
    public void setSize(int i2, int i3) {
        this.width =i2;
        this.height =i3;
    }

    public void fillDeviceInfo() {
        // If init or refresh throws, the copying below still runs with whatever DeviceInfo held
        // before.
        try {
            Context context;
            context = SpConfig.appContext;
            DeviceInfo.init(context);
            DeviceInfo.refresh(context);
        } catch (Exception e) {
        }
        imei = DeviceInfo.imei;


        // UA 为空时重新获取
        if (TextUtils.isEmpty(DeviceInfo.userAgent)) {
            // The fetched user agent is written back into DeviceInfo, so later requests reuse it
            // without fetching again.
            DeviceInfo.userAgent = WebViewHelper.getUserAgent(SpConfig.appContext);
        }
        userAgent = DeviceInfo.userAgent;
        brand = DeviceInfo.brand;
        model = DeviceInfo.model;
        osVersion = DeviceInfo.osVersion;
        osVersionCode = DeviceInfo.osVersionCode;
        resolution = DeviceInfo.resolution;
        networkType = DeviceInfo.networkType;

        carrier = DeviceInfo.carrier;
        language = DeviceInfo.language;
        timeZone = DeviceInfo.timeZone;
        mac = DeviceInfo.mac;
        ip= DeviceInfo.ip;
        location = DeviceInfo.location;
        country = DeviceInfo.country;
        density = DeviceInfo.density;
        orientation = DeviceInfo.orientation;
        screenHeight = DeviceInfo.screenHeight;
        serial =  DeviceInfo.serial;
        bootTime = DeviceInfo.bootTime;
        oaid = DeviceInfo.oaid;
        screenDpi = DeviceInfo.screenDpi;
        batteryLevel = DeviceInfo.batteryLevel;
        fontScale = DeviceInfo.fontScale;
        ramSize = DeviceInfo.ramSize;
        romSize = DeviceInfo.romSize;
        buildId = DeviceInfo.buildId;
        kernelVersion = DeviceInfo.kernelVersion;
        uptime = String.valueOf(DeviceInfo.uptime);
        freeStorage =String.valueOf( DeviceInfo.freeStorage);
        freeStorage = String.valueOf(DeviceInfo.freeStorage);
        // Total storage is divided by 1000 before formatting, e.g. 128000 becomes "128"; free
        // storage is formatted unscaled.
        totalStorage = String.valueOf(DeviceInfo.totalStorage / 1000L);
        cpuAbi = DeviceInfo.cpuAbi;
        cpuCores =  String.valueOf(DeviceInfo.cpuCores);
        cpuFreq =String.valueOf( DeviceInfo.cpuFreq);
        batteryTemp = String.valueOf(DeviceInfo.batteryTemp);
        activeNetwork = DeviceInfo.activeNetwork;
        // oaidLegacy receives the same DeviceInfo.oaid value as oaid.
        oaidLegacy = DeviceInfo.oaid;
        ssid = DeviceInfo.ssid;
        bssid = DeviceInfo.bssid;
        wifiIp = DeviceInfo.wifiIp;
        uptimeMillis = DeviceInfo.uptimeMillis;
        signalStrength = DeviceInfo.signalStrength;
        simState = DeviceInfo.simState;
        diskFree = DeviceInfo.diskFree ;
        deviceName = DeviceInfo.deviceName;
        imsi = DeviceInfo.imsi;
        bluetoothMac = DeviceInfo.bluetoothMac;
        androidVersionCode = DeviceInfo.androidVersionCode;
        hardware = DeviceInfo.hardware;
        androidId = DeviceInfo.androidId;
        // Manufacturer, ROM display name and incremental version come straight from
        // android.os.Build, not from DeviceInfo.
        manufacturer = Build.MANUFACTURER;
        screenWidth = DeviceInfo.screenWidth;
        String operator = DeviceInfo.simOperator;
        // The operator code must be longer than 3 characters: e.g. "12345" gives mcc "123" and mnc
        // "45", while a code of 3 or fewer characters leaves both unset.
        if (operator != null && operator.length() > 3) {
            mcc = operator.substring(0, 3);
            mnc = operator.substring(3);
        }
        romName = Build.DISPLAY;
        romVersion = Build.VERSION.INCREMENTAL;
        // Only the exact string "2" maps to 2; null or any other value maps to 1.
        screenOrientation = "2".equals(orientation) ? 2 : 1;
        // channelId takes the SDK version string from SpConfig.
        channelId = SpConfig.sdkVersion;
        timestampMs = System.currentTimeMillis();
        startTime = SpConfig.getLaunchTime();
        // A null context or an unknown package throws here, and the fields after the failing call
        // keep their previous values.
        try {
            Context context = SpConfig.appContext;
            packageName = context.getPackageName();
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
            appName = String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
            installSource = context.getPackageManager().getInstallerPackageName(packageName);
        } catch (Throwable e) {
        }
    }


}
