package cn.ad.code;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Forwards SDK video events to an optional listener; a null listener turns every event into a
 * no-op.
 */
public class KsVideoPlayListenerAdapter implements KsNativeAd.VideoPlayListener {
    public final TypeTenAdLoader owner;
    public final VideoStateListener listener;

    public KsVideoPlayListenerAdapter(TypeTenAdLoader owner, VideoStateListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void onVideoPlayReady() {
        if (listener != null) {
            listener.onVideoLoad();
        }
    }

    @Override
    public void onVideoPlayStart() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public void onVideoPlayPause() {
        if (listener != null) {
            listener.onVideoPause();
        }
    }

    @Override
    public void onVideoPlayResume() {
        if (listener != null) {
            listener.onVideoResume();
        }
    }

    @Override
    public void onVideoPlayComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }

    @Override
    public void onVideoPlayError(int what, int extra) {
        if (listener != null) {
            // extra is passed as the message text, and the ad type comes from the owner.
            listener.onVideoError(owner.getAdType(), what, String.valueOf(extra));
        }
    }
}
