package cn.ad.code;

/**
 * A mutable integer count that can be shared between objects.
 */
public class CounterHolder {
    public int count;
}
