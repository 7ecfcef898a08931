package cn.ad.code;

public class LoadState {
    public boolean loaded;
    public boolean failed;
}
