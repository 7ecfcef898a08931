/*
 * Forwards each video callback to a JyFeed.VideoListener and does nothing when that listener is
 * null. The params given to the constructor are not kept.
 */
package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyFeed;

public class VideoListenerProxy2 implements VideoStateListener {
    /**
     * May be null; every callback checks it before forwarding.
     */
    public final JyFeed.VideoListener listener;

    public VideoListenerProxy2(AdParams params, JyFeed.VideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoError(int source, int errorCode, String message) {
        // Reads the field into a local once, so the check and the call use the same reference.
        JyFeed.VideoListener l = listener;
        if (l != null) {
            // Only the error code and message are passed on; the source argument is dropped.
            l.onVideoError(errorCode, message);
        }
    }

    @Override
    public void onVideoClicked() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoClicked();
        }
    }

    @Override
    public void onVideoComplete() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoComplete();
        }
    }

    @Override
    public void onVideoLoad() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoLoad();
        }
    }

    @Override
    public void onVideoPause() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoPause();
        }
    }

    @Override
    public void onVideoResume() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoResume();
        }
    }

    @Override
    public void onVideoStart() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoStart();
        }
    }

    @Override
    public void onVideoStop() {
        JyFeed.VideoListener l = listener;
        if (l != null) {
            l.onVideoStop();
        }
    }
}
