/*
 * Starts the TTAdSdk at most once per process and classifies a loaded ad's interaction type. init
 * builds a TTAdConfig and applies optional builder features through reflection, so a library build
 * lacking one skips it instead of failing. It then picks a start path: when TTAdSdk has
 * start(Callback) it calls init then start and falls back to initSdkWithCallback; otherwise it
 * tries initSdkWithCallback first and uses init plus start only if that returns false. The static
 * sSdkInited flag makes later init calls return early once it is set.
 */
package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import cn.jy.ad.sdk.JyNative;
import cn.jy.ad.sdk.JySDK;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class AdSdkInitializer2 {

    /**
     * Set by initSdkWithCallback's plain-init fallback and by setInitialized; init returns
     * immediately while it is true.
     */
    public static boolean sSdkInited;

    public static boolean setInitialized(boolean z) {
        sSdkInited = z;
        return z;
    }

    /**
     * str is the app id, str2 the app name and bn turns on mediation. An empty app id or a set
     * sSdkInited makes the call a no-op. A null bn throws on unboxing inside its own try and only
     * skips mediation; any other failure is swallowed by the outer catch.
     */
    public static void init(Context context, String str, String str2, Boolean bn) {
        try {
            if (TextUtils.isEmpty(str) || sSdkInited) {
                return;
            }
            boolean started = true;
            TTAdConfig.Builder builder = (new TTAdConfig.Builder()).appId(str).supportMultiProcess(true).appName(str2);
            try {
                // Looked up by name so builds without useTextureView still work; getDeclaredMethod
                // throws when it is absent and the catch ignores it.
                Class clz = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
                Method method = clz.getDeclaredMethod("useTextureView", boolean.class);
                if (method != null) {
                    method.invoke(builder, true);
                }
            } catch (Throwable ignore) {
            }
            try {
                if (bn) {
                    Class clz = Class.forName("com.bytedance.sdk.openadsdk.TTAdConfig$Builder");
                    Method method = clz.getDeclaredMethod("useMediation", boolean.class);
                    if (method != null) {
                        method.invoke(builder, true);
                    }
                }
            } catch (Throwable ignore) {
            }
            try {
                // Below JySDK version 29145 the direct-download network types are chosen here:
                // null when secondary confirmation is on (read only from 29107 up), otherwise a
                // one-element array holding 4. From 29145 up the list comes from SpConfig.
                if (JySDK.getSdkVersion() < 29145) {
                    boolean m = false;
                    try {
                        if (JySDK.getSdkVersion() >= 29107) {
                            m = JyNative.sSecondaryConfirm;
                        }
                    } catch (Throwable ignore) {
                    }
                    if (m) {
                        builder.directDownloadNetworkType(null);
                    } else {
                        builder.directDownloadNetworkType(new int[]{4});
                    }
                } else {
                    builder.directDownloadNetworkType(SpConfig.getNetworkTypes());
                }
            } catch (Throwable ignore) {
            }
            try {
                if (AdUnionTypeHelper.hasCustomController()) {
                    builder.customController(new CustomController());
                }
            } catch (Throwable ignore) {
            }
            // Detects the two-step API: getDeclaredMethod throws when start(Callback) is missing,
            // which leaves hasStart false.
            boolean hasStart = false;
            try {
                Method method = TTAdSdk.class.getDeclaredMethod("start", TTAdSdk.Callback.class);
                if (method != null) {
                    hasStart = true;
                }
            } catch (Throwable ignore) {
            }
            if (hasStart) {
                try {
                    initSdk(context.getApplicationContext(), builder.build());
                    TTAdSdk.start(new SdkStartCallback());
                } catch (Throwable ignore) {
                    // If init or start throws, started turns false and the callback-style init
                    // runs as a second attempt.
                    started = false;
                }
                try {
                    if (!started) {
                        initSdkWithCallback(context, builder);
                    }
                } catch (Throwable ignore) {
                }
            } else if (!initSdkWithCallback(context, builder)) {
                // Reached only when initSdkWithCallback returned false, which happens only when
                // its plain-init fallback threw.
                initSdk(context.getApplicationContext(), builder.build());
                TTAdSdk.start(new SdkStartCallback());
            }
        } catch (Throwable ignore) {
        }
    }

    /**
     * Calls the two-argument TTAdSdk.init(Context, TTAdConfig) reflectively; reflection errors
     * propagate to the caller, and a call that does not throw always returns true.
     */
    public static boolean initSdk(Context context, TTAdConfig ttAdConfig) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Class clz = TTAdSdk.class;
        Class[] classes = new Class[]{Context.class, TTAdConfig.class};
        Method method = clz.getDeclaredMethod("init", classes);
        method.invoke(null, context, ttAdConfig);
        return true;
    }

    /**
     * First tries the three-argument init with a dynamic proxy implementing TTAdSdk$InitCallback,
     * whose calls go to InitCallbackHandler. If that lookup or call throws, it falls back to plain
     * init followed by enableIfSupported(3), and only that fallback sets sSdkInited here. Returns
     * false only when the fallback throws.
     */
    public static boolean initSdkWithCallback(Context context, TTAdConfig.Builder builder) {
        boolean hasCallback = false;
        boolean hasInit = false;
        try {
            Class clz = Class.forName("com.bytedance.sdk.openadsdk.TTAdSdk$InitCallback");
            Object cb = Proxy.newProxyInstance(clz.getClassLoader(),
                    new Class[]{clz}, new InitCallbackHandler());
            Method method = TTAdSdk.class.getDeclaredMethod("init", new Class[]{Context.class, TTAdConfig.class, clz});
            if (method != null && cb != null) {
                method.invoke(null, new Object[]{context.getApplicationContext(), builder.build(), cb});
                hasCallback = true;
            }
        } catch (Throwable ignore) {
        }
        try {
            if (!hasCallback) {
                initSdk(context.getApplicationContext(), builder.build());
                AdSdkHolder.sdk.enableIfSupported(3);
                hasInit = true;
            }
        } catch (Throwable ignore) {
            return false;
        }
        try {
            if (hasInit) {
                sSdkInited = true;
            }
        } catch (Throwable ignore) {
        }
        return true;
    }

    /**
     * Maps the ad object's getInteractionType() result to a code: 2 or 3 give 1 and 4 gives 2. Any
     * other value, a null ad, a missing method or an exception gives 0. Example: a raw value of 3
     * returns 1.
     */
    public static int getInteractionTypeCode(Object tad) {
        int type = 0;
        if (tad != null) {
            int i = -1;
            try {
                Method method = findInteractionMethod(tad.getClass());
                if (method != null) {
                    // Lets a non-public declaration found on the class or a superclass be invoked.
                    method.setAccessible(true);
                    i = ((Integer) method.invoke(tad)).intValue();
                }
                if (i > 0) {
                    if (i == 2 || i == 3) {
                        type = 1;
                    } else if (i == 4) {
                        type = 2;
                    }
                }
            } catch (Exception ignore) {
            }
        }
        return type;
    }

    /**
     * Looks for a declared no-arg getInteractionType on the class, then recursively on each
     * superclass, stopping before Object; returns null when none declares it.
     */
    public static Method findInteractionMethod(Class cla) {
        Method method = null;
        try {
            method = cla.getDeclaredMethod("getInteractionType");
        } catch (Exception e) {
            try {
                Class cl = cla.getSuperclass();
                if (cl != null && !cl.isAssignableFrom(Object.class)) {
                    method = findInteractionMethod(cl);
                }
            } catch (Exception ignore) {
            }
        }
        return method;
    }
}
