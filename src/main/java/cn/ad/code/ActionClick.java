package cn.ad.code;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

/**
 * Click handling: a non-empty url opens a view intent, otherwise a non-empty tag is shown in a
 * dialog, otherwise nothing happens.
 */
public class ActionClick implements View.OnClickListener {
    public final AdInfoView view;
    public final String url;
    public final Context context;
    public final String tag;

    public ActionClick(AdInfoView view, String url, Context context, String tag) {
        this.view = view;
        this.url = url;
        this.context = context;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(url)) {
            AdUnionTypeHelper.startViewIntent(context, null, url);
        } else if (!TextUtils.isEmpty(tag)) {
            // Showing a dialog can throw when the context cannot host a window, so any failure is
            // dropped and the click does nothing.
            try {
                new AlertDialog.Builder(context).setMessage(tag).setPositiveButton(android.R.string.ok, null).show();
            } catch (Throwable ignored) {
            }
        }
    }
}
