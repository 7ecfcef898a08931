package cn.ad.code;

import android.content.Context;

import java.util.List;

public class AdLoader implements ResultCallback {
    public final Context context;
    public final AdInfo config;
    public ResultCallback callback;

    public AdLoader(Context context, AdInfo config) {
        this.context = context;
        this.config = config;
    }

    public void loadAd(ResultCallback callback) {
        synchronized (this) {
            // The callback is stored under the lock before the task starts, so even a fast result
            // finds it.
            this.callback = callback;
        }
        // This loader is the result target; the config title and description are passed as load
        // arguments.
        ThreadPools.getCachedExecutor().execute(new InitAndLoadTask(SdkInitializer2.state, context,
                config.title, config.description, new CallbackForwarder(this, this)));
    }

    /**
     * Hands the callback out once and then clears it, so the caller hears at most one of success
     * or failure.
     */
    public final synchronized ResultCallback take() {
        ResultCallback cb = callback;
        callback = null;
        return cb;
    }

    @Override
    public void onSuccess(List list) {
        ResultCallback cb = take();
        if (cb != null) {
            cb.onSuccess(list);
        }
    }

    @Override
    public void onFailure(int code, String message) {
        ResultCallback cb = take();
        if (cb != null) {
            cb.onFailure(code, message);
        }
    }
}
