package cn.ad.code;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/**
 * Maps callback method names to target.update(status, progress) pairs. Names not listed are
 * ignored and return null.
 */
public class DownloadInvocationHandler implements InvocationHandler {
    public final KsNativeAdWrapper ad;
    public final DownloadCallbackTarget target;

    public DownloadInvocationHandler(KsNativeAdWrapper ad, DownloadCallbackTarget target) {
        this.ad = ad;
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        String name = method.getName();
        // Object methods are answered here: equals is identity, hashCode is the identity hash, and
        // toString delegates to ad.
        if (method.getDeclaringClass() == Object.class) {
            if (name.equals("equals")) {
                return proxy == args[0];
            }
            return name.equals("hashCode") ? (Object) System.identityHashCode(proxy) : ad.toString();
        }
        // Progress is the first argument only when it is an Integer, otherwise -1. For example,
        // onPaused with no arguments reports (32, -1).
        int progress = args != null && args.length > 0 && args[0] instanceof Integer ? (Integer) args[0] : -1;
        if (name.equals("onIdle")) {
            target.update(0, 0);
        } else if (name.equals("onDownloadStarted")) {
            target.update(4, 0);
        } else if (name.equals("onProgressUpdate")) {
            target.update(4, progress);
        } else if (name.equals("onPaused")) {
            target.update(32, progress);
        } else if (name.equals("onDownloadFinished")) {
            target.update(8, 100);
        } else if (name.equals("onDownloadFailed")) {
            target.update(16, -1);
        } else if (name.equals("onInstalled")) {
            target.update(1, 100);
        }
        // Returning null works only for void or object return types; a primitive return type would
        // make the proxy call throw.
        return null;
    }
}
