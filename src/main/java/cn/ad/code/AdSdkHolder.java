/*
 * Holds one process-wide SdkRegistry in a public static field, created when the class is first
 * loaded.
 */
package cn.ad.code;

public class AdSdkHolder {
    public static SdkRegistry sdk = new SdkRegistry();
}
