package cn.ad.code;

import android.view.View;

// 后处理回调view处理
public class DeferredViewRunnable implements Runnable {
    public final ExpressAdImpl owner;
    public final View view;

    public DeferredViewRunnable(ExpressAdImpl o, View v) {
        owner = o;
        view = v;
    }

    @Override
    public void run() {
        AdUtils.execute(new AdShowTask(this));
    }
}
