package cn.ad.code;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class ViewTagHider implements ViewGroup.OnHierarchyChangeListener {

    public final String data;

    public ViewTagHider(String data) {
        this.data = data;
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        try {
            if (child instanceof ViewGroup) {
                LogoHelper.attachLogoListener((ViewGroup) child, data);
            } else if (child instanceof ImageView) {
                if (LogoHelper.baiduLogoTags.contains(child.getTag())) {
                    child.setVisibility(View.INVISIBLE);
                }
                if (LogoHelper.adLogoTags.contains(child.getTag())) {
                    ImageView iv = (ImageView) child;
                    iv.setImageBitmap(AdViewUtils.decodeBase64Bitmap(data));
                }
            }
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
    }
}
