/*
 * Static helpers that collect device and environment values: an id, location, an identifier
 * string, carrier type, screen size, density class and orientation, keyguard state and proxy
 * state. The methods are independent of one another, except that getScreenInches builds on
 * getScreenSizes. Several read statics held in DeviceInfo. Most of them return a default such as
 * 0, false, null or {0, 0} when a value is missing or a call fails.
 */
package cn.ad.code;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils2 {
    /**
     * initUid must run first so DeviceInfo.uid is filled before it is read; a null uid is passed
     * through nullToEmpty.
     */
    public static String getDeviceId(Context context) {
        DeviceInfo.initUid(context);
        return DeviceInfo.nullToEmpty(DeviceInfo.uid);
    }

    /**
     * Any result whose length is not 2 is replaced by {0.0, 0.0}.
     */
    public static double[] getLocation(Context context) {
        double[] location = AdUnionTypeHelper.getLocation();
        return location.length == 2 ? location : new double[]{0.0d, 0.0d};
    }

    /**
     * Prefers DeviceInfo.getOaid and falls back to AdUnionTypeHelper only when that value is null
     * or empty.
     */
    public static String getNetworkAddress(Context context) {
        String oaid = DeviceInfo.getOaid(context);
        return TextUtils.isEmpty(oaid) ? AdUnionTypeHelper.getOaid() : oaid;
    }

    /**
     * Maps the SIM operator code by prefix: 46000 or 46002 give 1, 46001 gives 3, 46003 gives 2,
     * and empty or any other code gives 0; for example 460021 returns 1.
     */
    public static int getOperatorType(Context context) {
        String operatorCode = DeviceInfo.nullToEmpty(DeviceInfo.simOperator);
        if (TextUtils.isEmpty(operatorCode)) {
            return 0;
        }
        if (operatorCode.startsWith("46000") || operatorCode.startsWith("46002")) {
            return 1;
        }
        if (operatorCode.startsWith("46001")) {
            return 3;
        }
        if (operatorCode.startsWith("46003")) {
            return 2;
        }
        return 0;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * getScreenSizes returns squared width and height in inches, so the diagonal is the square
     * root of their sum; sides of 2.5 and 5.0 give 6.25 + 25 = 31.25, whose root formats as 5.59.
     * Returns null on failure.
     */
    public static String getScreenInches(Context context) {
        try {
            double[] sizes = getScreenSizes(context);
            if (sizes != null) {
                return String.format("%.2f", Math.sqrt(sizes[0] + sizes[1]));
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * Returns {(width/xdpi)^2, (height/ydpi)^2}, the physical sides in inches squared, or null if
     * anything throws.
     */
    public static double[] getScreenSizes(Context context) {
        int width;
        int height;
        float xdpi;
        float ydpi;
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService("window");
            if (windowManager == null) {
                DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                width = metrics.widthPixels;
                height = metrics.heightPixels;
                xdpi = metrics.xdpi;
                ydpi = metrics.ydpi;
            } else {
                Display display = windowManager.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                xdpi = metrics.xdpi;
                ydpi = metrics.ydpi;
                // API 17 and later give the real display size including system bars; older
                // releases try getRawWidth and getRawHeight by reflection and fall back to the
                // metrics size.
                if (Build.VERSION.SDK_INT >= 17) {
                    Point point = new Point();
                    display.getRealSize(point);
                    width = point.x;
                    height = point.y;
                } else {
                    try {
                        Method getRawWidth = Display.class.getMethod("getRawWidth");
                        Method getRawHeight = Display.class.getMethod("getRawHeight");
                        width = (Integer) getRawWidth.invoke(display);
                        height = (Integer) getRawHeight.invoke(display);
                    } catch (Exception reflectionFailure) {
                        width = metrics.widthPixels;
                        height = metrics.heightPixels;
                    }
                }
            }
            return new double[]{Math.pow((double) width / xdpi, 2.0d), Math.pow((double) height / ydpi, 2.0d)};
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Returns 2 for landscape, 1 for portrait, and 0 for anything else or on error.
     */
    public static int getOrientation(Context context) {
        try {
            int orientation = context.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return 2;
            }
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                return 1;
            }
            return 0;
        } catch (Exception ignored) {
            return 0;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * True for the large and xlarge size classes, whose masked values are 3 and 4.
     */
    public static boolean isLargeScreen(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= 3;
    }

    /**
     * Any failure, including a missing service, is reported as not locked.
     */
    public static boolean isKeyguardLocked(Context context) {
        try {
            return ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * From API 14 the JVM properties http.proxyHost and http.proxyPort are read, with a missing
     * port counting as -1; older releases ask android.net.Proxy. A proxy counts as enabled only
     * with a non-empty host and a port other than -1.
     */
    public static boolean isProxyEnabled(Context context) {
        boolean isIceCreamSandwichOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String host;
        int port;
        if (isIceCreamSandwichOrLater) {
            host = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            port = Integer.parseInt(portStr != null ? portStr : "-1");
        } else {
            host = Proxy.getHost(context);
            port = Proxy.getPort(context);
        }
        return !TextUtils.isEmpty(host) && port != -1;
    }

    public static int getSdkType() {
        return DeviceInfo.sdkType;
    }
}
