package cn.ad.code;

import android.content.Context;

public class ResultHandler {
    public final Context context;

    public ResultHandler(Context context) {
        this.context = context;
    }

    /**
     * Passes pair.second before pair.first; keep that order.
     */
    public void onResult(StringPair pair) {
        AdFileCache.downloadFile(context, pair.second, pair.first);
    }
}
