package cn.ad.code;

/**
 * Callbacks for one image load. The loaded result arrives as an Object.
 */
public interface ImageLoadListener {
    void onLoaded(Object file);

    void onProgressUpdate(long progress, long total);

    void onError();
}
