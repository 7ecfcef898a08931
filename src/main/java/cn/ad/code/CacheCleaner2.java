/*
 * Deletes a cache entry's file and decides whether an entry should be deleted at all.
 */
package cn.ad.code;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public class CacheCleaner2 {
    public final CountedLockRegistry cache = new CountedLockRegistry(new HashMap<>(), new HashMap<>());

    public void deleteCachedFile(CacheKey task) throws IOException {
        File file = task.getFile();
        // A null or absent file counts as success; only a failed delete throws.
        if (file != null && (file.exists())) {
            if (!file.delete()) {
                throw new IOException("Delete file failed!");
            }
        }
    }

    public boolean shouldDelete(CacheKey task) {
        AdSdkManager.getInstance().settings.getClass();
        Boolean result = task.deleteFlag;
        // A null deleteFlag defaults to true, so entries are deleted unless explicitly marked
        // false.
        return result != null ? result.booleanValue() : true;
    }
}
