package cn.ad.code;

/**
 * A stream identified by getId, with setInfo attaching its cache entry.
 */
public interface DownloadStream {

    int getId();

    void setInfo(CacheEntry info);
}
