/*
 * Carries an express ad and its view, so a later post can run AdShowTask with both.
 */
package cn.ad.code;

import android.view.View;

// 后处理回调view处理
public class DeferredViewRunnable implements Runnable {
    public final ExpressAdImpl ad;
    public final View view;

    public DeferredViewRunnable(ExpressAdImpl o, View v) {
        ad = o;
        view = v;
    }

    @Override
    public void run() {
        new AdShowTask(this).run();
    }
}
