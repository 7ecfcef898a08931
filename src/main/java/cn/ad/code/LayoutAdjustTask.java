package cn.ad.code;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LayoutAdjustTask implements Runnable {
    public final PostRunnable owner;

    public LayoutAdjustTask(PostRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BaseAdView _this = this.owner.owner;
        Context context = _this.context;

        try {
            _this.addView(_this.createView(context));
            _this.bindContent();
            _this.onBeforeCreate(context);
            _this.setBackgroundColor(-1);
        } catch (Exception e) {
        }

        try {
            int width = _this.getWidth();
            int finalWidth = AdUtils.computeWidth(_this.context, _this.config, width, _this.widthRatio, _this.heightRatio);
            if (_this.config.isLayoutFixed() && _this.widthRatio > 0.0F && _this.heightRatio > 0.0F) {
                ViewGroup.LayoutParams params = _this.getLayoutParams();
                if (params != null) {
                    params.width = finalWidth;
                    _this.setLayoutParams(params);
                } else {
                    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(finalWidth, -2);
                    frameParams.gravity = 17;
                    _this.setLayoutParams(frameParams);
                }
            }

            _this.onBindState(finalWidth);
            _this.showAdDialog(_this.containerLayout, finalWidth);
        } catch (Exception e) {
        }

    }
}
