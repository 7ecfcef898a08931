package cn.ad.code;

import android.view.ViewGroup;

public interface ContainerRenderer {
    void render(ViewGroup container);

    void release();
}
