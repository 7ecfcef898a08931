package cn.ad.code;

import android.view.View;

/**
 * Receives the view, a shake type and three integer axis values.
 */
public interface ViewShakeListener {
    void onShake(View view, int type, int x, int y, int z);
}
