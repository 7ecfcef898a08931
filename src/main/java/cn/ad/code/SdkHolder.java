/*
 * Holds one shared log wrapper, created when the class loads.
 */
package cn.ad.code;

public class SdkHolder {
    public static AdLogWrapper log = new AdLogWrapper();
}
