/*
 * Starts an endless rotation on an image from 0 to 5 degrees, pivoting at half the parent's width
 * and twice its height. Each cycle lasts 1600 ms, uses a DecelerateFactorInterpolator with factor
 * 4 and restarts from 0.
 */
package cn.ad.code;

import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class ViewRunnable implements Runnable {
    public final ImageView imgView;

    public ViewRunnable(ImageView imgView) {
        this.imgView = imgView;
    }

    @Override
    public void run() {
        Animation animation = new RotateAnimation(0, 5,
                Animation.RELATIVE_TO_PARENT, 0.5f, Animation.RELATIVE_TO_PARENT, 2);
        animation.setDuration(1600);//设置动画持续时间
        animation.setInterpolator(new DecelerateFactorInterpolator(4f));
        animation.setRepeatCount(Animation.INFINITE);//设置重复次数
        imgView.startAnimation(animation);
    }
}
