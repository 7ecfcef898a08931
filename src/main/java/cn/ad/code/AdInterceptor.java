/*
 * Declares two checks on a URL: one that tells whether it is allowed and one that tells whether it
 * is blocked.
 */
package cn.ad.code;

public interface AdInterceptor {
    boolean isAllowed(String url);
    boolean isBlocked(String url);
}
