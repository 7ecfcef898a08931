package cn.ad.code;

import android.view.View;

public class ClickTouchListener implements TouchCallback {
    public final AdViewHolder host;

    public ClickTouchListener(AdViewHolder adViewHolder) {
        this.host = adViewHolder;
    }

    @Override
    public void onTouchEvent(View view, int event, int x, int y, int z) {
        try {
            AdViewHolder host = this.host;
            ClickState clickState = host.adData.clickState;
            if (clickState != null) {
                int current = clickState.current;
                if (current > 0 && current < clickState.max) {
                    clickState.triggered = true;
                }
            }
            try {
                AdSession session = host.session;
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
