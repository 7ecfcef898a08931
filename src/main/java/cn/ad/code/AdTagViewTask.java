package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdTagViewTask implements Runnable {
    public final ViewGroup container;
    public final AdRenderer owner;

    public AdTagViewTask(AdRenderer ar, ViewGroup cont) {
        owner = ar;
        container = cont;
    }

    @Override
    public void run() {
        Context ctx = container.getContext();
        int margin = 0;
        AdInfoView infoView = new AdInfoView(ctx, 0);
        infoView.setLineTextType(1);
        int totalWidth = container.getWidth();
        if (DeviceUtils2.isLargeScreen(ctx) && DeviceUtils2.getOrientation(ctx) == 2) {
            totalWidth /= 2;
        }
        margin = (int)(totalWidth * 0.013f);
        infoView.setTextSize(0, margin * 2);
        AdInfoData rec = new AdInfoData(owner.adSource);
        rec.type = 10;
        infoView.setData(rec);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        );
        fl.topMargin = margin * 10;
        fl.leftMargin = margin * 6;
        fl.rightMargin = fl.leftMargin;
        fl.gravity = 1;
        infoView.setLayoutParams(fl);
        infoView.setGravity(17);
        infoView.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        container.addView(infoView);
        infoView.setBackground(AdSdkUtils.createRoundDrawable(margin, Color.parseColor("#88000000")));
    }
}
