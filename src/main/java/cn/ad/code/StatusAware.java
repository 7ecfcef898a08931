package cn.ad.code;

/**
 * Implemented by objects that accept an integer status code.
 */
public interface StatusAware {

    void setStatus(int status);
}
