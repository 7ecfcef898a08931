/*
 * Callback with no arguments and no result, for code that only needs to signal that something
 * happened.
 */
package cn.ad.code;

public interface VoidCallback {
    void execute();
}
