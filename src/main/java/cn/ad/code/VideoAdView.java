/*
 * Video ad view that stacks, from bottom to top, a blurred background image, a TextureView for
 * playback, a cover image, a circular play button, an optional progress bar and an end cover. All
 * of these are sized from a measured container and the video frame's aspect ratio. initViews reads
 * videoUrl and coverImageUrl when it runs, so they must be set before it. It builds the views,
 * starts visibility tracking and creates the VideoController. The VisibilityTracker calls back
 * into onVisibilityChanged to pause or resume playback, and after release the released flag makes
 * initViews and adjustLayout return at once.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * 视频广告视图类
 * 负责视频广告的播放、展示和交互
 */
public class VideoAdView extends FrameLayout implements VisibilityChangeListener {
    public static final int DEFAULT_STATE = 0;
    
    public final Context context;
    public TextureView textureView;
    public ImageView coverImageView;
    public ImageView bgImageView;
    public ImageView endCoverView;
    public CircleProgressView playButtonView;
    public ProgressView progressBarView;
    public VisibilityTracker visibilityTracker;
    public VideoController mediaPlayer;
    public VideoPlayerListener mediaPlayerListener;
    public Bitmap coverBitmap;
    public AdActionListener renderListener;
    
    public String videoUrl;
    public String coverImageUrl;
    public String coverBase64 = "iVBORw0KGgoAAAANSUhEUgAAAEgAAABICAYAAABV7bNHAAAABHNCSVQICAgIfAhkiAAAAAlwSFlzAAALEgAACxIB0t1+/AAAABx0RVh0U29mdHdhcmUAQWRvYmUgRmlyZXdvcmtzIENTNXG14zYAAAAVdEVYdENyZWF0aW9uIFRpbWUAMS8zMS8xMS4YNZwAAAMiSURBVHic7ZzhedowEIZPXYBsAJ2AZgLYINkg2SBsgLMB3YARMkIyQbtByQZkgq8/LBJsLJ8s3Ukq1fs8/CFYOr/PWccpSgwAqrj5ljuA0qmCGKoghiqIoQpiqII4AHRemWK4AfCCL14A3GSKpeujEEHncj4lZYqlLEEA1gNyTqwzxFOcoMOIoEOGeMoRBKAZkXOiSRxTGYLQLsxHD0FHJFyw+z5ylvkdEc08Pjezn81DjgzC+MLsYp0otvyPGIDXAEGviWLLKwjAY4CcE48J4ssnCO3CPFbWOQ5QXrD7PlIv0hsimkdcP7djJMP0s8YYozIRgAUR/REa7rsx5iA0Voe+j5QZJFmq05X9FGsQwso6x1op1s4rySOGtqeKWXuGeDfGLITHTP+IAYhdmF3M7diqqGaQLckH8mspQvggooUx5ig1YOoMaoiX82xGIKLnkWtndg411AQB+EFET1rjn/Fk51JBM4NSduBqc6kIAnBPRCuNsR2s7JziiAuyC3OO/ZudRp+mkUFaZZ1DpU8TFWT7raTNZI+NjUEM6QxqSO87jw/iZV9MkO2NHqTGi+BBsk+TzKB8G+uXiMUiIgjtVuhSYiwhlhDano0WlLGsc4iUfYkM2lDehdnFjAQqapQgW1K3sUEoso0t+7EZtI+8PgX7mIuDBdlSmrLfCmUVU/ZjMmgfcW1q9qEXBglCeyQlR78VyhyBx2gmb7km2EbVwmt7VmLL1ffYSmkEHaOZlEF2a/PX1EkK49YY89v1w9gMKvEb81Qm3YO3INvb/AtlnWM1qU/r/6rV8ZnYYytjNEx8Pgc9p+I8RoPA4y+5tlG18N6eZQWh/H4rlC08+jSfDLqGhdkFe2+jgtD2MHdS0RTIHZg+jcuga86eE6P36BSE9mhJSduoWiwxcoxmUJAtgY1WRAXSuMr+YKsBYEdpTmaUxE9jzObCR/8NIrqGfiuUWyLq9GlDj1iTJJQyafpvDGXQ//6/KjrbGfWvnhmGBL0nj6IcLu59SNA9Eb3px1Icb9Tee4ehNahyRl2DGKoghiqIoQpiqIIYqiCGKoihCmL4C/UCvLV1Rb/EAAAAAElFTkSuQmCC";
    
    /**
     * videoWidth and videoHeight hold the container area from measureVideoSize, while videoWidthPx
     * and videoHeightPx hold the video's displayed size; needsScaling compares the two pairs.
     */
    public int videoWidth;
    public int videoHeight;
    /**
     * Defaults of 16 and 9 give a 16:9 aspect ratio when no frame can be read.
     */
    public int videoWidthPx = 16;
    public int videoHeightPx = 9;
    /**
     * -1 marks the ratio as unknown; initViews only sizes from it when it is positive.
     */
    public float aspectRatio = -1.0F;
    /**
     * Side length in pixels for both the play button and the end cover.
     */
    public int cornerSize = 120;
    public int progressBarHeight = 5;
    
    /**
     * playing is one of the conditions canPlay checks before a visibility change resumes the
     * player.
     */
    public boolean playing = false;
    public boolean prepared = false;
    public boolean released = false;
    /**
     * When false, initViews also creates and adds a bottom progress bar.
     */
    public boolean showCover = true;
    /**
     * Passed to measureVideoSize as its first argument.
     */
    public boolean autoPlay;
    
    public ConfigCallbackWrapper videoOptions;
    public long totalFileSize;
    
    public VideoAdView(Context context) {
        super(context);
        this.context = context;
        this.coverBitmap = null;
    }
    
    /**
     * 检查视频是否可以播放
     * @param videoAdView 视频广告视图
     * @return 是否可以播放
     */
    public static boolean canPlay(VideoAdView videoAdView) {
        // All four must hold: the view is shown, it is marked playing, a player exists and that
        // player is not already playing. So visibility callbacks do not call start on a player
        // that is already running.
        return videoAdView.isShown() && videoAdView.playing && 
               videoAdView.mediaPlayer != null && !videoAdView.mediaPlayer.isPlaying();
    }
    
    /**
     * 加载视频帧位图并计算宽高比
     */
    public final void loadCoverBitmap() {
        // Example: a 1280×720 frame gives aspectRatio 1280/720 ≈ 1.78; with no frame, the current
        // pixel sizes, 16 and 9 by default, are used instead.
        coverBitmap = AdUtils.getVideoFrame(videoUrl);
        if (coverBitmap != null) {
            videoWidthPx = coverBitmap.getWidth();
            videoHeightPx = coverBitmap.getHeight();
        }
        if (videoWidthPx > 0 && videoHeightPx > 0) {
            aspectRatio = (float) videoWidthPx / videoHeightPx;
        }
    }
    
    /**
     * 初始化视图组件
     */
    public void initViews() {
        if (!released) {
            loadCoverBitmap(); // 加载位图
            
            // 获取视频尺寸
            int width = videoWidth;
            int height = videoHeight;
            float ratio = aspectRatio;
            
            // 创建背景图像视图
            bgImageView = getBgImageView();
            
            int layoutWidth;
            int layoutHeight = height;
            
            // 按宽高比计算显示宽度
            if (ratio > 0.0F && width > 0 && height > 0) {
                // Width is derived from the container height, e.g. height 400 and ratio 1.78 give
                // 711 px; videoWidthPx and videoHeightPx are updated to match.
                layoutWidth = videoWidthPx = (int) (height * ratio);
                videoHeightPx = height;
            } else {
                // Without a usable size or ratio the video spans the width and wraps its height
                // until adjustLayout sizes it.
                layoutHeight = FrameLayout.LayoutParams.WRAP_CONTENT;
                layoutWidth = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            
            // 创建视频纹理视图
            TextureView videoView = new TextureView(context);
            FrameLayout.LayoutParams videoParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            videoParams.gravity = Gravity.CENTER;
            videoView.setLayoutParams(videoParams);
            textureView = videoView;
            
            // 视频未铺满容器时显示背景
            if (needsScaling()) {
                bgImageView.setVisibility(View.VISIBLE);
            }
            
            // 创建封面图视图
            FrameLayout.LayoutParams coverParams = new FrameLayout.LayoutParams(layoutWidth, layoutHeight);
            coverParams.gravity = Gravity.CENTER;
            ImageView coverView = new ImageView(context);
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            coverView.setLayoutParams(coverParams);
            coverView.setBackgroundColor(Color.parseColor("#CCCCCC"));
            coverImageView = coverView;
            // The cover starts hidden, and the black background set next replaces the grey one.
            coverImageView.setVisibility(View.GONE);
            coverImageView.setBackgroundColor(Color.BLACK);
            
            // 如果有封面图URL，加载图片
            if (!TextUtils.isEmpty(coverImageUrl)) {
                AdStatInfo loader = new AdStatInfo();
                loader.url = coverImageUrl;
                loader.listener = new CoverLoadListener(this);
                loader.loadInto(coverImageView);
            } else {
                // 否则使用已加载的位图
                if (coverBitmap != null) {
                    coverImageView.setImageBitmap(coverBitmap);
                    coverImageView.setBackground(null);
                    // The blurred copy of the frame fills the background behind a video that does
                    // not cover the container.
                    Bitmap blurBitmap = AdUtils.blur(coverBitmap, 10);
                    bgImageView.setImageBitmap(blurBitmap);
                }
            }
            
            // 创建播放按钮
            CircleProgressView playBtn = new CircleProgressView(context);
            FrameLayout.LayoutParams playBtnParams = new FrameLayout.LayoutParams(cornerSize, cornerSize);
            playBtnParams.gravity = Gravity.CENTER;
            playBtn.setLayoutParams(playBtnParams);
            playButtonView = playBtn;
            
            // 创建进度条
            if (!showCover) {
                ProgressView progressBar = new ProgressView(context, null);
                FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, 
                    progressBarHeight
                );
                progressParams.gravity = Gravity.BOTTOM;
                progressBar.setLayoutParams(progressParams);
                progressBar.setVisibility(INVISIBLE);
                progressBarView = progressBar;
            }
            
            // 创建结束封面图
            ViewGroup.LayoutParams endCoverParams = new ViewGroup.LayoutParams(cornerSize, cornerSize);
            ImageView endCover = new ImageView(context);
            endCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            endCover.setLayoutParams(endCoverParams);
            endCover.setVisibility(View.GONE);
            endCoverView = endCover;
            
            // 初始化并启动可见性跟踪器
            if (visibilityTracker == null) {
                visibilityTracker = new VisibilityTracker();
            }
            VisibilityTracker tracker = visibilityTracker;
            View textureViewRef = textureView;
            tracker.getClass();
            
            // On first attach it records the current window focus, then registers for attach and
            // detach events of the texture view.
            if (textureViewRef != null && !tracker.attached) {
                tracker.attached = true;
                tracker.view = textureViewRef;
                tracker.hasWindowFocus = textureViewRef.hasWindowFocus();
                tracker.view.addOnAttachStateChangeListener(tracker);
            }
            
            // This view receives the tracker's visibility changes through onVisibilityChanged.
            visibilityTracker.listener = this;
            visibilityTracker.update();
            
            // 添加各个视图到容器
            addView(bgImageView);
            addView(textureView);
            addView(coverImageView);
            addView(playButtonView);
            
            if (!showCover) {
                addView(progressBarView);
            }
            
            addView(endCoverView);
            setBackgroundColor(Color.BLACK);
            // adjustLayout needs the views created above, since it rewrites their layout params.
            adjustLayout();
            
            // 初始化媒体播放器
            if (mediaPlayer == null) {
                mediaPlayer = new VideoController();
                mediaPlayer.prepare(textureView, videoUrl);
                mediaPlayer.listener = new VideoPlayerEventHandler(this);
            }
            
            // 通知渲染完成
            if (renderListener != null) {
                renderListener.onStateChanged(true);
            }
        }
    }
    
    /**
     * 调整布局样式
     */
    public final void adjustLayout() {
        if (!released) {
            // The frame is reloaded only if none is held yet, so videoWidthPx and videoHeightPx
            // reflect it before measuring.
            if (coverBitmap == null) {
                loadCoverBitmap();
            }
            
            // 获取调整后的尺寸
            int[] sizes = AdUtils.measureVideoSize(autoPlay, this, 0, 0, videoWidthPx, videoHeightPx);
            videoWidth = sizes[0];
            videoHeight = sizes[1];
            videoWidthPx = sizes[2];
            videoHeightPx = sizes[3];
            
            // An unmeasured container leaves all view sizes untouched.
            if (videoWidth <= 0 || videoHeight <= 0) {
                return;
            }
            
            // 更新视频纹理视图尺寸
            ViewGroup.LayoutParams textureParams = textureView.getLayoutParams();
            textureParams.width = videoWidthPx;
            textureParams.height = videoHeightPx;
            textureView.setLayoutParams(textureParams);
            
            // 更新封面图尺寸
            ViewGroup.LayoutParams coverParams = coverImageView.getLayoutParams();
            coverParams.width = videoWidthPx;
            coverParams.height = videoHeightPx;
            coverImageView.setLayoutParams(coverParams);
            coverImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            // 如果需要背景，更新背景图像
            if (needsScaling()) {
                ViewGroup.LayoutParams bgParams = bgImageView.getLayoutParams();
                // Large screens stretch the background over the whole view; other screens size it
                // to the container area.
                if (DeviceUtils2.isLargeScreen(context)) {
                    bgParams.width = FrameLayout.LayoutParams.MATCH_PARENT;
                    bgParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
                } else {
                    bgParams.width = videoWidth;
                    bgParams.height = videoHeight;
                }
                bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                bgImageView.setLayoutParams(bgParams);
                bgImageView.setVisibility(VISIBLE);
            }
        }
    }
    
    /**
     * 检查视频是否未铺满容器
     * @return 是否需要显示背景
     */
    public final boolean needsScaling() {
        // Example: a 1080×600 container with a 1067×600 video is short on width, so this returns
        // true and the background shows. It returns false only when all four sizes are positive
        // and the video covers both dimensions.
        return !(videoWidth > 0 && videoHeight > 0 && videoWidthPx > 0 && videoHeightPx > 0 &&
                 videoWidthPx >= videoWidth && videoHeightPx >= videoHeight);
    }
    
    /**
     * 获取背景图像视图
     * @return 背景图像视图
     */
    private ImageView getBgImageView() {
        // Created once and reused; it starts GONE until initViews or adjustLayout shows it.
        if (bgImageView == null) {
            bgImageView = new ImageView(context);
            bgImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            bgImageView.setVisibility(GONE);
        }
        
        // Layout params are replaced only once the container size is known.
        if (videoWidth > 0 && videoHeight > 0) {
            if (DeviceUtils2.isLargeScreen(context)) {
                bgImageView.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, 
                    FrameLayout.LayoutParams.MATCH_PARENT
                ));
            } else {
                bgImageView.setLayoutParams(new FrameLayout.LayoutParams(videoWidth, videoHeight));
            }
        }
        
        return bgImageView;
    }
    
    /**
     * 设置封面图URL
     * @param coverUrl 封面图URL
     */
    public void setCoverImage(String coverUrl) {
        coverImageUrl = coverUrl;
    }
    
    /**
     * 设置媒体播放器监听器
     * @param listener 媒体播放器监听器
     */
    public void setMediaPlayerListener(VideoPlayerListener listener) {
        mediaPlayerListener = listener;
    }
    
    /**
     * 设置渲染监听器
     * @param listener 渲染监听器
     */
    public void setRenderListener(AdActionListener listener) {
        renderListener = listener;
    }
    
    /**
     * 设置视频总文件大小
     * @param fileSize 文件大小
     */
    public void setTotalFileSize(long fileSize) {
        totalFileSize = fileSize;
    }
    
    /**
     * 设置视频播放选项
     * @param options 播放选项
     */
    public void setVideoOptions(ConfigCallbackWrapper options) {
        videoOptions = options;
        // Mute follows the inverse of enabled and is applied only when a player already exists.
        if (mediaPlayer != null && options != null) {
            mediaPlayer.setMuted(!options.enabled);
        }
    }
    
    /**
     * 设置视频URL
     * @param url 视频URL
     */
    public void setVideoUrl(String url) {
        videoUrl = url;
    }
    
    /**
     * 设置声音开关
     * @param voiceOn 是否开启声音
     */
    public void setVoiceOn(boolean voiceOn) {
        // Wraps the flag in a new ConfigCallbackWrapper and routes it through setVideoOptions to
        // mute or unmute.
        videoOptions = new ConfigCallbackWrapper(this, voiceOn);
        setVideoOptions(videoOptions);
    }
    
    /**
     * 设置是否启用播放
     * @param enabled 是否启用
     */
    public void setPlayEnabled(boolean enabled) {
        if (mediaPlayer != null) {
            mediaPlayer.playEnabled = enabled;
            // Disabling only clears the flag; start is called only when enabling.
            if (enabled) {
                mediaPlayer.start();
            }
        }
    }
    
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (mediaPlayer != null) {
            // Hiding always pauses; becoming visible resumes only when canPlay allows it.
            if (!visible) {
                mediaPlayer.pause();
            } else if (canPlay(this)) {
                mediaPlayer.start();
            }
        }
    }

    /**
     * 释放资源
     */
    public final void release() {
        // The listener is notified before the references are cleared.
        if (mediaPlayerListener != null) {
            (mediaPlayerListener).onRelease();
        }
        
        mediaPlayerListener = null;
        mediaPlayer = null;
        // Nothing in this class sets released back to false.
        released = true;
        textureView = null;
    }
}
