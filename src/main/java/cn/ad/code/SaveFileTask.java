package cn.ad.code;

import java.io.File;

public class SaveFileTask implements ResultCallback3 {
    public final CacheCleaner owner;
    public final File file;

    public SaveFileTask(CacheCleaner owner, File file) {
        this.owner = owner;
        this.file = file;
    }

    @Override
    public void onResult(Object result) {
        // Deletes the file only for a non-null result and a non-null file. The outcome of delete
        // is not checked.
        if (result != null && file != null) {
            file.delete();
        }
    }
}
