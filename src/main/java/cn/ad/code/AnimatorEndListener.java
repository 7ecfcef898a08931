/*
 * Keeps a LoopAnimationHelper's animator looping: each time it ends, the same animator restarts
 * unless the helper's stopped flag is set, and setRunning records the start and the final stop.
 */
package cn.ad.code;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * 动画监听器，未停止时重新启动动画
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final LoopAnimationHelper owner;

    public AnimatorEndListener(LoopAnimationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        LoopAnimationHelper ctrl = this.owner;
        // Stopping takes effect only at the end of the current cycle, so the running flag stays
        // true until then.
        if (!ctrl.stopped) {
            ctrl.animator.start();
        } else {
            LoopAnimationHelper.setRunning(owner, false);
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        LoopAnimationHelper.setRunning(owner, true);
    }
}
