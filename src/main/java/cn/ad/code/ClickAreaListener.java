package cn.ad.code;

import android.view.View;

public class ClickAreaListener implements View.OnClickListener {
    public final AdViewBase owner;

    public ClickAreaListener(AdViewBase owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.notifyInteraction();
        owner.onDisplay();
    }
}
