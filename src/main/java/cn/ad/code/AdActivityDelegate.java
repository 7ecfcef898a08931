/*
 * Forwards each activity lifecycle, saved-state, result and back-press call from the ad SDK's
 * AdDelegate interface to one ActivityLifecycle target, in the same order the SDK calls them.
 * Every method checks the target for null first, so a missing target turns the whole delegate into
 * a no-op instead of throwing. The target is a public mutable field, so it can be replaced or
 * cleared after construction, and later events go to whatever value it holds at that moment.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import cn.jy.ad.sdk.activity.AdDelegate;

public class AdActivityDelegate implements AdDelegate {

    /**
     * Receiver of every forwarded call; null is allowed and makes each method here do nothing.
     */
    public ActivityLifecycle delegate;

    /**
     * A null argument is accepted; calls only start reaching a target once the field is assigned.
     */
    public AdActivityDelegate(ActivityLifecycle delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onAfterCreate(Bundle savedInstanceState, Intent intent) {
        if (delegate != null) {
            delegate.onAfterCreate(savedInstanceState, intent);
        }
    }

    @Override
    public void onStart() {
        if (delegate != null) {
            delegate.onStart();
        }
    }

    @Override
    public void onRestart() {
        if (delegate != null) {
            delegate.onRestart();
        }
    }

    @Override
    public void onResume() {
        if (delegate != null) {
            delegate.onResume();
        }
    }

    @Override
    public void onPause() {
        if (delegate != null) {
            delegate.onPause();
        }
    }

    @Override
    public void onStop() {
        if (delegate != null) {
            delegate.onStop();
        }
    }

    @Override
    public void onDestroy() {
        if (delegate != null) {
            delegate.onDestroy();
        }
    }

    @Override
    public void onBeforeCreate(Bundle savedInstanceState, Intent intent) {
        if (delegate != null) {
            delegate.onBeforeCreate(savedInstanceState, intent);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (delegate != null) {
            delegate.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (delegate != null) {
            delegate.onConfigurationChanged(newConfig);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (delegate != null) {
            delegate.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (delegate != null) {
            delegate.onSaveInstanceState(outState);
        }
    }

    /**
     * Passes the host activity on, so the target can act on the activity that owns these events.
     */
    @Override
    public void setActivity(Activity activity) {
        if (delegate != null) {
            delegate.setActivity(activity);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns false when there is no target, so the back press counts as not handled;
        // otherwise the target's own answer decides.
        return delegate != null && delegate.onBackPressed();
    }
}
