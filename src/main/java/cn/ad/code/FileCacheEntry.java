/*
 * Download key built from a CacheKey: it copies the entry's url, save directory, download file and
 * file-info value, plus a size that serves as the version. getFileName returns the file-info
 * value, while getPackageName returns the entry's url.
 */
package cn.ad.code;

import java.io.File;

public class FileCacheEntry extends AbstractDownloadKey {
    public final int size;
    public final String name;
    public final File file;
    public final File tempFile;
    public final String url;

    public FileCacheEntry(int size, CacheKey entry) {
        this.size = size;
        this.name = entry.url;
        this.file = entry.saveDir;
        this.tempFile = entry.getDownloadFile();
        this.url = entry.fileInfo.value;
    }

    @Override
    public String getFileName() {
        return url;
    }

    @Override
    public int getVersion() {
        return size;
    }

    @Override
    public File getTargetFile() {
        return file;
    }

    @Override
    public File getDownloadFile() {
        return tempFile;
    }

    @Override
    public String getPackageName() {
        return name;
    }
}
