/*
 * Runs SDK startup as a task. It records the init time, initializes the SDK and config manager
 * with the shared app context, queues a ConfigResponseHandler and stores the app id. Any Throwable
 * is swallowed, so a failure silently skips the remaining steps.
 */
package cn.ad.code;

import android.content.Context;

import java.util.Set;

public class InitTask2 implements Runnable {

    @Override
    public void run() {
        try {
            boolean initialized = SpConfig.sdkReady;

            SpConfig.initTime = System.currentTimeMillis();
            Context ctx = SpConfig.appContext;

            SdkInitializer.init(ctx);
            ConfigManager.instance.init(ctx);

            // 读取本地ADID数据
            Set<String> adidSet = AdStorage.getSet(StoreKeys.keys);
            StoreConfig config = new StoreConfig(ctx, AdStorage.getStore());
            AdUtils.submit(new ConfigResponseHandler(adidSet, ctx), config);

            // 写入当前app_id
            AdStorage.putString(ctx, "app_id", SpConfig.getAppId());

        } catch (Throwable ignored) {
        }
    }

}
