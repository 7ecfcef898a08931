/*
 * Serves as an uncaught-exception handler that turns a crash into one JSON record of device, app,
 * SDK, thread and stack details and tries to persist it through CrashLogger. The callback receives
 * the JSON only when writing failed or threw, and null otherwise. The stored default handler is
 * then chained, and the process is killed. instance, defaultHandler and callback are public fields
 * that are set elsewhere, and nothing here installs the handler.
 */
package cn.ad.code;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

public class CrashReporter2 implements Thread.UncaughtExceptionHandler {
    public static CrashReporter2 instance;

    public Thread.UncaughtExceptionHandler defaultHandler;
    public CrashCallback callback;

    public CrashReporter2() {
        new JSONObject();
    }

    /**
     * Returns the exception's toString followed by at most 200 frames, each on a new line starting
     * with a tab and "at". Example: 350 frames yield 200 lines. Any failure returns an empty
     * string, so this never throws inside the crash handler.
     */
    public final String formatStackTrace(Throwable ex) {
        String result = "";
        try {
            StringBuffer buffer = new StringBuffer();
            buffer.append(ex);
            StackTraceElement[] elements = ex.getStackTrace();
            if (elements != null) {
                int count = elements.length > 200 ? 200 : elements.length;

                for (int i = 0; i < count; i++) {
                    StackTraceElement e = elements[i];
                    String str = "\n\tat " + e.toString();

                    buffer.append(str);
                }
            }

            result = buffer.toString();
        } catch (Throwable e) {
        }

        return result;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        String result;
        try {
            String stackTrace = formatStackTrace(ex);
            Date time = new Date();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            // The crash time is formatted to the second in the US locale and stored in
            // DeviceUtils.modelLabel. It is read back from there as crashTime below.
            DeviceUtils.modelLabel = formatter.format(time);
            // Fixed placeholder timestamps, used only when the stored labels are empty.
            String startTime = "2024-06-03 19:19:19";
            String crashTime = "2024-06-03 19:19:19";
            String deviceModel = "";
            String brand = "";
            String osVersion = "";
            String sdkInt = "";
            String packageName = "";
            String sdkCode = "";
            String sdkVersion = "";
            String platform = "";
            String processName = "";
            String threadName = "";
            String exception = "";
            String manufacturer = "";
            String threadId = "";
            String pid = "";
            String primaryId = "";
            String cachedValue = "";

            JSONObject json = new JSONObject();

            // The start time is taken from DeviceUtils.abiLabel when that is non-empty.
            String value = DeviceUtils.abiLabel;
            if (!TextUtils.isEmpty(value)) {
                startTime = value;
            }
            value = DeviceUtils.modelLabel;
            if (!TextUtils.isEmpty(value)) {
                crashTime = value;
            }
            value = DeviceUtils.getDeviceModel();
            if (!TextUtils.isEmpty(value)) {
                deviceModel = value;
            }
            value = Build.BRAND;
            if (!TextUtils.isEmpty(value)) {
                brand = value;
            }
            value = DeviceUtils.getOsVersion();
            if (!TextUtils.isEmpty(value)) {
                osVersion = value;
            }
            value = String.valueOf(Build.VERSION.SDK_INT);
            if (!TextUtils.isEmpty(value)) {
                sdkInt = value;
            }
            // DeviceUtils.appContext must be set. Otherwise this throws, and the outer catch turns
            // the whole record into null.
            value = DeviceUtils.appContext.getPackageName();
            if (!TextUtils.isEmpty(value)) {
                packageName = value;
            }
            // A fixed SDK code, included only when sdkConfig exists.
            value = DeviceUtils.sdkConfig != null ? String.valueOf(20047) : "";
            if (!TextUtils.isEmpty(value)) {
                sdkCode = value;
            }
            value = DeviceUtils.sdkConfig != null ? String.valueOf(SdkVersion.getSdkVersion()) : "";
            if (!TextUtils.isEmpty(value)) {
                sdkVersion = value;
            }
            platform = "java";

            // Find the name of the current process among the running ones
            int myPid = android.os.Process.myPid();
            // The "activity" service is the ActivityManager, whose running-process list is matched
            // against this pid.
            ActivityManager activityManager = (ActivityManager) DeviceUtils.appContext.getSystemService("activity");
            String runningName = null;
            if (activityManager != null) {
                Iterator<ActivityManager.RunningAppProcessInfo> iterator = activityManager.getRunningAppProcesses()
                        .iterator();
                while (iterator.hasNext()) {
                    ActivityManager.RunningAppProcessInfo info = iterator.next();
                    if (info.pid == myPid) {
                        runningName = info.processName;
                        break;
                    }
                }
            }
            // The process name stays empty when no running entry has this pid.
            if (!TextUtils.isEmpty(runningName)) {
                processName = runningName;
            }
            value = thread.getName();
            if (!TextUtils.isEmpty(value)) {
                threadName = value;
            }
            value = String.valueOf(ex);
            if (!TextUtils.isEmpty(value)) {
                exception = value;
            }
            value = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(value)) {
                manufacturer = value;
            }
            value = String.valueOf(thread.getId());
            if (!TextUtils.isEmpty(value)) {
                threadId = value;
            }
            if (TextUtils.isEmpty(stackTrace)) {
                stackTrace = "";
            }
            value = String.valueOf(android.os.Process.myPid());
            if (!TextUtils.isEmpty(value)) {
                pid = value;
            }
            String extraInfo = DeviceUtils.getExtraInfo();
            if (TextUtils.isEmpty(extraInfo)) {
                extraInfo = "";
            }

            // Each identifier below is fetched only when sdkConfig is set, and is empty otherwise.
            CrashConfig sdk = DeviceUtils.sdkConfig;
            if (sdk != null) {
                value = DeviceUtils2.getDeviceId(sdk.context);
            } else {
                value = "";
            }
            if (!TextUtils.isEmpty(value)) {
                primaryId = value;
            }
            CrashConfig sdk1 = DeviceUtils.sdkConfig;
            if (sdk1 != null) {
                Context context = sdk1.context;
                value = SpConfig.getAppId();
            } else {
                value = "";
            }
            if (!TextUtils.isEmpty(value)) {
                cachedValue = value;
            }
            CrashConfig sdk2 = DeviceUtils.sdkConfig;
            if (sdk2 != null) {
                value = DeviceInfo.getOaid(sdk2.context);
            } else {
                value = "";
            }
            String secondaryId = TextUtils.isEmpty(value) ? "" : value;

            // Every key is written even when its value is empty, so each record has the same set
            // of fields.
            json.put(ConfigKeys.START_TIME, startTime);
            json.put(ConfigKeys.CRASH_TIME, crashTime);
            json.put(ConfigKeys.DEVICE_MODEL, deviceModel);
            json.put(ConfigKeys.BRAND, brand);
            json.put(ConfigKeys.OS_VERSION, osVersion);
            json.put(ConfigKeys.SDK_INT, sdkInt);
            json.put(ConfigKeys.PACKAGE_NAME, packageName);
            json.put(ConfigKeys.SDK_CODE, sdkCode);
            json.put(ConfigKeys.SDK_VERSION, sdkVersion);
            json.put(ConfigKeys.PLATFORM, platform);
            json.put(ConfigKeys.PROCESS_NAME, processName);
            json.put(ConfigKeys.THREAD_NAME, threadName);
            json.put(ConfigKeys.EXCEPTION, exception);
            json.put(ConfigKeys.MANUFACTURER, manufacturer);
            json.put(ConfigKeys.THREAD_ID, threadId);
            json.put(ConfigKeys.STACK_TRACE, stackTrace);
            json.put(ConfigKeys.PID, pid);
            json.put(ConfigKeys.EXTRA_INFO, extraInfo);
            json.put(ConfigKeys.RESERVED_ONE, "");
            json.put(ConfigKeys.RESERVED_TWO, "");
            json.put(ConfigKeys.RESERVED_THREE, "");
            json.put(ConfigKeys.PRIMARY_ID, primaryId);
            json.put(ConfigKeys.CACHED_VALUE, cachedValue);
            json.put(ConfigKeys.SECONDARY_ID, secondaryId);

            result = json.toString();
        } catch (Throwable e) {
            // A failure anywhere while gathering leaves result null, which skips the write and
            // gives the callback null.
            result = null;
        }

        if (result != null) {
            try {
                // A successful write sets result to null, so the callback gets the JSON only when
                // persisting failed.
                boolean success = CrashLogger.getInstance().writeCrash(result);
                if (success) {
                    result = null;
                }
            } catch (Throwable e) {
            }
        }

        if (this.callback != null) {
            this.callback.onCrash(result);
        }

        // Chaining hands the crash to the handler that was in place before, before the process is
        // ended.
        if (this.defaultHandler != null) {
            this.defaultHandler.uncaughtException(thread, ex);
        }

        // Killing the process after chaining ends it even if the previous handler returned
        // normally.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
