package cn.ad.code;

public interface AdSlotProvider {
    AdInfo getAdSlot();
}
