package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AdViewController {

    public final Context appContext;
    public AdData adSlot;
    public VideoAdView videoView;
    public FrameLayout container;

    public int widthHint;
    public int heightHint;
    public int minWidth;
    public int minHeight;

    public AdActionListener adListener;
    public AdActionListener fullScreenListener;
    public VideoPlayerListener videoListener;
    public List listeners;

    public boolean loading = false;
    public boolean muted = false;
    public boolean finished = false;
    public boolean autoPlay = true;

    public AdViewController(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static AdViewController create(Context context) {
        return new AdViewController(context);
    }

    public AdViewController setAdSlot(final AdData slot) {
        this.adSlot = slot;
        return this;
    }

    public AdViewController setMuted(final boolean muted) {
        this.muted = muted;
        return this;
    }

    public AdViewController addListener(final ContainerRenderer listener) {
        if (listeners == null) {
            listeners = new ArrayList();
        }
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
        return this;
    }

    public void show(final FrameLayout container) {
        this.container = container;
        render(false);
    }

    public final void render(final boolean forceDownload) {
        if (!this.loading) {
            this.loading = true;
            final boolean isVideo = AdUtils.isVideoAd(this.adSlot);
            if (isVideo) {
                if (forceDownload) {
                    final String url = this.adSlot.recordInfo.url;
                    FileCacheManager.instance.download(1, url, new VideoCacheCallback(this));
                } else {
                    if (this.videoView == null) {
                        final AdRecordInfo recordInfo = this.adSlot.recordInfo;
                        if (recordInfo != null) {
                            if (!TextUtils.isEmpty(recordInfo.url)) {
                                final VideoAdView videoPlayerView = new VideoAdView(this.appContext);
                                this.videoView = videoPlayerView;
                                this.container.addView(videoPlayerView);
                                this.videoView.setVideoUrl(recordInfo.url);
                                this.videoView.setCoverImage(recordInfo.name);
                                this.videoView.setTotalFileSize(recordInfo.timestamp);
                                if (this.widthHint > 0 && this.heightHint > 0) {
                                    VideoAdView playerView = this.videoView;
                                    int widthHint = this.widthHint;
                                    int heightHint = this.heightHint;
                                    if (widthHint > 0 && heightHint > 0) {
                                        playerView.videoWidth = widthHint;
                                        playerView.videoHeight = heightHint;
                                    }
                                } else {
                                    VideoAdView playerView2 = this.videoView;
                                    int videoWidth = recordInfo.width;
                                    int videoHeight = recordInfo.height;
                                    if (videoWidth > 0 && videoHeight > 0) {
                                        playerView2.videoWidthPx = videoWidth;
                                        playerView2.videoHeightPx = videoHeight;
                                        playerView2.prepared = true;
                                    }
                                }
                                VideoAdView playerView3 = this.videoView;
                                if (playerView3.autoPlay = this.muted) {
                                    playerView3.videoWidth = DeviceUtils2.getScreenWidth(playerView3.context);
                                    playerView3.videoHeight = DeviceUtils2.getScreenHeight(playerView3.context);
                                }
                                this.videoView.setRenderListener(new VoiceToggleListener(this));
                                this.videoView.setMediaPlayerListener(new VideoListenerProxy(this));
                                this.videoView.showCover = this.autoPlay;
                                this.videoView.initViews();
                                this.notifyAdListener(true);
                            }
                        }
                    } else {
                        return;
                    }
                }
            } else {
                if (forceDownload) {
                    final String url2 = AdUtils.getMaterialUrl(this.adSlot);
                    if (!TextUtils.isEmpty(url2)) {
                        final AdStatInfo adStatInfo = new AdStatInfo();
                        adStatInfo.url = url2;
                        adStatInfo.listener = new StatSuccessCallback(this);
                        AdStatInfo.report(adStatInfo);
                        return;
                    }
                    this.notifyAdListener(false);
                } else {
                    final String url2 = AdUtils.getMaterialUrl(this.adSlot);
                    if (TextUtils.isEmpty(url2)) {
                        this.notifyAdListener(false);
                    } else {
                        if (!TextUtils.isEmpty(url2)) {
                            final ImageCardView adWebRenderer = new ImageCardView(this.appContext, this.muted);
                            if (this.widthHint > 0 && this.heightHint > 0) {
                                adWebRenderer.width = this.widthHint;
                                adWebRenderer.height = this.heightHint;
                            }
                            adWebRenderer.listener = new AdStateDelegate(this);
                            adWebRenderer.renderCallback = new AdRenderCallback(this, adWebRenderer);
                            adWebRenderer.render(false, this.container, url2);
                        } else {
                            this.notifyAdListener(false);
                        }
                    }
                }
            }
        }
    }

    public final void notifyAdListener(final boolean success) {
        if (this.adListener != null) {
            this.adListener.onStateChanged(success);
        }
    }

    public void release() {
        if (this.videoView != null) {
            final VideoController mediaPlayer = this.videoView.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            final VideoAdView videoView = this.videoView;
            videoView.mediaPlayer = null;
            videoView.release();
            videoView.removeAllViews();
            final ViewGroup parent = (ViewGroup) videoView.getParent();
            if (parent != null) {
                parent.removeView(videoView);
            }
            if (videoView.visibilityTracker != null) {
                final VisibilityTracker visibilityTracker = videoView.visibilityTracker;
                visibilityTracker.handler.removeCallbacksAndMessages(null);
                visibilityTracker.attached = false;
                visibilityTracker.visible = false;
                visibilityTracker.listener = null;
                videoView.visibilityTracker = null;
            }
        }
        this.videoView = null;
        this.adListener = null;
        this.fullScreenListener = null;
        this.videoListener = null;
        this.listeners = null;
        this.container = null;
    }

    public static void renderAll(final AdViewController adViewController) {
        if (adViewController.listeners != null) {
            if (adViewController.listeners.size() > 0) {
                final Iterator index = adViewController.listeners.iterator();
                while (index.hasNext()) {
                    ((ContainerRenderer) index.next()).render(adViewController.container);
                }
            }
        }
    }

    public static void notifyFullScreen(final AdViewController adViewController, final boolean b) {
        if (adViewController.fullScreenListener != null) {
            adViewController.fullScreenListener.onStateChanged(b);
        }
    }

    public static boolean setFinished(final AdViewController adViewController, final boolean finished) {
        return adViewController.finished = finished;
    }
}
