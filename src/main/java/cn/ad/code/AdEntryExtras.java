package cn.ad.code;

import java.util.HashMap;

/**
 * String-keyed extra values attached to an ad entry.
 */
public class AdEntryExtras extends HashMap<String, Object> {
}
