package cn.ad.code;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;

/**
 * Forwards video events to a VideoStateListener, with errors reported under code 18. No event
 * checks the listener for null.
 */
public class GmVideoListener implements GMVideoListener {
    public final VideoStateListener listener;

    public GmVideoListener(VideoStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onVideoStart() {
        listener.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        listener.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        listener.onVideoResume();
    }

    @Override
    public void onVideoCompleted() {
        listener.onVideoComplete();
    }

    @Override
    public void onVideoError(AdError adError) {
        listener.onVideoError(18, adError.code, adError.message);
    }
}
