package cn.ad.code;

public class Tracker {
    public static final Tracker instance = new Tracker();
    public AdxAdapter adxAdapter;
    public boolean disabled;
    public int requests;

    public void record() {
        // Not synchronized, so concurrent calls can lose increments.
        requests++;
    }
}
