/*
 * Adds nothing to AbstractCacheItem and only gives that base a concrete type.
 */
package cn.ad.code;

public class AdDataHolder extends AbstractCacheItem {
}
