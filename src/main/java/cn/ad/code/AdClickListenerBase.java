package cn.ad.code;

import android.view.View;

/**
 * Base click handler bound to one ad and its source code.
 */
public abstract class AdClickListenerBase {
    public final AdData info;
    public final int source;

    public AdClickListenerBase(AdData info, int source) {
        this.info = info;
        this.source = source;
    }

    public abstract void handleClick(View view);
}
