package cn.ad.code;

public interface CrashCallback {

    void onCrash(String json);
}
