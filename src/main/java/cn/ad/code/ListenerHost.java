package cn.ad.code;

public interface ListenerHost {

    /**
     * Implementations receive the download listener they report to.
     */
    void setListener(DownloadListener listener);
}
