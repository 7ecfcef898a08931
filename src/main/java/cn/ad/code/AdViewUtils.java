package cn.ad.code;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import java.security.MessageDigest;

public class AdViewUtils {
    public static boolean isDebugMode;
    public static boolean pluginLoaded;
    public static Handler mainHandler;
    public static Boolean sdkFlag;

    public static String fileMd5(File file) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            InputStream in = new FileInputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                in.close();
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            return null;
        }
    }

    public static String md5(String text) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static String getProcessName() {
        try {
            byte[] buffer = new byte[256];
            FileInputStream in = new FileInputStream("/proc/self/cmdline");
            int len;
            try {
                len = in.read(buffer);
            } finally {
                in.close();
            }
            int end = 0;
            while (end < len && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end);
        } catch (Exception e) {
            return null;
        }
    }

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static Activity getActivityFromView(View view) {
        Context context = view != null ? view.getContext() : null;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static synchronized Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    public static Object[] getPluginEntry(int type, int id) {
        ClassLoader loader = (ClassLoader) DexLoader.loaderCache.get(type);
        AdResponse module = ConfigCache.find(type);
        ConfigItem item = module != null && module.materials != null ? (ConfigItem) module.materials.get(id) : null;
        return loader != null && item != null ? new Object[]{loader, item} : null;
    }

    public static boolean invokePluginMethod(int type, int id, String method, Object[] args)
            throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        Object[] entry = getPluginEntry(type, id);
        if (entry == null) {
            return false;
        }
        Class cls;
        try {
            cls = ((ClassLoader) entry[0]).loadClass(ConfigCache.find(type).keyValue);
        } catch (ClassNotFoundException e) {
            return false;
        }
        for (Method m : cls.getMethods()) {
            if (m.getName().equals(method) && m.getParameterTypes().length == args.length) {
                Object target = Modifier.isStatic(m.getModifiers()) ? null : cls.newInstance();
                Object result = m.invoke(target, args);
                return !(result instanceof Boolean) || ((Boolean) result).booleanValue();
            }
        }
        throw new NoSuchMethodException(method);
    }

    public static void execute(int type, int id, boolean skipCheck, ResultListener invoker, Object... args) {
        new EventTracker(invoker).report(type, id, skipCheck, args);
    }

    public static void callPluginAsync(int type, int id, ParamCallback callback) {
        SoftCacheItem item = new SoftCacheItem(type, id);
        item.setValue(callback);
        ThreadPools.getCachedExecutor().execute(new PluginCallRunnable(item));
    }

    public static boolean checkAdState(AdInfo adInfo) {
        return adInfo != null;
    }

    public static Map buildDeviceInfoMap() {
        Map map = new HashMap();
        map.put("brand", Build.BRAND);
        map.put("model", Build.MODEL);
        map.put("os_version", Build.VERSION.RELEASE);
        map.put("sdk_int", Integer.valueOf(Build.VERSION.SDK_INT));
        Context context = SpConfig.appContext;
        if (context != null) {
            map.put("uid", DeviceUtils2.getDeviceId(context));
            map.put("oaid", DeviceInfo.getOaid(context));
        }
        return map;
    }

    public static JSONObject buildRequestJson(Context context, int adType, AdInfo adInfo) {
        try {
            JSONObject json = new JSONObject();
            json.put(ReportKeys.EVENT_CODE, adType);
            if (adInfo != null && adInfo.getJsonObject() != null) {
                json.put(ReportKeys.EVENT_DATA, adInfo.getJsonObject());
            }
            return json;
        } catch (Exception e) {
            return null;
        }
    }

    public static Bitmap decodeBase64Bitmap(String data) {
        try {
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Throwable t) {
            return null;
        }
    }

    public static int getResourceId(String name) {
        Context context = SpConfig.appContext;
        return context != null ? context.getResources().getIdentifier(name, "id", context.getPackageName()) : 0;
    }
}
