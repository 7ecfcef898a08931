/*
 * Touch listener that records down and up coordinates and times into the host's clickInfo. It
 * always returns false, whatever the event or any error.
 */
package cn.ad.code;

import android.view.MotionEvent;
import android.view.View;

public class TouchRecorder implements TouchListener {
    public final ClickTrackingHost host;

    public TouchRecorder(ClickTrackingHost host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(MotionEvent event, View view) {
        try {
            int action = event.getAction();
            // Action 0 is MotionEvent.ACTION_DOWN and 1 is ACTION_UP; moves, cancels and every
            // other action are ignored.
            switch (action) {
                case 0:
                    int x = (int) event.getX();
                    int y = (int) event.getY();
                    if (host.clickInfo != null) {
                        host.clickInfo.downX = x;
                        host.clickInfo.downY = y;
                        // The screen fields get the same view-relative getX and getY values, not
                        // getRawX and getRawY.
                        host.clickInfo.screenDownX = x;
                        host.clickInfo.screenDownY = y;
                        // Wall-clock times, so endTime minus startTime gives the press duration in
                        // milliseconds.
                        host.clickInfo.startTime = System.currentTimeMillis();
                    }
                    break;
                case 1:
                    int upX = (int) event.getX();
                    int upY = (int) event.getY();
                    if (host.clickInfo != null) {
                        host.clickInfo.upX = upX;
                        host.clickInfo.upY = upY;
                        host.clickInfo.screenUpX = upX;
                        host.clickInfo.screenUpY = upY;
                        host.clickInfo.endTime = System.currentTimeMillis();
                    }
                    break;
            }
        } catch (Exception e) {

        }
        return false;
    }
}
