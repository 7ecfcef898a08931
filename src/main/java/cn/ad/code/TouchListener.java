/*
 * Declares a touch callback that receives the event and a parent view and returns a boolean.
 */
package cn.ad.code;

import android.view.MotionEvent;
import android.view.View;

public interface TouchListener {
    boolean onTouch(MotionEvent motionEvent, View parent);
}
