package cn.ad.code;

public class ParamCallback implements SizeListener {
    public final EventTracker tracker;
    public final int type;
    public final Object[] data;

    public ParamCallback(EventTracker tracker, int type, Object[] data) {
        this.tracker = tracker;
        this.type = type;
        this.data = data;
    }

    /**
     * Reports with the type and data bound at construction. Exceptions from the reporter are
     * swallowed, so onReady never throws.
     */
    @Override
    public void onReady(int id) {
        try {
            tracker.reporter.invoke(type, id, data);
        } catch (Exception ignored) {
        }
    }
}
