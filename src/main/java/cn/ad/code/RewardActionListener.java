package cn.ad.code;

/**
 * Skip and verify each return a boolean to the caller.
 */
public interface RewardActionListener {
    boolean onRewardSkip();

    boolean onRewardVerify();
}
