package cn.ad.code;

/**
 * Running count of bytes copied; whoever holds the instance updates it.
 */
public class ProgressTracker {
    public long bytesCopied;
}
