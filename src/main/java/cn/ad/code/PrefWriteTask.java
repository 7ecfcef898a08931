/*
 * Stores one string under a key in the holder's SharedPreferences when run, so the write can be
 * scheduled on another thread or executor.
 */
package cn.ad.code;

public class PrefWriteTask implements Runnable {

    public final LocalStorage prefsHolder;
    public final String key;
    public final String value;

    public PrefWriteTask(LocalStorage prefsHolder, String key, String value) {
        this.prefsHolder = prefsHolder;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            // apply commits the write asynchronously, and any error is ignored.
            prefsHolder.prefs.edit().putString(key, value).apply();
        } catch (Throwable ignored) {
        }
    }
}
