/*
 * After initialization succeeds, starts the reward ad load, passing this request with its tag to
 * the loader.
 */
package cn.ad.code;

public class RewardVideoRequest implements InitCallback {

    public final KsRewardAd owner;
    public final String tag;

    public RewardVideoRequest(KsRewardAd reward, String tag) {
        this.owner = reward;
        this.tag = tag;
    }

    @Override
    public void onSuccess() {
        owner.load(new RewardVideoLoadTask(this));
    }
}
