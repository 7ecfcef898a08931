package cn.ad.code;

public class AdItem {
    public int directType;
}
