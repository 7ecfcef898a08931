/*
 * Delivers a reward once for a FullScreenAdController. It acts only while adShown is false, the
 * user has not closed the ad and a reward is pending. It then clears the pending flag, so a second
 * run does nothing.
 */
package cn.ad.code;

/**
 * 激励广告奖励发放任务
 */
public class RewardRunnable implements Runnable {
    public final FullScreenAdController owner;

    public RewardRunnable(FullScreenAdController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        FullScreenAdController controller = this.owner;
        if (!controller.adShown) {
            if (!controller.adClosedByUser && controller.rewardPending) {
                if (controller.adCallback != null) {
                    // adCallback is taken to be a NativeAdController; its listener receives
                    // onReward and its player reports the video callback, each only when present.
                    NativeAdController nativeController = (NativeAdController) controller.adCallback;
                    if (nativeController.adListener != null) {
                        nativeController.adListener.onReward();
                    }
                    if (nativeController.adPlayer != null) {
                        nativeController.adPlayer.reportVideoCallback();
                    }
                }
                // For an AdOverlayView provider, a ReleaseTask2 is posted on the main handler to
                // run 1500 ms later.
                if (controller.adProvider != null && controller.adProvider instanceof AdOverlayView) {
                    controller.mainHandler.postDelayed(new ReleaseTask2(controller), 1500L);
                }
                FullScreenAdController.setRewardPending(controller, false);
            }
        }
    }
}
