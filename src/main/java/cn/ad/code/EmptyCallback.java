/*
 * LoadCallback that ignores both success and failure; the AdManager passed to the constructor is
 * not kept.
 */
package cn.ad.code;

/**
 * 空广告回调实现，无任何操作
 */
public class EmptyCallback implements LoadCallback {
    public EmptyCallback(AdManager manager) {
    }

    @Override
    public void success() {
    }

    @Override
    public void fail(int type, String error) {
    }
}
