package cn.ad.code;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateAnimTask implements Runnable {
    public final ImageView imageView;
    public RotateAnimTask(ImageOverlayAd overlaid, ImageView view) {
        imageView = view;
    }
    @Override
    public void run() {
        RotateAnimation animSpec = new RotateAnimation(
            0.0f, 5.0f, 2, 0.5f, 2, 2.0f
        );
        animSpec.setDuration(1600L);
        animSpec.setInterpolator(new DecelerateFactorInterpolator(4.0f));
        animSpec.setRepeatCount(-1);
        imageView.startAnimation(animSpec);
    }
}
