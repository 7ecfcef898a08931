/*
 * Hooks for a skip control: reset its state, allow or block skipping, and handle a skip.
 */
package cn.ad.code;

public interface OnSkipListener {
    void reset();

    void setAllowed(boolean isAllowed);

    void onSkip();
}
