/*
 * Holds the saved state of one download task: url, id, save directory, an optional file name and a
 * list of chunk records. The target file is built lazily from the directory and the name.
 * Downloaded bytes are summed over the chunks. copy rebuilds every chunk as a new record, and
 * matches decides whether a key refers to the same download.
 */
package cn.ad.code;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存备份数据
 */
public class CacheEntry {
    /**
     * 下载地址
     */
    public final String url;
    /**
     * 任务id
     */
    public final int taskId;
    /**
     * 是否多线程下载
     */
    public boolean multiPart;
    /**
     * 保存目录
     */
    public final File saveDir;
    /**
     * 文件保存名称
     */
    public final StringKey fileInfo;
    /**
     * 是否未设置文件保存名称
     */
    public final boolean noFileName;
    /**
     * 保存文件的句柄，未设置时在获取时生成
     */
    public File targetFile;

    /**
     * 分片信息列表
     */
    public final List chunks;
    public String errorReason;

    public CacheEntry(int taskId, String url, File saveDir, String fileInfo) {
        this.taskId = taskId;
        this.url = url;
        this.saveDir = saveDir;
        this.chunks = new ArrayList();
        // A given name also builds the target file immediately. Without one, targetFile stays null
        // and is built later by getTargetFile.
        if (TextUtils.isEmpty(fileInfo)) {//未指定下载文件名
            this.fileInfo = new StringKey();
            this.noFileName = true;
        } else {
            this.fileInfo = new StringKey(fileInfo);
            this.noFileName = false;
            this.targetFile = new File(saveDir, fileInfo);
        }
    }

    /**
     * 获取指定索引的分片信息
     */
    public TimeWindow getChunk(int tid) {
        // The index is a position in the chunk list. An out-of-range index throws
        // IndexOutOfBoundsException, and the element there must be a TimeWindow.
        return (TimeWindow) this.chunks.get(tid);
    }

    /**
     * 获取当前下载绑定的句柄
     */
    public File getTargetFile() {
        String file = fileInfo.value;
        // With no stored name, no file can be built, so null is returned.
        if (file == null) {
            return null;
        }
        //未指定下载文件名，则构建句柄
        if (this.targetFile == null) {
            this.targetFile = new File(saveDir, file);
        }
        return this.targetFile;
    }

    /**
     * 获取当前任务已经下载的数据量
     */
    public long getDownloadedBytes() {
        long downloaded;
        // Multi-part tasks sum each chunk's current offset, while single tasks sum each chunk's
        // maxTime field instead.
        if (multiPart) {
            downloaded = getCompletedBytes();
        } else {
            downloaded = 0;
            // Looping over a snapshot array keeps later list changes out of the loop, and entries
            // that are not TimeWindow are skipped.
            for (Object chunkObj : this.chunks.toArray()) {
                if (chunkObj instanceof TimeWindow) {
                    TimeWindow chunk = (TimeWindow) chunkObj;
                    downloaded += chunk.maxTime;
                }
            }
        }
        return downloaded;
    }

    /**
     * 汇总各分片已经下载的数据量
     *
     * @return 已经下载的数据量
     */
    public long getCompletedBytes() {
        long total = 0;
        for (Object chunkObj : this.chunks.toArray()) {
            if (chunkObj instanceof TimeWindow) {
                TimeWindow chunk = (TimeWindow) chunkObj;
                // Example: offsets 100, 250 and 0 give a total of 350.
                total += chunk.currentOffset.get();
            }
        }
        return total;
    }

    /**
     * 拷贝一个实例
     */
    public CacheEntry copy() {
        // This uses the constructor that takes noFileName as given, so the copy keeps the flag and
        // leaves targetFile unset. Each chunk is rebuilt with its offset as read at copy time.
        CacheEntry newEntry = new CacheEntry(this.taskId, this.url, this.saveDir, this.fileInfo.value, this.noFileName);
        newEntry.multiPart = this.multiPart;
        List def = this.chunks;
        for (Object obj : def) {
            TimeWindow chunk = (TimeWindow) obj;
            TimeWindow newChunk = new TimeWindow(chunk.baseTime, chunk.maxTime, chunk.currentOffset.get());
            newEntry.chunks.add(newChunk);
        }
        return newEntry;
    }

    public boolean matches(CacheKey t) {
        boolean match = false;
        // Directory and url must be equal first. Then an equal non-null name matches; otherwise
        // both sides must be unnamed.
        if (this.saveDir.equals(t.saveDir) && this.url.equals(t.url)) {
            String info = t.fileInfo.value;
            if (info != null && info.equals(this.fileInfo.value)) {//如果指定了文件名称，则直接判断文件名称是否一致
                match = true;
            } else if (this.noFileName && t.noFileName) {
                // When both are unnamed, a key whose name is null matches.
                if (info == null) {
                    match = true;
                } else if (info.equals(this.fileInfo.value)) {
                    match = true;
                }
            }
        }
        return match;
    }

    /**
     * Takes noFileName from the caller instead of deriving it from the name, and never sets
     * targetFile, leaving getTargetFile to build it.
     */
    public CacheEntry(int id, String url, File saveDir, String fileInfo, boolean noFileName) {
        this.taskId = id;
        this.url = url;
        this.saveDir = saveDir;
        this.chunks = new ArrayList();
        if (TextUtils.isEmpty(fileInfo)) {
            this.fileInfo = new StringKey();
        } else {
            this.fileInfo = new StringKey(fileInfo);
        }
        this.noFileName = noFileName;
    }
}
