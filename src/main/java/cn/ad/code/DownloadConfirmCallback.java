package cn.ad.code;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;

/**
 * Confirm and cancel go to the wrapped callBack; dismiss forwards nothing.
 */
public class DownloadConfirmCallback implements CancelListener {
    public final DownloadConfirmCallBack callBack;

    public DownloadConfirmCallback(DownloadConfirmCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onConfirm() {
        callBack.onConfirm();
    }

    @Override
    public void onCancel() {
        callBack.onCancel();
    }

    @Override
    public void onDismiss() {
    }
}
