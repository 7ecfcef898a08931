/*
 * Runnable that stretches the overlay's frame to fill its parent, then posts an image-loading task
 * on that parent. For a positive layout type other than 2, it also decodes a bitmap from the
 * string AdLogoLoader returns for that type and applies it to the frame. Decode and apply errors
 * are swallowed.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

public class AdBitmapLoader implements Runnable {
    public final AdLoadingOverlay owner;
    public final Context context;

    public AdBitmapLoader(AdLoadingOverlay owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        owner.parent.setLayoutParams(
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
        ViewParent parentView = owner.parent.getParent();
        // With no parent yet, only the resize happens; neither the image task nor the logo runs.
        if (parentView == null) {
            return;
        }
        ViewGroup view = (ViewGroup) parentView;
        view.post(new LoadImageRunnable(owner, view));
        AdLoadingOverlay overlay = owner;
        int logoType = overlay.layoutType;
        if (logoType == 2)
            return;
        Context context = this.context;
        FrameLayout parent = overlay.parent;
        try {
            if (logoType <= 0)
                return;
            String logoUrl = AdLogoLoader.getLogoUrl(logoType);
            Bitmap bitmap = AdViewUtils.decodeBase64Bitmap(logoUrl);
            if (bitmap != null)
                AdLogoLoader.applyLogo(context, parent, bitmap, 4);
        } catch (Exception e) {
        }
    }
}
