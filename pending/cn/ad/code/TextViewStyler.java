package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;

public interface TextViewStyler {
    void initialize(DrawableInsets drawableInsets, Context context, ColorStateList color, float first, float second, float third);

    void refresh(DrawableInsets drawableInsets);

    void reapply(DrawableInsets drawableInsets);

    void initStatic();

    float getPrimaryValue(DrawableInsets drawableInsets);

    float getSecondaryValue(DrawableInsets drawableInsets);

    float getDerivedWidth(DrawableInsets drawableInsets);

    float getTertiaryValue(DrawableInsets drawableInsets);

    void setTertiaryValue(DrawableInsets drawableInsets, float value);

    float getDerivedHeight(DrawableInsets drawableInsets);

    void setSecondaryValue(DrawableInsets drawableInsets, float value);

    ColorStateList getColor(DrawableInsets drawableInsets);

    void setPrimaryValue(DrawableInsets drawableInsets, float value);

    void setColor(DrawableInsets drawableInsets, ColorStateList color);
}
