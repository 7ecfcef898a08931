package cn.ad.code;

import android.app.Application;
import android.content.Context;

public class ContextInitTask implements Runnable {
    @Override
    public void run() {
        try {
            Context appContext = SpConfig.appContext;
            Application app2 = (Application) appContext;
            AppInitializer.initOnce(app2);
            AppInitializer.loadClientId(app2.getApplicationContext(), new AdContextHolder(this, appContext));
        } catch(Throwable err) {}
    }
}
