package cn.ad.code;

/**
 * Plain holder for an action id and its extra and payload strings.
 */
public class ActionItem {
    public int id;
    public String extra;
    public String payload;
}
