/*
 * Holds one shared AdHelper, created when the class is first loaded.
 */
package cn.ad.code;

public class AdFactory {
    public static final AdHelper adHelper = new AdHelper();
}
