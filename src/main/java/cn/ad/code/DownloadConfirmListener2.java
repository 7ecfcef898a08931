package cn.ad.code;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.compliance.DownloadConfirmListener;

public class DownloadConfirmListener2 implements DownloadConfirmListener {

    public DownloadConfirmListener2() {
    }

    @Override
    public void onDownloadConfirm(Activity activity, int i, String s, DownloadConfirmCallBack downloadConfirmCallBack) {
        AdUtils.showConfirmDialog(activity, s, new DownloadConfirmCallback(downloadConfirmCallBack));
    }
}
