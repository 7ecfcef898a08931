package cn.ad.code;

public class ExposureRunnable implements Runnable {
    public final FullScreenAdController owner;

    public ExposureRunnable(FullScreenAdController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Grants the reward only once. rewarded is set before RewardRunnable runs, so later runs
        // do nothing.
        if (owner.finishRequested && owner.lastResumeTime == 0L && !owner.rewarded && !owner.adView.hasWindowFocus()) {
            owner.rewarded = true;
            FullScreenAdController.setRewardPending(owner, true);
            new RewardRunnable(owner).run();
        }
    }
}
