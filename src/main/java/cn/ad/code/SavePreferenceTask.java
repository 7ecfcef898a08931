package cn.ad.code;

public class SavePreferenceTask implements Runnable {
    public final LocalStorage store;
    public final String key;
    public final long value;

    public SavePreferenceTask(LocalStorage store, String key, long value) {
        this.store = store;
        this.key = key;
        this.value = value;
    }

    @Override
    public void run() {
        try {
            this.store.prefs.edit().putLong(this.key, this.value).apply();
        } catch (Throwable th) {
        }
    }
}
