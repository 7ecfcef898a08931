/*
 * Supplies one long value through getTimestamp.
 */
package cn.ad.code;

public interface TimestampSource {
    long getTimestamp();
}
