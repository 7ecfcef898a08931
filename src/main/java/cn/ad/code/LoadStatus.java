/*
 * Load states: waiting, success, empty and next.
 */
package cn.ad.code;

public enum LoadStatus {
    STATUS_WAIT, STATUS_SUCCESS, STATUS_EMPTY, STATUS_NEXT
}
