package cn.ad.code;

public class AdSlotConfig2 {

    public SlotLoader loader;
    public LoadStrategy strategy = LoadStrategy.getDefault();
}
