package cn.ad.code;

/**
 * Integer-indexed flag storage.
 */
public interface AdFlagChecker {

    int size();

    void removeAt(int flag);

    void setAt(int code, int bits);

    int getAt(int code);
}
