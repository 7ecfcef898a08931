package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/* Stand-in for the CSJ (Pangle) ad SDK, com.bytedance.sdk.openadsdk: only what the plug-in uses. */

class StandInAdView extends FrameLayout {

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
        setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                events.clicked(view);
            }
        });
        View close = new View(context);
        close.setOnClickListener(new OnClickListener() {
            public void onClick(View view) {
                events.closed(StandInAdView.this);
            }
        });
        addView(close, new LayoutParams(1, 1));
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
