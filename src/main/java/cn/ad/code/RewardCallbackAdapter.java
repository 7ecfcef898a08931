/*
 * Reward action hooks for a RewardAdHost. Skip does nothing, and verify runs the host's
 * verifyCallback when one is set. Both hooks return false.
 */
package cn.ad.code;

public class RewardCallbackAdapter implements RewardActionListener {
    public final RewardAdHost owner;

    public RewardCallbackAdapter(RewardAdHost host) {
        this.owner = host;
    }

    @Override
    public boolean onRewardSkip() {
        return false;
    }

    @Override
    public boolean onRewardVerify() {
        VoidCallback callback = this.owner.verifyCallback;
        if (callback != null) {
            callback.execute();
        }
        return false;
    }
}
