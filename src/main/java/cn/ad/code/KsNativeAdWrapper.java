/*
 * Exposes one KsNativeAd through AbstractNativeAd. Text, app details, video and price are read
 * straight from the SDK object, while context, adItem and callback come from the owning
 * TypeTenAdLoader. Image getters rely on getImageList, which uses the video cover for material
 * type 1 and the image list otherwise. registerViewForInteraction registers this object as the
 * SDK's interaction listener, so clicks and shows come back through onAdClicked and onAdShow to
 * the owner's AdEventHandler. Download status reaches the StatusListener through a dynamic proxy
 * installed as the SDK's download listener.
 */
package cn.ad.code;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsApkDownloadListener;
import com.kwad.sdk.api.KsAppDownloadListener;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 快手信息流广告 联盟
 */
public class KsNativeAdWrapper extends AbstractNativeAd implements
        KsNativeAd.AdInteractionListener {

	public final TypeTenAdLoader owner;

	/**
	 * Some getters null-check it, but many call it directly.
	 */
	public final KsNativeAd ksNativeAd;

	public KsNativeAdWrapper(TypeTenAdLoader owner, KsNativeAd ksNativeAd) {
		this.owner = owner;
		this.ksNativeAd = ksNativeAd;
	}

	public BaseFeedAd getOwner() {
		return owner;
	}

	@Override
	public int getAdType() {
		return 10;
	}

	@Override
	public Bitmap getAdLogo() {
		return AdLogoLoader.loadLogo(owner.adItem);
	}

	@Override
	public String getAppName() {
		return ksNativeAd != null ? ksNativeAd.getAppName() : null;
	}

	@Override
	public long getAppPackageSize() {
		return ksNativeAd != null ? ksNativeAd.getAppPackageSize() : 0;
	}

	@Override
	public String getAppVersion() {
		return ksNativeAd != null ? ksNativeAd.getAppVersion() : null;
	}

	@Override
	public String getButtonText() {
		if (TextUtils.isEmpty(super.buttonText)) {
			// Cached in buttonText on the first call. An empty SDK value is not cached, so the SDK
			// is asked again on the next call.
			super.buttonText = ksNativeAd.getActionDescription();
		}
		return super.getButtonText();
	}

	@Override
	public int getCreativeType() {
		int materialType = ksNativeAd.getMaterialType();
		// The material type is OR-ed into the high bits before normalizing; for example, type 1 is
		// passed as 0xa000001.
		return AdUnionTypeHelper.normalizeAdType(materialType | 0xa000000);
	}

	@Override
	public String getDesc() {
		return ksNativeAd.getAdDescription();
	}

	@Override
	public String getDescriptionUrl() {
		// Any Throwable from this call yields null.
		try {
			return ksNativeAd.getIntroductionInfoUrl();
		} catch (Throwable t) {
			return null;
		}
	}

	@Override
	public String getDeveloperName() {
		return ksNativeAd != null ? ksNativeAd.getCorporationName() : null;
	}

	@Override
	public int getDuration() {
		return ksNativeAd.getVideoDuration();
	}

	@Override
	public int getHeight() {
		KsImage image = getFirstImage();
		return image != null ? image.getHeight() : 0;
	}

	@Override
	public String getHtmlSnippet() {
		return null;
	}

	@Override
	public String getIconUrl() {
		return ksNativeAd.getAppIconUrl();
	}

	@Override
	public String getIcpNumber() {
		return null;
	}

	@Override
	public String getImageUrl() {
		KsImage image = getFirstImage();
		String imageUrl = image != null ? image.getImageUrl() : null;
		return imageUrl;
	}

	@Override
	public List getImageUrls() {
		List<String> images = new ArrayList<>();
		List<KsImage> imageList = getImageList();
		// Null or invalid images are skipped, so the result can be shorter than getImageList.
		if (imageList.size() > 0) {
			for (KsImage image : imageList) {
				if (image != null && image.isValid()) {
					images.add(image.getImageUrl());
				}
			}
		}
		return images;
	}

	@Override
	public int getInteractionType() {
		// Maps the SDK's interaction type 1 to 2 and 2 to 1. Any other value, or a null ad, gives
		// 0.
		if (ksNativeAd != null) {
			int interactionType = ksNativeAd.getInteractionType();
			if (interactionType == 1) {
				return 2;
			}
			if (interactionType == 2) {
				return 1;
			}
		}
		return 0;
	}

	@Override
	public String getPermissionsInfo() {
		return ksNativeAd != null ? ksNativeAd.getPermissionInfo() : null;
	}

	@Override
	public String getPermissionsUrl() {
		return ksNativeAd != null ? ksNativeAd.getPermissionInfoUrl() : null;
	}

	@Override
	public String getPrivacyUrl() {
		return ksNativeAd != null ? ksNativeAd.getAppPrivacyUrl() : null;
	}

	@Override
	public String getTitle() {
		String productName = ksNativeAd.getProductName();
		String appName = ksNativeAd.getAppName();
		// The product name is preferred, and the app name is used when the product name is null or
		// empty.
		return TextUtils.isEmpty(productName) ? appName : productName;
	}

	@Override
	public int getUnionType() {
		return owner.getUnionType();
	}

	@Override
	public int getVideoHeight() {
		return ksNativeAd.getVideoHeight();
	}

	@Override
	public View getVideoView() {
		// Play mode is derived from VideoSettings: with none, sound is off and type 1 is used.
		// With settings, sound is on unless autoPlayMuted. Policy 0 keeps type 2, 1 gives 1, 2
		// gives 3, and any other value gives 1. Any Throwable falls back to 1.
		VideoSettings biddingListener = super.biddingListener;
		boolean soundEnabled = false;
		int autoPlayType = 2;
		try {
			if (biddingListener != null) {
				soundEnabled = !biddingListener.autoPlayMuted;
				final int playMode = biddingListener.autoPlayPolicy;
				if (playMode != 0) {
					if (playMode == 1) {
						autoPlayType = 1;
					} else if (playMode == 2) {
						autoPlayType = 3;
					} else {
						autoPlayType = 1;
					}
				}
			} else {
				autoPlayType = 1;
			}
		} catch (Throwable j) {
			autoPlayType = 1;
		}

		View videoView = null;
		try {
			KsAdVideoPlayConfig videoPlayConfig = new KsAdVideoPlayConfig.Builder()
					.videoSoundEnable(soundEnabled)
					.videoAutoPlayType(autoPlayType).build();

			// If building the config or the view fails, this returns null.
			videoView = ksNativeAd.getVideoView(owner.context, videoPlayConfig);
		} catch (Throwable t) {
			// ignore
		}

		return videoView;
	}

	@Override
	public int getVideoWidth() {
		return ksNativeAd.getVideoWidth();
	}

	@Override
	public int getWidth() {
		KsImage image = getFirstImage();
		return image != null ? image.getWidth() : 0;
	}

	public int getAdTypeCode() {
		return owner.adItem.typeCode;
	}

	@Override
	public int getEcpm() {
		return ksNativeAd.getECPM();
	}

	@Override
	public void setStatusChangeListener(StatusListener listener) {
		super.downloadListener = listener;

		// The proxy implements KsApkDownloadListener when that array can be built, and
		// KsAppDownloadListener otherwise. Every proxied call goes to DownloadInvocationHandler
		// with a DownloadCallbackTarget for this wrapper.
		Class[] hookedInterfaces = null;
		try {
			hookedInterfaces = new Class[]{KsApkDownloadListener.class};
		} catch (Throwable ignore) {
			// ignore
		}

		try {
			Class[] proxyInterfaces = hookedInterfaces == null
					? new Class[]{KsAppDownloadListener.class}
					: hookedInterfaces;
			KsAppDownloadListener appDownloadListener = (KsAppDownloadListener) Proxy.newProxyInstance(
					getClass().getClassLoader(),
					proxyInterfaces,
					new DownloadInvocationHandler(this, new DownloadCallbackTarget(this)));
			// If building the proxy fails, downloadListener is still stored, but no SDK listener
			// is set from here.
			if (ksNativeAd != null) {
				ksNativeAd.setDownloadListener(appDownloadListener);
			}
		} catch (Throwable t) {
			// ignore
		}
	}

	@Override
	public void resume() {

	}

	@Override
	public void destroy() {

	}

	@Override
	public void reportBiddingSuccess(Map extras) {
		KsSdkHelper.reportBidEcpm(ksNativeAd, extras);
	}

	@Override
	public void reportBiddingFail(Map extras) {
		KsSdkHelper.reportExposureFailed(ksNativeAd, extras);
	}


	// KsAdInteractionListener
	@Override
	public void onAdClicked(View view, KsNativeAd ksNativeAd) {
		// The owner's callback receives this wrapper, not the SDK object.
		if (owner.callback != null) {
			((AdEventHandler) owner.callback).onAdClick(this);
		}
	}

	@Override
	public void onAdShow(KsNativeAd ksNativeAd) {
		if (owner.callback != null) {
			((AdEventHandler) owner.callback).onAdShow(this);
		}
	}

	@Override
	public void onDownloadTipsDialogShow() {

	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}

	@Override
	public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
		return false;
	}

	public final List getImageList() {
		List<KsImage> imgList = new ArrayList<>();

		try {
			// Material type 1 adds the single cover image, which may be a null entry. Any
			// Throwable, such as a null image list, leaves the list empty.
			int materialType = ksNativeAd.getMaterialType();
			if (materialType == 1) {
				KsImage videoCoverImage = ksNativeAd.getVideoCoverImage();
				imgList.add(videoCoverImage);
			} else {
				List<KsImage> imageList = ksNativeAd.getImageList();
				imgList.addAll(imageList);
			}
		} catch (Throwable thb) {
			// do nothing
		}
		return imgList;
	}

	public final KsImage getFirstImage() {
		KsImage image;
		List<KsImage> imageList = getImageList();
		if (imageList.size() > 0) {
			// The first entry can be null when the cover image was null, so callers null-check it.
			image = imageList.get(0);
		} else {
			image = null;
		}
		return image;
	}

	@Override
	public void setVideoListener(VideoStateListener listener) {
		// Each call installs a new adapter that carries the owner and the given listener.
		ksNativeAd.setVideoPlayListener(new KsVideoPlayListenerAdapter(owner, listener));
	}

	@Override
	public void registerViewForInteraction(ViewGroup container,
			List clickViews, List creativeViews, FrameLayout.LayoutParams lp) {
		AdMarker marker = owner.marker;
		// Creative views are appended to the click views, so both are registered as clickable
		// below.
		if (creativeViews != null) {
			if (!creativeViews.isEmpty()) {
				if (clickViews != null) {
					clickViews.addAll(creativeViews);
				}
			}
		}

		super.registerViewForInteraction(container, clickViews, creativeViews, lp);

		try {
			// Each click view is mapped to 1 for the Activity-based SDK overload.
			Map<View, Integer> clickViewMap = new HashMap<>();
			if (clickViews != null) {
				for (View view : (List<View>) clickViews) {
					clickViewMap.put(view, 1);
				}
			}
			// The Activity-based registration is tried first. If no Activity is found, or that
			// path throws, the list-based overload below is used.
			Activity activity = owner.findActivity(container);
			if (activity != null) {
				ksNativeAd.registerViewForInteraction(activity, container, clickViewMap, this);
				return;
			}
		} catch (Throwable t) {
			// ignore
		}

		try {
			ksNativeAd.registerViewForInteraction(container, clickViews, this);
		} catch (Throwable t) {
			// ignore
		}
	}

}
