/*
 * Holds an int bit set plus a SparseArray of per-key bit sets that is created on first use. setAt
 * ORs bits into a key's value, and getAt returns 0 for keys that were never set.
 */
package cn.ad.code;

import android.util.SparseArray;

public class FlagStore implements AdFlagChecker {

    public int flags;
    public SparseArray values;

    @Override
    public int size() {
        return this.flags;
    }

    @Override
    public void removeAt(final int n) {
        // This ORs n into flags, and no method here clears bits.
        this.flags |= n;
    }

    @Override
    public void setAt(final int n, final int n2) {
        // The array is created on the first write under a lock on BaseAdManager.class, and the
        // null check is repeated inside the lock.
        if (this.values == null) {
            synchronized (BaseAdManager.class) {
                if (this.values == null) {
                    this.values = new SparseArray();
                }
            }
        }
        // Example: a key holding 0b01 that gets setAt(k, 0b10) now stores 0b11.
        this.values.put(n, n2 | this.getAt(n));
    }

    @Override
    public int getAt(final int n) {
        int n2;
        if (this.values != null && this.values.get(n) != null) {
            n2 = (int) this.values.get(n);
        }
        else {
            n2 = 0;
        }
        return n2;
    }
}
