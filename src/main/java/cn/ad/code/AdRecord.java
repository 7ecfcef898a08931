/*
 * Plain mutable record of per-ad tracking fields; status starts at -1, and history is a final list
 * created empty with the record.
 */
package cn.ad.code;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告记录信息类
 */
public class AdRecord {

    public String adName;

    public int priority;

    public int retryCount;

    public int status = -1;

    public long startTime;

    public long duration;

    public boolean cached;

    public final List history = new ArrayList<>();

    public List extras;
}
