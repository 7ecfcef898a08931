package cn.ad.code;

public class AdInfo {
    public int directType;
}
