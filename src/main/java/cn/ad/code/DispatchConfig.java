package cn.ad.code;

public interface DispatchConfig {

    /**
     * Implementations return the stream to use for the given id.
     */
    DownloadStream create(int id);
}
