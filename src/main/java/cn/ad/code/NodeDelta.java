package cn.ad.code;

public class NodeDelta {
    public final AdNode node;
    /**
     * Starts at 0.0, which is also a valid latitude, so it cannot mark an unset value.
     */
    public double latitude;

    public NodeDelta(AdNode node) {
        this.node = node;
    }
}
