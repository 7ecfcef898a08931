package cn.ad.code;

import android.content.Context;

import java.util.Set;

public class InitTask2 implements Runnable {

    @Override
    public void run() {
        try {
            boolean initialized = AppContext.initialized;

            AppContext.initTime = System.currentTimeMillis();
            Context ctx = AppContext.context;

            SdkInitializer.init(ctx);
            ConfigManager.instance.init(ctx);

            // 读取本地ADID数据
            Set<String> adidSet = AdStorage.getSet(StoreKeys.keys);
            StoreConfig config = new StoreConfig(ctx, AdStorage.getStore());
            AdStorage.runTask(new AdStoreWriter(adidSet, ctx), config);

            // 写入当前app_id
            AdStorage.putString(ctx, "app_id", AppContext.getAppId());

        } catch (Throwable ignored) {
        }
    }

}
