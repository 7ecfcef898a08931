package cn.ad.code;

import android.content.Context;

import java.util.List;

public class ConfigLoadCallback implements ResultCallback3 {
    public final Context context;
    public final Renderer callback;

    public ConfigLoadCallback(Context context, Renderer iFunctionalityModuleCallback) {
        this.context = context;
        this.callback = iFunctionalityModuleCallback;
    }

    @Override
    public void onResult(Object obj) {
        List<AdResponse> list = (List) obj;
        list.size();
        if (list.size() > 0) {
            synchronized (ConfigCache.lock) {
                List<AdResponse> cached = ConfigCache.configs;
                // 仅在缓存为空时填充，并为每条配置启动加载任务
                if (cached.size() == 0) {
                    cached.addAll(list);
                    Context context = this.context;
                    Renderer callback = this.callback;
                    if (cached.size() > 0) {
                        for (AdResponse configData : cached) {
                            if (configData != null) {
                                try {
                                    new FileVerifyTask(callback).executeOnExecutor(ThreadPools.getCachedExecutor(), context, configData);
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
