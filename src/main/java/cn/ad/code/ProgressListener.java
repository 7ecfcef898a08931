/*
 * Extends the view listener with a progress callback that takes the current progress and a
 * maximum.
 */
package cn.ad.code;

public interface ProgressListener extends AdViewListener2 {
    void onProgress(int progress, long max);
}
