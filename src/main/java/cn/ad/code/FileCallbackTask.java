/*
 * Runnable that, when run, reports a finished download by passing the owner's url and fileName and
 * the given file to the owner's FileCacheManager, if one is set.
 */
package cn.ad.code;

import java.io.File;

public class FileCallbackTask implements Runnable {

    // 数据承载对象
    public final DownloadRequest owner;
    // 下载文件
    public final File file;
    public final boolean overwrite;

    public FileCallbackTask(DownloadRequest owner, boolean overwrite, File file) {
        this.owner = owner;
        this.overwrite = overwrite;
        this.file = file;
    }

    @Override
    public void run() {
        // The callback is read when run executes, not at construction, so it reflects the owner's
        // state at that moment.
        final FileCacheManager callback = this.owner.callback;
        if(callback != null) {
            callback.onDownloadComplete(this.owner.url, this.owner.fileName, this.file);
        }
    }
}
