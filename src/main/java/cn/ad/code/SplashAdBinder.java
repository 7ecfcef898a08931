package cn.ad.code;

import android.view.View;

import java.lang.reflect.Proxy;

/**
 * Attaches listeners to a splash ad object through reflection, so this class needs no compile-time
 * reference to the SDK's listener interfaces.
 */
public class SplashAdBinder {

    public final SplashAdLoader splashCallback;
    public final int listener;
    public final AdResultListener loader;

    public SplashAdBinder(SplashAdLoader splashCallback, int adType, AdResultListener loader) {
        this.splashCallback = splashCallback;
        this.listener = adType;
        this.loader = loader;
    }

    /**
     * The listener interface is looked up by name and implemented with a dynamic proxy. A missing
     * class or setter surfaces as an exception to the caller.
     */
    public void bindInteractionListener(Object ad) throws Exception {
        Class type = Class.forName("com.bytedance.sdk.openadsdk.TTSplashAd$AdInteractionListener");
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new AdInvocationHandler(listener, loader));
        ad.getClass().getMethod("setSplashInteractionListener", type).invoke(ad, proxy);
    }

    public void bindDownloadListener(Object ad) throws Exception {
        // Download callbacks are wired only when loader also implements DownloadListener.
        // Otherwise nothing is set.
        if (!(loader instanceof DownloadListener)) {
            return;
        }
        Class type = Class.forName("com.bytedance.sdk.openadsdk.TTAppDownloadListener");
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, new AdInvocationHandler((DownloadListener) loader));
        ad.getClass().getMethod("setDownloadListener", type).invoke(ad, proxy);
    }

    /**
     * The result is cast to View, so any other return type throws ClassCastException.
     */
    public View findSplashView(Object ad) throws Exception {
        return (View) ad.getClass().getMethod("getSplashView").invoke(ad);
    }
}
