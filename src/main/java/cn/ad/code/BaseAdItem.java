/*
 * Abstract base that ties ad items to ActivityLifecycle without adding members.
 */
package cn.ad.code;

public abstract class BaseAdItem implements ActivityLifecycle {
}
