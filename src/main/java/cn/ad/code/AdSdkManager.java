package cn.ad.code;

import android.content.Context;

public class AdSdkManager {
    public static AdSdkManager instance;
    public Context context;
    public final UrlConnectorOptions settings = new UrlConnectorOptions();
    public final UrlConnector connector = new UrlConnector(settings);
    public final CacheCleaner2 fileStore = new CacheCleaner2();
    public final DownloadStrategy logStore = new DownloadStrategy();
    public final CacheStorage store = new FileCacheStorage();
    public final MainThreadDispatcher callbackDispatcher = new MainThreadDispatcher();
    public final DownloadCallQueue queue = new DownloadCallQueue();

    /**
     * Created lazily; synchronized so concurrent first calls share one instance.
     */
    public static synchronized AdSdkManager getInstance() {
        if (instance == null) {
            instance = new AdSdkManager();
        }
        return instance;
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in. The context must not be
        // null.
        getInstance().context = context.getApplicationContext();
    }
}
