package cn.ad.code;

import android.view.View;

public class ActionClickListener implements View.OnClickListener {
    public final ActionHandler listener;

    public ActionClickListener(ActionHandler listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        this.listener.handleClick(v);
    }
}
