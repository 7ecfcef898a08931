package cn.ad.code;

import android.app.Activity;

public class SplashActivityObserver extends ActivityObserver {
    public final SplashAdLoader2 owner;

    public SplashActivityObserver(SplashAdLoader2 owner) {
        this.owner = owner;
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Unregisters before destroying the loader. It reacts to any destroyed activity without
        // checking which one.
        LifecycleObservers.dispatcher.removeEntry(this);
        owner.destroy();
    }
}
