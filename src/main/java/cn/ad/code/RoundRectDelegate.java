/*
 * Styles a card with a RoundRectDrawable21 stored in a DrawableInsets. initialize creates the
 * drawable, sets it as the owner's background, applies clipping and elevation on API 21+, then
 * calls setMaxElevation to sync the drawable and insets. The drawable's radius field is written by
 * setMaxElevation and read by getMaxElevation. Its shadowSize field is written by setRadius and
 * read by getRadius. Insets are zero without compat padding and otherwise come from
 * RoundRectHelper using those two values.
 */
package cn.ad.code;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;

public class RoundRectDelegate implements TextViewStyler {

    @Override
    public void initialize(DrawableInsets dvi, Context context, ColorStateList backgroundColor, float radius, float elevation, float maxElevation) {
        RoundRectDrawable21 cardBackground = new RoundRectDrawable21(backgroundColor, radius);
        // The drawable is stored before setMaxElevation runs, because that method and every getter
        // here cast dvi.drawable back to RoundRectDrawable21.
        dvi.drawable = cardBackground;

        View cardView = dvi.owner;
        cardView.setBackgroundDrawable(cardBackground);
        // setClipToOutline and setElevation exist only from API 21. On older versions getElevation
        // reports 0.
        if (Build.VERSION.SDK_INT >= 21) {
            cardView.setClipToOutline(true);
            cardView.setElevation(elevation);
        }

        setMaxElevation(dvi, maxElevation);
    }

    @Override
    public void setMaxElevation(DrawableInsets dvi, float radius) {
        RoundRectDrawable21 cardBackground = (RoundRectDrawable21) dvi.drawable;
        boolean useCompatPadding = dvi.owner.getUseCompatPadding();
        boolean preventCornerOverlap = dvi.owner.getPreventCornerOverlap();
        // The drawable is re-bounded and redrawn only when the radius or one of the owner's two
        // flags changed. Insets are recomputed on every call.
        if (radius != cardBackground.radius
                || cardBackground.compatPadding != useCompatPadding
                || cardBackground.preventCornerOverlap != preventCornerOverlap) {
            cardBackground.radius = radius;
            cardBackground.compatPadding = useCompatPadding;
            cardBackground.preventCornerOverlap = preventCornerOverlap;
            cardBackground.updateBounds((Rect) null);
            cardBackground.invalidateSelf();
        }

        if (!dvi.owner.getUseCompatPadding()) {
            // Without compat padding no space is reserved around the card.
            dvi.setInsets(0, 0, 0, 0);
        } else {
            final float elevation = getMaxElevation(dvi);
            final float maxShadowSize = getRadius(dvi);
            // Padding is rounded up, so a helper result of 4.2 becomes 5 px. Horizontal padding
            // goes left and right, vertical padding top and bottom.
            final int hPadding = (int) Math.ceil(RoundRectHelper.calculateHorizontalPadding(
                    elevation, maxShadowSize, dvi.owner.getPreventCornerOverlap()));
            final int vPadding = (int) Math.ceil(RoundRectHelper.calculateVerticalPadding(
                    elevation, maxShadowSize, dvi.owner.getPreventCornerOverlap()));
            dvi.setInsets(hPadding, vPadding, hPadding, vPadding);
        }
    }

    @Override
    public void initializeStatic() {

    }

    @Override
    public ColorStateList getBackgroundColor(DrawableInsets dvi) {
        return ((RoundRectDrawable21) dvi.drawable).color;
    }

    @Override
    public float getMaxElevation(DrawableInsets dvi) {
        return ((RoundRectDrawable21) dvi.drawable).radius;
    }

    @Override
    public void onPreventCornerOverlapChanged(DrawableInsets dvi) {
        // Reapplies the current radius so setMaxElevation picks up the changed flag and recomputes
        // the insets.
        setMaxElevation(dvi, getMaxElevation(dvi));
    }

    @Override
    public void onCompatPaddingChanged(DrawableInsets dvi) {
        // Same path as the corner-overlap change, for the compat padding flag.
        setMaxElevation(dvi, getMaxElevation(dvi));
    }

    @Override
    public float getElevation(DrawableInsets dvi) {
        // Below API 21 there is no view elevation, so 0 is returned, and setElevation does nothing
        // on those versions.
        if (Build.VERSION.SDK_INT >= 21) {
            return dvi.owner.getElevation();
        } else {
            return 0;
        }
    }

    @Override
    public float getRadius(DrawableInsets dvi) {
        return ((RoundRectDrawable21) dvi.drawable).shadowSize;
    }

    @Override
    public float getMinWidth(DrawableInsets dvi) {
        // Twice the shadowSize value, so 8 gives a minimum of 16; the same holds for height.
        return getRadius(dvi) * 2;
    }

    @Override
    public float getMinHeight(DrawableInsets dvi) {
        return getRadius(dvi) * 2;
    }

    @Override
    public void setElevation(DrawableInsets dvi, float elevation) {
        if (Build.VERSION.SDK_INT >= 21) {
            dvi.owner.setElevation(elevation);
        }
    }

    @Override
    public void setRadius(DrawableInsets dvi, float size) {
        RoundRectDrawable21 cardBackground = (RoundRectDrawable21) dvi.drawable;
        // An unchanged size skips re-bounding and redrawing. Unlike setMaxElevation, this path
        // does not recompute insets.
        if (size != cardBackground.shadowSize) {
            cardBackground.shadowSize = size;
            cardBackground.updateBounds((Rect) null);
            cardBackground.invalidateSelf();
        }
    }

    @Override
    public void setBackgroundColor(DrawableInsets dvi, ColorStateList color) {
        RoundRectDrawable21 cardBackground = (RoundRectDrawable21) dvi.drawable;
        cardBackground.setColor(color);
        // Redraws so the new color list takes effect immediately.
        cardBackground.invalidateSelf();
    }

}
