package cn.ad.code;

public interface AdViewCallback {
}
