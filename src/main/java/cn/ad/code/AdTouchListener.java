package cn.ad.code;

import android.view.View;

public class AdTouchListener implements ViewShakeListener {
    public final NativeAdController owner;

    public AdTouchListener(NativeAdController owner) {
        this.owner = owner;
    }

    /**
     * Any exception, including a null adData, is swallowed, and the click is then skipped.
     */
    @Override
    public void onShake(View view, int event, int x, int y, int z) {
        try {
            ClickState clickState = owner.adData.clickState;
            // The flag is set only when current is strictly between 0 and max.
            if (clickState != null && clickState.current > 0 && clickState.current < clickState.max) {
                clickState.triggered = true;
            }
            if (owner.adPlayer != null) {
                owner.adPlayer.putAccelerometer(x, y, z);
            }
            if (view != null) {
                view.performClick();
            }
        } catch (Exception ignored) {
        }
    }
}
