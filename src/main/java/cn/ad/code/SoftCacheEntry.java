package cn.ad.code;

import java.lang.ref.SoftReference;

public class SoftCacheEntry {
    /**
     * 数据，使用软引用
     */
    public SoftReference valueRef;

    /**
     * 时间戳
     */
    public long timestamp;

    /**
     * 存活期限（毫秒）
     */
    public long ttl;

    public SoftCacheEntry(String key, InitCallback value, long ttl) {
        this.valueRef = new SoftReference(value);
        this.timestamp = System.currentTimeMillis();
        this.ttl = ttl;
    }

    public boolean isValid() {
        if (this.timestamp <= 0) {
            return false;
        }
        long now = System.currentTimeMillis();
        boolean v1 = now - this.timestamp < this.ttl;
        InitCallback data = null;
        boolean v2;
        if (this.valueRef != null) {
            data = (InitCallback) this.valueRef.get();
        }
        if (data == null) {
            v2 = false;
        } else {
            v2 = true;
        }
        return v1 && v2;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
    }
}
