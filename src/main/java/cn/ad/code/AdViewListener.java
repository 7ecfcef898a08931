package cn.ad.code;

import android.view.View;

public interface AdViewListener {
    void onViewShown(View view);

    void onViewHidden(View view);
}
