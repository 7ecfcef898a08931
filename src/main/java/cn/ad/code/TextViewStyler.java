/*
 * Contract for a styler whose getters and setters each take the DrawableInsets they apply to,
 * covering corner radius, elevation, maximum elevation, background color and minimum width and
 * height. initialize sets color, radius, elevation and maximum elevation in one call,
 * initializeStatic takes no target, and compat-padding and corner-overlap changes arrive through
 * their own callbacks.
 */
package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;

public interface TextViewStyler {
    void initialize(DrawableInsets drawableInsets, Context context, ColorStateList color, float radius, float elevation, float maxElevation);

    void onCompatPaddingChanged(DrawableInsets drawableInsets);

    void onPreventCornerOverlapChanged(DrawableInsets drawableInsets);

    void initializeStatic();

    float getRadius(DrawableInsets drawableInsets);

    float getElevation(DrawableInsets drawableInsets);

    float getMinWidth(DrawableInsets drawableInsets);

    float getMaxElevation(DrawableInsets drawableInsets);

    void setMaxElevation(DrawableInsets drawableInsets, float value);

    float getMinHeight(DrawableInsets drawableInsets);

    void setElevation(DrawableInsets drawableInsets, float value);

    ColorStateList getBackgroundColor(DrawableInsets drawableInsets);

    void setRadius(DrawableInsets drawableInsets, float value);

    void setBackgroundColor(DrawableInsets drawableInsets, ColorStateList color);
}
