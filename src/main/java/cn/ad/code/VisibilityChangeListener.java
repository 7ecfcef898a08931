package cn.ad.code;

/**
 * VisibilityTracker calls this only on changes, plus unconditionally with false on detach.
 */
public interface VisibilityChangeListener {
    void onVisibilityChanged(boolean visible);
}
