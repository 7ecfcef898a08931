package cn.ad.code;

public interface AdCallback2 {

    void onError(int type, int code, String msg);
}
