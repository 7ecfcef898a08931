package cn.ad.code;

import android.app.Application;
import android.content.Context;

public class ContextInitTask implements Runnable {
    @Override
    public void run() {
        try {
            Context appContext = AppContext.context;
            Application app2 = (Application) appContext;
            AppInitHelper.attach(app2);
            AppInitHelper.init(app2.getApplicationContext(), new AdContextHolder(this, appContext));
        } catch(Throwable err) {}
    }
}
