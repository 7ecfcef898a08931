package cn.ad.code;

public class RewardLoadSuccessAdapter implements InitCallback {
    public final RewardVideoLoader loader;
    public final String slotId;

    public RewardLoadSuccessAdapter(RewardVideoLoader loader, String slotId) {
        this.loader = loader;
        this.slotId = slotId;
    }

    @Override
    public void onSuccess() {
        loader.execute(new RewardVideoLoadEvent(this));
    }
}
