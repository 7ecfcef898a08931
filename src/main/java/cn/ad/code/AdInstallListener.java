package cn.ad.code;

/**
 * Has a single setter that takes the reported flag.
 */
public interface AdInstallListener {
    void setReported(boolean reported);
}
