/*
 * Forwards a click on any dialog button to onCancel, ignoring the dialog and which button was
 * pressed. A null listener makes clicks do nothing.
 */
package cn.ad.code;

import android.content.DialogInterface;

/**
 * 取消按钮点击监听适配器
 * 将 DialogInterface.OnClickListener 转换为 CancelListener
 */
public class CancelClickListener implements DialogInterface.OnClickListener {
    
    public final CancelListener listener;
    
    public CancelClickListener(CancelListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (listener != null) {
            listener.onCancel();
        }
    }
}
