package cn.ad.code;

import android.text.TextUtils;

import java.io.File;

public class DeleteFileTask implements Runnable {
    public final CacheCleaner owner;
    public final File file;

    public DeleteFileTask(CacheCleaner owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void run() {
        String content = CrashReporter.getInstance().readFileContent(file);
        // A file that yields no content is deleted; otherwise the content is passed to
        // CacheCleaner.saveFile along with the same file.
        if (TextUtils.isEmpty(content)) {
            file.delete();
        } else {
            CacheCleaner.saveFile(owner, content, file);
        }
    }
}
