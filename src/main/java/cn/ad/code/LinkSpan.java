package cn.ad.code;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Span that underlines the link and draws it in the host view's current text color, so links match
 * the surrounding text.
 */
public class LinkSpan extends ClickableSpan {
    public final AdInfoView view;
    public final View.OnClickListener listener;

    public LinkSpan(AdInfoView view, View.OnClickListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View widget) {
        // A null listener makes the span do nothing, and the click is swallowed.
        if (listener != null) {
            listener.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        // The color is read at draw time, so a later text color change on the view is picked up.
        paint.setColor(view.getCurrentTextColor());
        paint.setUnderlineText(true);
    }
}
