package cn.ad.code;

public interface SdkConstants {
    /**
     * Starts with a slash, so it joins a base directory without another separator.
     */
    String CRASH_LOG_DIR = "/jy_crash_log";
}
