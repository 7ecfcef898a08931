package cn.ad.code;

import android.content.Context;
import android.view.View;

public class AdWebView extends View {

    public AdWebView(Context context) {
        super(context);
    }
}
