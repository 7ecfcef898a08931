/*
 * Implements card styling on top of the RoundRectDrawable held in each DrawableInsets. initialize
 * creates that drawable, sets it as the owner's background and applies padding. Every other
 * operation casts insets.drawable back to RoundRectDrawable, so initialize must run first. Changes
 * that can alter shadow padding or minimum size end in updatePadding. It raises the owner's
 * minimum width and height when needed and copies the drawable's padding into the insets.
 */
package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.RectF;

public class CardViewDelegate implements TextViewStyler {

    public final RectF cardBounds = new RectF();

    @Override
    public void initializeStatic() {
        // The drawer is static, so every RoundRectDrawable shares the one built around this
        // delegate.
        RoundRectDrawable.drawer = new RoundRectDrawer(this);
    }

    @Override
    public void onPreventCornerOverlapChanged(DrawableInsets insets) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        InsetHost shadowView = insets.owner;
        card.preventCornerOverlap = shadowView.getPreventCornerOverlap();
        card.invalidateSelf();
        updatePadding(insets);
    }

    @Override
    public void onCompatPaddingChanged(DrawableInsets insets) {}

    @Override
    public ColorStateList getBackgroundColor(DrawableInsets insets) {
        return ((RoundRectDrawable) insets.drawable).backgroundColor;
    }

    /**
     * Only the shadow size changes and max elevation is kept. Padding is not recomputed here,
     * unlike in setMaxElevation.
     */
    @Override
    public void setElevation(DrawableInsets insets, float shadowSize) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        card.setSizes(shadowSize, card.maxElevation);
    }

    @Override
    public void setMaxElevation(DrawableInsets insets, float maxElevation) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        card.setSizes(card.shadowSize, maxElevation);
        updatePadding(insets);
    }

    @Override
    public float getElevation(DrawableInsets insets) {
        return ((RoundRectDrawable) insets.drawable).shadowSize;
    }

    public void updatePadding(DrawableInsets insets) {
        Rect shadowPadding = new Rect();
        ((RoundRectDrawable) insets.drawable).getPadding(shadowPadding);
        // Sizes are rounded up so the int never falls below the float requirement. The owner's
        // minimums are only raised, never lowered.
        int minWidth = (int) Math.ceil(getMinWidth(insets));
        int minHeight = (int) Math.ceil(getMinHeight(insets));
        if (minWidth > insets.owner.minWidth) {
            InsetHost.setMinWidth(insets.owner, minWidth);
        }
        if (minHeight > insets.owner.minHeight) {
            InsetHost.setMinHeight(insets.owner, minHeight);
        }
        insets.setInsets(shadowPadding.left, shadowPadding.top, shadowPadding.right, shadowPadding.bottom);
    }

    @Override
    public void initialize(DrawableInsets insets, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        Object drawer = RoundRectDrawable.drawer;
        context.getResources();
        RoundRectDrawable backgroundDrawable = new RoundRectDrawable(context, backgroundColor, radius, elevation, maxElevation);
        backgroundDrawable.preventCornerOverlap = insets.owner.getPreventCornerOverlap();
        backgroundDrawable.invalidateSelf();
        insets.drawable = backgroundDrawable;
        InsetHost contentView = insets.owner;
        contentView.setBackgroundDrawable(backgroundDrawable);
        updatePadding(insets);
    }

    @Override
    public void setRadius(DrawableInsets insets, float radius) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        if (radius < 0.0f) {
            throw new IllegalArgumentException("Invalid radius " + radius + ". Must be >= 0");
        }
        // Rounds to the nearest whole pixel, so 2.4 becomes 2 and 2.5 becomes 3. The drawable is
        // marked dirty only when the rounded value differs.
        float radius2 = (float) ((int) (radius + 0.5f));
        if (card.cornerRadius != radius2) {
            card.cornerRadius = radius2;
            card.dirty = true;
            card.invalidateSelf();
        }
        updatePadding(insets);
    }

    @Override
    public void setBackgroundColor(DrawableInsets insets, ColorStateList color) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        card.setColor(color);
        card.invalidateSelf();
    }

    @Override
    public float getMaxElevation(DrawableInsets insets) {
        return ((RoundRectDrawable) insets.drawable).maxElevation;
    }

    @Override
    public float getMinWidth(DrawableInsets insets) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        // Example: inset 1, max elevation 4 and radius 6 give (1+4)*2 + max(4, 6+1+2)*2 = 10 + 18
        // = 28.
        return (card.insetShadow + card.maxElevation) * 2.0f + Math.max(card.maxElevation, card.cornerRadius + card.insetShadow + (card.maxElevation / 2.0f)) * 2.0f;
    }

    @Override
    public float getMinHeight(DrawableInsets insets) {
        RoundRectDrawable card = (RoundRectDrawable) insets.drawable;
        // Vertical shadow uses 1.5 times max elevation. With inset 1, elevation 4 and radius 6
        // this gives (1+6)*2 + max(4, 6+1+3)*2 = 14 + 20 = 34.
        return (card.insetShadow + card.maxElevation * 1.5f) * 2.0f + Math.max(card.maxElevation, card.cornerRadius + card.insetShadow + ((card.maxElevation * 1.5f) / 2.0f)) * 2.0f;
    }

    @Override
    public float getRadius(DrawableInsets insets) {
        return ((RoundRectDrawable) insets.drawable).cornerRadius;
    }
}
