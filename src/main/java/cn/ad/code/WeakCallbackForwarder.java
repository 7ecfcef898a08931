package cn.ad.code;

import android.net.Uri;

import java.lang.ref.WeakReference;

@Deprecated
public class WeakCallbackForwarder implements CallbackReceiver {
    public final WeakReference destSdkSplashManager; // 使用弱引用保存目标广告回调管理器，防止内存泄漏

    public WeakCallbackForwarder(AdCacheBinder adCallbackManager) {
        destSdkSplashManager = new WeakReference<>(adCallbackManager); // 初始化弱引用对象
    }

    public final AdCacheBinder getTarget() {
        AdCacheBinder adCallbackManager = null; // 声明目标广告回调管理器类型变量
        WeakReference weakReference = destSdkSplashManager; // 获取弱引用对象
        if (weakReference != null) {
            adCallbackManager = (AdCacheBinder) weakReference.get(); // 获取弱引用中的对象
        }
        return adCallbackManager; // 返回目标广告回调管理器
    }

    @Override
    public void onActionTriggered(String remark) {
        AdCacheBinder target = getTarget();
        if (target != null) {
            // 获取 AdSession
            AdEventTracker v = target.callback.session;
            if (v != null) {
                v.reportDownloadEnd();
            }
            if (target.adLoader != null) {
                target.adLoader.onCallbackMessage(remark);
            }
        }
    }

    @Override
    public void onCallbackMessage(String remark) {
        AdCacheBinder target = getTarget();
        if (target != null) {
            // 获取 AdSession
            AdEventTracker v = target.callback.session;
            if (v != null) {
                v.reportDownloadStart();
            }
            if (target.adLoader != null) {
                target.adLoader.onCallbackMessage(remark);
            }
        }
    }

    @Override
    public void onCallbackWithUri(String statusCode, Uri deepLinkUrl) {
        AdCacheBinder target = getTarget();
        if (target != null) {
            // 获取 AdSession
            AdEventTracker v = target.callback.session;
            if (v != null) {
                v.reportDownloadEnd();
            }
            if (target.adLoader != null) {
                target.adLoader.onCallbackWithUri(statusCode, deepLinkUrl);
            }
        }
    }
}
