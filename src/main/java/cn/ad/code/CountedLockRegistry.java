/*
 * Keeps a reference count per key, plus one parked thread per key that is waiting for the count to
 * drain. acquire creates a counter on first use and increments it. release decrements it, and when
 * the count reaches zero it removes and unparks the registered thread, then drops the counter.
 * Each map is guarded by its own monitor, and no lock is held while the count changes.
 */
package cn.ad.code;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

public class CountedLockRegistry {
    /**
     * Holds 100 milliseconds expressed in nanoseconds.
     */
    public static final long WAIT_NANOS = TimeUnit.MILLISECONDS.toNanos(100);
    public final Map counts;
    public final Map threads;

    public CountedLockRegistry(Map countMap, Map threadMap) {
        this.counts = countMap;
        this.threads = threadMap;
    }

    public void release(String key) {
        AtomicInteger count;
        Map registry = this.counts;
        synchronized (registry) {
            count = (AtomicInteger) registry.get(key);
        }
        // A key with no counter is ignored. For example, two acquires raise the count to 2, and
        // only the second release, reaching 0, wakes the thread and removes the key.
        if (count != null && count.decrementAndGet() == 0) {
            Thread thread;
            Map registry2 = this.threads;
            synchronized (registry2) {
                thread = (Thread) registry2.get(key);
                if (thread != null) {
                    registry2.remove(key);
                }
            }
            if (thread != null) {
                LockSupport.unpark(thread);
            }
            Map registry3 = this.counts;
            synchronized (registry3) {
                registry3.remove(key);
            }
        }
    }

    public void acquire(String key) {
        AtomicInteger count;
        Map registry = this.counts;
        synchronized (registry) {
            count = (AtomicInteger) registry.get(key);
        }
        if (count == null) {
            AtomicInteger newCount = new AtomicInteger(0);
            Map registry2 = this.counts;
            synchronized (registry2) {
                registry2.put(key, newCount);
            }
            count = newCount;
        }
        count.incrementAndGet();
    }
}
