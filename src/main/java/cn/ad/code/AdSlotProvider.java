package cn.ad.code;

public interface AdSlotProvider {
    AdItem getAdSlot();
}
