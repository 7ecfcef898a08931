package cn.ad.code;

/**
 * Plain slot entry; the strings default to null.
 */
public class SlotItem {
    public int type;
    public String slotId;
    public String extra;
}
