/*
 * Read-only view of a native ad's text, images, video, logo, source and sizes, with getNativeAd
 * returning the underlying SDK object.
 */
package cn.ad.code;

import android.graphics.Bitmap;
import android.view.View;

public interface NativeAdData {

	String getDesc();

	String getTitle();

	String getImageUrl();

	int getVideoWidth();

	int getVideoHeight();

	View getVideoView();

	Bitmap getAdLogoUrl();

	int getAdSourceId();

	int getAdSourceType();

	String getAdSource();

	String getIconUrl();

	int getImageWidth();

	int getImageHeight();

	Object getNativeAd();
}
