package cn.ad.code;

public class CallbackHolder {
    public static final CallbackHolder instance = new CallbackHolder();
    public LoadCallback listener;
}
