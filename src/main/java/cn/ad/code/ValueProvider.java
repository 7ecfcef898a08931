/*
 * Key-based lookup that returns an untyped value for callers to cast.
 */
package cn.ad.code;

public interface ValueProvider {

    Object get(String key);
}
