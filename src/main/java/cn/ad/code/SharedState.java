package cn.ad.code;

/**
 * Mutable shared state; the flags start false and price starts at 0.0.
 */
public class SharedState {
    public boolean loading;
    public boolean ready;
    public double price;
    public AdData adData;
    public AdEventTracker tracker;
}
