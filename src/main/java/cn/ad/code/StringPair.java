/*
 * Mutable pair of two strings with public fields and no validation.
 */
package cn.ad.code;

public class StringPair {
    public String first;
    public String second;
}
