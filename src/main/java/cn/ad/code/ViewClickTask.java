/*
 * Runnable that finds the activity hosting a view through the wrapper's owner and binds that
 * activity to the owner. Nothing happens when no activity is found.
 */
package cn.ad.code;

import android.app.Activity;
import android.view.View;

public class ViewClickTask implements Runnable {

    public final TtFeedAdWrapper owner;
    public final View view;

    public ViewClickTask(TtFeedAdWrapper owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void run() {
        Activity act=owner.owner.findActivity(view);
        if(act!=null) {
            owner.owner.bindActivity(act);
        }
    }
}
