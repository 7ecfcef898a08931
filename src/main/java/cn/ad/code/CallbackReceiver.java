package cn.ad.code;

import android.net.Uri;

public interface CallbackReceiver {
    void onActionTriggered(String remark);

    void onCallbackMessage(String remark);

    void onCallbackWithUri(String remark, Uri uri);
}
