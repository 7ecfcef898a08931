/*
 * Each execute call runs the wrapped onDownloadDialogClose callback. A null callback makes execute
 * do nothing.
 */
package cn.ad.code;

import cn.jy.ad.sdk.jyapi.JyFeed;

/**
 * 下载弹窗适配器 - 适配回调接口
 */
public class DownloadDialogAdapter implements VoidCallback {
    
    public final JyFeed.DownloadDialogCallBack callback;
    
    public DownloadDialogAdapter(AdParams adParams, JyFeed.DownloadDialogCallBack callback) {
        this.callback = callback;
    }
    
    @Override
    public void execute() {
        if (callback != null) {
            callback.onDownloadDialogClose();
        }
    }
}
