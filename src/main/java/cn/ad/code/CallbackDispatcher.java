package cn.ad.code;

import android.os.Handler;
import android.os.Looper;

/**
 *
 * <p>结果分发器</p>
 * <p>带有AdComponent注解的组件在主线程分发结果</p>
 *
 */
public class CallbackDispatcher {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public ResultCallback3 callback;
    public Object result = null;
    public AdViewCallback adProvider;

    public static void dispatchResult(CallbackDispatcher owner, ApiResultBase data) {
        if (owner.callback == null) {
            return;
        }
        // 转换数据
        try {
            if (owner.adProvider instanceof Transformer) {
                owner.result = ((Transformer) owner.adProvider).transform(data);
            }
        } catch (Throwable e) {
            // ignore
        }
        if (!owner.adProvider.getClass().isAnnotationPresent(AdComponent.class)) {
            if (owner.callback != null) {
                owner.callback.onResult(owner.result);
            }
        } else {
            owner.mainHandler.post(new DispatchRunnable(owner));
        }
    }

}
