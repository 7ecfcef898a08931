/*
 * Prepares the VideoController's MediaPlayer. It plays from a non-empty cached file when one
 * exists; otherwise it streams the URL and starts a cache download. It then attaches the surface
 * and the controller's completion, error and prepared listeners before calling prepareAsync.
 */
package cn.ad.code;

import java.io.File;

/**
 * MediaPlayer准备执行器，从文件缓存或网络加载视频源
 */
public class MediaPrepareRunnable implements Runnable {
    public final VideoController owner;

    public MediaPrepareRunnable(VideoController controller) {
        this.owner = controller;
    }

    @Override
    public void run() {
        VideoController controller = this.owner;
        // A released controller is left alone, so no data source is set on a player that may
        // already be freed.
        if (!controller.isReleased()) {
            try {
                // Cache type 1 is used both for the lookup and for the download, and a zero-length
                // file counts as missing.
                File cachedFile = FileCacheManager.instance.getCachedFile(1, controller.videoUrl);
                if (cachedFile != null && cachedFile.exists() && cachedFile.length() > 0L) {
                    controller.mediaPlayer.setDataSource(cachedFile.getAbsolutePath());
                } else {
                    controller.mediaPlayer.setDataSource(controller.videoUrl);
                    FileCacheManager.instance.download(1, controller.videoUrl, null);
                }
                // Playback does not loop and keeps the screen on. Any exception, for example from
                // setDataSource, stops preparation silently, and no error listener is called for
                // it.
                controller.mediaPlayer.setLooping(false);
                controller.mediaPlayer.setSurface(controller.surface);
                controller.mediaPlayer.setOnCompletionListener(controller.completionListener);
                controller.mediaPlayer.setOnErrorListener(controller.errorListener);
                controller.mediaPlayer.setOnPreparedListener(controller.preparedListener);
                controller.mediaPlayer.setScreenOnWhilePlaying(true);
                controller.mediaPlayer.prepareAsync();
            } catch (Exception ignored) {
            }
        }
    }
}
