/*
 * Empty class with no fields or methods.
 */
package cn.ad.code;

public class NoOpHolder {
}
