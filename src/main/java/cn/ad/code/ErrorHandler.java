package cn.ad.code;

/**
 * Its only contract is receiving an index through setIndex.
 */
public interface ErrorHandler {

    void setIndex(int index);
}
