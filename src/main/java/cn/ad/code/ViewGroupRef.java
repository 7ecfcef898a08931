package cn.ad.code;

import java.lang.ref.WeakReference;

/**
 * Holds its target weakly, so getViewGroup returns null once the target has been collected.
 */
public class ViewGroupRef {
    public final WeakReference<Object> ref;

    public ViewGroupRef(Object target) {
        this.ref = new WeakReference<Object>(target);
    }

    public Object getViewGroup() {
        return ref.get();
    }
}
