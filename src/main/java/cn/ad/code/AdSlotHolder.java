package cn.ad.code;

public class AdSlotHolder {
    public final AdSlotConfig slot;

    public AdSlotHolder(AdSlotConfig slot) {
        this.slot = slot;
    }
}
