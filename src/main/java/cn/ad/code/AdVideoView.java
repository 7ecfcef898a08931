package cn.ad.code;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.Gravity;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.jd.ad.sdk.nativead.JADNative;

public class AdVideoView extends FrameLayout implements VideoPlayerCallback {
    public final VideoPlayer player = new VideoPlayer();
    public int videoWidth;
    public int videoHeight;
    public int measuredWidth;
    public int measuredHeight;

    public AdVideoView(Context context, JADNative nativeAd, String videoUrl) {
        super(context);
        player.nativeAd = nativeAd;
        player.videoUrl = videoUrl;
        player.playerListener = this;
        player.textureView = new TextureView(context);
        player.textureView.setSurfaceTextureListener(new VideoSurfaceListener(player, videoUrl));
        addView(player.textureView, new LayoutParams(-1, -1, Gravity.CENTER));
    }

    public static boolean canResume(AdVideoView view) {
        return view.isShown() && !view.player.isComplete() && !VideoPlayer.isHostActivityInvalid(view.player);
    }

    public void updateSize(int width, int height) {
        if (width <= 0 || height <= 0 || measuredWidth <= 0 || measuredHeight <= 0) {
            return;
        }
        float scale = Math.min(measuredWidth / (float) width, measuredHeight / (float) height);
        LayoutParams params = (LayoutParams) player.textureView.getLayoutParams();
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        player.textureView.setLayoutParams(params);
    }

    @Override
    public void onVideoStop(MediaPlayer mediaPlayer) {
        videoWidth = mediaPlayer.getVideoWidth();
        videoHeight = mediaPlayer.getVideoHeight();
        post(new MeasureRunnable(this));
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility != VISIBLE) {
            player.pause();
        } else if (player.state.rank >= 2) {
            post(new MeasureRunnable(this));
        }
    }

    @Override
    public void onVideoStart() {
    }

    @Override
    public void onVideoPrepared(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoPause(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoResume(MediaPlayer mediaPlayer) {
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onVideoError(int extra, int what) {
    }
}
