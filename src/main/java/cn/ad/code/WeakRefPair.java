/*
 * Pair of weak references, one to an owner and one to a context, so this holder keeps neither
 * alive.
 */
package cn.ad.code;

import java.lang.ref.WeakReference;

public class WeakRefPair {
    public final WeakReference ownerRef;
    public final WeakReference contextRef;

    public WeakRefPair(WeakReference xy, WeakReference ze) {
        ownerRef = xy;
        contextRef = ze;
    }
}
