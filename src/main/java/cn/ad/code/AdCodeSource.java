package cn.ad.code;

/**
 * Anything that exposes an integer code.
 */
public interface AdCodeSource {

    int getCode();
}
