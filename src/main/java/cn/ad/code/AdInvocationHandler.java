/*
 * Acts as a java.lang.reflect.Proxy handler that turns SDK callbacks, delivered as a method name
 * plus raw arguments, into calls on a typed ad-result or download listener. Each constructor fills
 * one listener field and sets the other to null. invoke checks which field is non-null and passes
 * the call to the matching dispatcher. Arguments are read by position and cast, so their order and
 * types must match what the proxied interface passes.
 */
package cn.ad.code;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

@Deprecated
public class AdInvocationHandler implements InvocationHandler {

    public final AdResultListener adListener;
    public final DownloadListener downloadListener;
    /**
     * Ad type reported with every error; -1 when the handler is built for downloads.
     */
    public final int adType;

    public AdInvocationHandler(int adType, AdResultListener callback) {
        this.adListener = callback;
        this.downloadListener = null;
        this.adType = adType;
    }

    public AdInvocationHandler(DownloadListener listener) {
        this.downloadListener = listener;
        this.adListener = null;
        this.adType = -1;
    }

    // Routes proxied SDK callbacks by method name to the ad or download listener.
    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        // Any throwable from a dispatcher, such as a failed cast or a short args array, is
        // swallowed so it never reaches the SDK caller.
        try {
            String methodName = method.getName();
            if (adListener != null) {
                dispatchAdEvent(methodName, args);
            } else if (downloadListener != null) {
                dispatchDownloadEvent(methodName, args);
            }
        } catch (Throwable ignored) {
        }

        // Returns null for every call, which suits void callback methods.
        return null;
    }

    public final void dispatchDownloadEvent(String methodName, Object[] args) {
        // The name is first mapped to a numeric event code. Unknown names keep -1 and fall through
        // the second switch without any listener call.
        int eventType = -1;
        switch (methodName) {
            case "onDownloadFinished":
                eventType = 0;
                break;
            case "onInstalled":
                eventType = 1;
                break;
            case "onIdle":
                eventType = 2;
                break;
            case "onDownloadActive":
                eventType = 3;
                break;
            case "onDownloadPaused":
                eventType = 4;
                break;
            case "onDownloadFailed":
                eventType = 5;
                break;
        }

        switch (eventType) {
            case 0:
                // Finished-download args are (size, name, app name) in that order, and the first
                // must be a boxed Long. Any other type throws, and invoke swallows the exception.
                long size = (long) args[0];
                String name = (String) args[1];
                String appName = (String) args[2];
                downloadListener.onDownloadFinished(size, name, appName);
                break;
            case 1:
                String fileName = (String) args[0];
                String installedAppName = (String) args[1];
                downloadListener.onInstalled(fileName, installedAppName);
                break;
        }

    }

    public final void dispatchAdEvent(String action, Object[] args) {
        switch (action) {
            case "onAdClicked":
                adListener.onAdClicked();
                break;
            case "onAdShow":
                adListener.onAdShow();
                break;
            // The SDK's time-over event is reported to the listener as a dismiss.
            case "onAdTimeOver":
                adListener.onAdDismiss();
                break;
            case "onAdSkip":
                adListener.onAdSkip();
                break;
            case "onError":
                // Error args are (Integer code, String message). The constructor's adType is added
                // to the call so the listener can tell which source failed.
                int errorCode = (int) args[0];
                String errorMsg = (String) args[1];
                adListener.onError(adType, errorCode, errorMsg);
                break;
            case "onTimeout":
                if (adListener != null) {
                    // A timeout carries no SDK code, so a fixed error code and the message
                    // "timeout" are reported instead.
                    adListener.onError(adType, -1005001001, "timeout");
                }
                break;
            case "onSplashAdLoad":
                // onSplashLoaded runs only when the SDK passes a non-null splash object.
                if (args[0] != null) {
                    onSplashLoaded(args[0]);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing in this class; a subclass can override it to receive the splash object passed
     * by onSplashAdLoad.
     */
    public void onSplashLoaded(Object splashAd) {
    }
}
