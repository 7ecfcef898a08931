package cn.ad.code;

import java.util.Set;

/**
 * Static state shared process-wide, with no synchronization on either field.
 */
public class StringSetCache {
    public static boolean saved;
    public static Set keys;
}
