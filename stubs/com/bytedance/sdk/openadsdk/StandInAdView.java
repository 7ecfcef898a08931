package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import standin.StandInView;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

class StandInAdView extends LinearLayout {

    interface Events {
        void shown(View view);

        void clicked(View view);

        void closed(View view);
    }

    private final Events events;

    private boolean shown;

    StandInAdView(Context context, final Events events) {
        super(context);
        this.events = events;
        setOrientation(VERTICAL);
        setBackgroundColor(StandInView.CSJ);
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                events.clicked(view);
            }
        });
        View close = StandInView.create(context, 0xFF424242, "close");
        close.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                events.closed(StandInAdView.this);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        addView(close, params);
        addView(StandInView.create(context, StandInView.CSJ, "CSJ ad"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!shown) {
            shown = true;
            events.shown(this);
        }
    }
}
