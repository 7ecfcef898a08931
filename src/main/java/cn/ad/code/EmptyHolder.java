package cn.ad.code;

/**
 * Declares no fields or methods.
 */
public class EmptyHolder {
}
