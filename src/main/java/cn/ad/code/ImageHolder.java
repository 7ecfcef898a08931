package cn.ad.code;

import android.view.View;
import android.widget.ImageView;

/**
 * Plain holder for an image source, its ImageView and a content view.
 */
public class ImageHolder {
    public String bitmapSource;
    public ImageView imageView;
    public View contentView;
}
