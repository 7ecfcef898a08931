/*
 * Holds one process-wide DeeplinkState, created when the class loads.
 */
package cn.ad.code;

public class GlobalHolder {
    public static DeeplinkState instance = new DeeplinkState();
}
