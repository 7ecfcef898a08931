package cn.ad.code;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VideoAdViewTest {
    @Test
    public void theAdxVideoViewPlaysItsUrlToTheEndThroughTheController() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // The view is created only after SpConfig.appContext has been set.
        SpConfig.appContext = a.getApplicationContext();
        FrameLayout root = new FrameLayout(a);
        a.setContentView(root);
        String url = "http://127.0.0.1:9/v.mp4";
        // Registers a 2000 ms clip with no preparation delay. The URL itself is never fetched.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(2000, 0));
        VideoAdView v = new VideoAdView(a);
        root.addView(v, new FrameLayout.LayoutParams(720, 405));
        v.setVideoUrl(url);
        final StringBuilder events = new StringBuilder();
        v.setMediaPlayerListener((VideoPlayerListener) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(), new Class[]{VideoPlayerListener.class}, new java.lang.reflect.InvocationHandler() {
            public Object invoke(Object p, java.lang.reflect.Method m, Object[] args) { events.append(m.getName()).append(' '); return null; }
        }));
        // Turning the cover off before initViews lets playback start as soon as the surface
        // arrives.
        v.showCover = false;
        v.initViews();
        ShadowLooper.idleMainLooper();
        // Robolectric makes no surface, so the listener is called by hand.
        v.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 720, 405);
        ShadowLooper.idleMainLooper();
        assertTrue(v.mediaPlayer.isPlaying());
        v.setVoiceOn(false);
        // Three seconds of looper time runs past the 2000 ms clip, so completion and progress must
        // show.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(events.toString().contains("onVideoComplete"));
        assertTrue(v.progressBarView.progress > 0);
    }
}
