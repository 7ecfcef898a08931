/*
 * On click, notifies the splash view's interaction listener, if one is set, then dismisses the
 * splash view. The dismissal happens whether or not a listener exists.
 */
package cn.ad.code;

import android.view.View;

public class SplashClickListener extends AdClickListenerBase {
    public final SplashAdView splashView;

    public SplashClickListener(SplashAdView splashView, AdData info, int source) {
        super(info, source);
        this.splashView = splashView;
    }

    @Override
    public void handleClick(View view) {
        int state = SplashAdView.splashState;
        AdViewListener2 listener = splashView.getSplashViewInteractionListener();
        if (listener != null) {
            listener.onClick();
        }
        splashView.dismiss();
    }
}
