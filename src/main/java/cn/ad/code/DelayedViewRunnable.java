/*
 * Resolves the Activity hosting a view when run and hands it to the owner's click handler; it does
 * nothing if either the activity or the handler is null.
 */
package cn.ad.code;

import android.app.Activity;
import android.view.View;

public class DelayedViewRunnable implements Runnable {
	public final View view;
	public final ExpressAdImpl owner;

	public DelayedViewRunnable(ExpressAdImpl owner, View view) {
		this.owner = owner;
		this.view = view;
	}

	@Override
	public void run() {
		Activity activity = AdViewUtils.getActivityFromView(view);
		if (activity != null && owner.clickHandler != null) {
			owner.clickHandler.setActivity(activity);
		}
	}
}
