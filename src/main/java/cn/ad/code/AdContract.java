/*
 * Declares no members, so it serves only as a shared marker type.
 */
package cn.ad.code;

public interface AdContract {
}
