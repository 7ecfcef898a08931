package cn.ad.code;

/**
 * Receives a reward by name.
 */
public interface RewardReceiver {

    void onReward(String name);
}
