package cn.ad.code;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * urls starts as an empty list rather than null. macros starts null.
 */
public class TrackerEvent {
    public List urls = new ArrayList();
    public int progressInterval;
    public Map macros;
}
