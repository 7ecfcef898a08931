package cn.ad.code;

import java.io.File;

public class CacheKey extends AbstractDownloadKey {
    public final int id;
    public final String url;
    public final File saveDir;
    public final StringKey fileInfo;
    public final boolean noFileName;
    public String key;
    public AdEventListener2 listener;
    public Boolean deleteFlag;
    public boolean wifiRequired;
    public boolean autoCallbackToUIThread = true;
    public int blockCount = 8192;
    public int flushBufferSize = 65536;
    public int syncBufferIntervalMillis = 2000;
    public int minIntervalMillisCallbackProcess = 500;

    public CacheKey(String url, File saveDir, String fileName) {
        this.url = url;
        this.saveDir = saveDir;
        this.noFileName = fileName == null;
        this.fileInfo = fileName == null ? new StringKey() : new StringKey(fileName);
        this.id = AdSdkManager.getInstance().store.getStatus(this);
    }

    public File getFile() {
        String name = fileInfo.value;
        return name == null ? null : new File(saveDir, name);
    }

    public CacheEntry getEntry() {
        return AdSdkManager.getInstance().store.getEntryById(id);
    }

    public void enqueue(AdEventListener2 listener) {
        this.listener = listener;
        AdSdkManager.getInstance().queue.enqueue(this);
    }

    public void execute(AdEventListener2 listener) {
        this.listener = listener;
        new DownloadCall(this).run();
    }

    public void cancel() {
        AdSdkManager.getInstance().queue.cancel(this);
    }

    @Override
    public String getFileName() {
        return fileInfo.value;
    }

    @Override
    public String getPackageName() {
        return url;
    }

    @Override
    public int getVersion() {
        return id;
    }

    @Override
    public File getTargetFile() {
        return saveDir;
    }

    @Override
    public File getDownloadFile() {
        return noFileName ? NO_FILE : getFile();
    }
}
