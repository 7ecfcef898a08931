package cn.ad.code;

/**
 * The callback stays null until it is set.
 */
public class RewardAdHost {
    public VoidCallback verifyCallback;
}
