package cn.ad.code;

import android.animation.Animator;

public class LoopAnimationHelper {
    public final Animator animator;
    public boolean stopped;
    public boolean running;

    /**
     * The end listener is added at construction, so it stays attached for the animator's life.
     */
    public LoopAnimationHelper(Animator animator) {
        this.animator = animator;
        animator.addListener(new AnimatorEndListener(this));
    }

    public static void setRunning(LoopAnimationHelper helper, boolean running) {
        helper.running = running;
    }
}
