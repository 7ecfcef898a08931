package cn.ad.code;

import android.view.View;

public class CreativeClickListener implements View.OnClickListener {
    public final ExpressAdImpl owner;

    public CreativeClickListener(ExpressAdImpl owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        AdClickHandler handler = owner.clickHandler;
        if (handler != null) {
            handler.onClick(view);
        }
    }
}
