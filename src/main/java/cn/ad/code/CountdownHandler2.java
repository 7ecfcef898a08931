/*
 * Main-thread handler driving a splash countdown. Each message 0 shows the current count on the
 * skip view, notifies the tick listener, schedules the next tick and decrements maxCount. When the
 * count is at or below zero it fires the finish callbacks and stops. Any other message, a missing
 * listener or any exception cancels the owner timer.
 */
package cn.ad.code;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class CountdownHandler2 extends Handler {
    public final CountdownTimer2 owner;

    public CountdownHandler2(CountdownTimer2 owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            if (msg.what != 0) {
                owner.cancel();
                return;
            }

            if (owner.listener == null) {
                owner.cancel();
                return;
            }
            // A count at or below zero is clamped to 0. onCountdownFinish runs before
            // handleCountdownEnd, and the timer is cancelled last.
            if (owner.maxCount <= 0) {
                owner.maxCount = 0;
                // The listener is cast to SplashAdView; any other type throws ClassCastException,
                // which the catch turns into a cancel.
                SplashAdView splashView = (SplashAdView) owner.listener;
                SplashInteractionListener interactionListener = splashView.getSplashViewInteractionListener();
                if (interactionListener != null) {
                    interactionListener.onCountdownFinish();
                }
                splashView.handleCountdownEnd();
                owner.cancel();
                return;
            }
            // With maxCount 3, ticks show 3, 2 and 1, and the fourth message finishes. The tick
            // callback receives both seconds and milliseconds: 3 and 3000.
            int timeoutSec = owner.maxCount;
            long timeoutMs = timeoutSec * 1000L;
            SplashAdView splashView = (SplashAdView) owner.listener;
            SkipCountdownView2 countdownView = splashView.adView;
            if (countdownView != null) {
                countdownView.setTextNumber(timeoutSec);
            }
            SplashInteractionListener tickListener = splashView.getSplashViewInteractionListener();
            if (tickListener != null) {
                tickListener.onCountdownTick(timeoutSec, timeoutMs);
            }
            // The next tick is queued before the decrement. A non-positive durationMillis falls
            // back to 1000 ms.
            long delay = owner.durationMillis > 0 ? owner.durationMillis : 1000;
            sendEmptyMessageDelayed(0, delay);
            owner.maxCount--;
        } catch (Exception e) {
            owner.cancel();
        }
    }
}
