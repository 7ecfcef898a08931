/*
 * Prunes the crash logger's directory and submits file saves. clearOldFiles deletes every entry
 * whose name lacks the crash- prefix, then lists the directory again. Five or more remaining files
 * are deleted on the calling thread. Fewer are each handed to a DeleteFileTask on the cached
 * executor. saveFile wraps the file in a SaveFileTask and submits it with a FileStoreConfig built
 * from the cleaner's context, the last app id and the given name.
 */
package cn.ad.code;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    public static CacheCleaner instance;
    public Context context;

    public CrashCallback cacheCallback;
    public CrashCallback clearCallback;

    public CacheCleaner() {
        cacheCallback = new UrlCallbackAdapter(this);
        clearCallback = new ConfigUrlCallback(this);

    }

    public final void clearOldFiles() {

        CrashReporter.getInstance();
        CrashLogger logger = CrashLogger.getInstance();
        File[] files;
        try {
            File dir = new File(logger.path);
            File[] allFiles = dir.listFiles();
            if (dir.exists() && allFiles != null && allFiles.length > 0) {
                // only crash logs are kept
                for (File f : allFiles) {
                    if (f.exists() && !f.getName().startsWith("crash-")) {
                        f.delete();
                    }
                }
                files = dir.listFiles();
            } else {
                files = null;
            }
        } catch (Throwable ignored) {
            files = null;
        }

        if (files != null && files.length > 0) {

            // Example: six crash files left after pruning are deleted here directly, while three
            // would each be queued as a separate task.
            if (files.length >= 5) {
                for (File f : files) {
                    if (f != null && f.exists()) {
                        f.delete();
                    }
                }

            } else {
                for (File f : files) {
                    if (f != null && f.exists()) {
                        ThreadPools.getCachedExecutor().execute(new DeleteFileTask(this, f));
                    }
                }
            }

        }

    }

    public static void saveFile(CacheCleaner cleaner, String filename, File file) {
        try {

            Context context = cleaner.context;
            ResultCallback3 runnable = new SaveFileTask(cleaner, file);
            FileStoreConfig config = new FileStoreConfig(context, AdInfo.lastAppId, filename);

            AdUtils.submit(runnable, config);

        } catch (Throwable ignored) {
        }
    }


}
