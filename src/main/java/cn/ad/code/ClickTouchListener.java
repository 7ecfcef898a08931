/*
 * Responds to a shake by marking the ad's click state as triggered, recording the accelerometer
 * reading and then performing a click on the view. Every exception is swallowed, so a shake never
 * propagates an error to the caller.
 */
package cn.ad.code;

import android.view.View;

public class ClickTouchListener implements ViewShakeListener {
    public final ExpressAdImpl host;

    public ClickTouchListener(ExpressAdImpl adViewHolder) {
        this.host = adViewHolder;
    }

    @Override
    public void onShake(View view, int event, int x, int y, int z) {
        try {
            ExpressAdImpl host = this.host;
            ClickState clickState = host.adData.clickState;
            if (clickState != null) {
                int current = clickState.current;
                // The flag is set only when current lies strictly between 0 and max. For example,
                // with max 3, a current of 1 or 2 sets it, while 0 or 3 does not.
                if (current > 0 && current < clickState.max) {
                    clickState.triggered = true;
                }
            }
            // The inner try keeps a failure in the tracker from preventing the click below.
            try {
                AdEventTracker session = host.eventTracker;
                if (session != null) {
                    session.putAccelerometer(x, y, z);
                }
            } catch (Exception e) {
            }
            if (view != null) {
                view.performClick();
            }
        } catch (Exception e2) {
        }
    }
}
