/*
 * An AdActionListener whose state-change callback does nothing. The constructor argument is not
 * stored.
 */
package cn.ad.code;

/**
 * @Description 静默回调
 */
public class SilentCallback implements AdActionListener {

    public SilentCallback(JdNativeLoadListener callback2) {
    }

    @Override
    public void onStateChanged(boolean allowed) {

    }
}
