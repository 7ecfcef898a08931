package cn.ad.code;

import java.io.File;

public class CacheFileInfo {
    public String fileName;
    public File file;

    public CacheFileInfo(String key, File cacheFile) {
        this.fileName = key;
        this.file = cacheFile;
    }
}
