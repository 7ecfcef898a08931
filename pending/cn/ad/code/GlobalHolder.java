package cn.ad.code;

public class GlobalHolder {
    public static GlobalState instance = new GlobalState();
}
