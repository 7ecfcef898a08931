package cn.ad.code;

import android.content.Context;
import android.util.SparseArray;

import java.io.File;

import dalvik.system.DexClassLoader;

public class DexLoader {
    public static final SparseArray loaderCache = new SparseArray();

    public static void load(Context context, AdResponse module) {
        File file = AdCacheManager.getCachedFile(context, module.keyExtra, module.keyName);
        // With no cached file for the module, nothing is added to the cache.
        if (file != null) {
            // Android refuses to load dynamically loaded dex files that are still writable, so
            // this must come before creating the loader.
            file.setReadOnly();
            // One loader per ad type; loading the same type again replaces the cached loader.
            loaderCache.put(module.adType, new DexClassLoader(file.getPath(),
                    context.getCodeCacheDir().getPath(), null, context.getClassLoader()));
        }
    }
}
