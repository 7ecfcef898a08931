/*
 * Builds in code a download-confirmation dialog showing an app's icon, title, author, version and
 * date, with links and confirm and cancel buttons. All sizes are fractions of a width taken from
 * the screen width, so the layout scales with the device. bind fills the views for one
 * DownloadAppInfo and must follow construction, because buildLayout creates the views. Button
 * clicks go to the CancelListener and then dismiss, which also fires onDismiss. Link clicks open
 * their URL through AdUnionTypeHelper unless the interceptor blocks it.
 */
package cn.ad.code;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PermissionDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {

	// 确定下载按钮
	public LinearLayout confirmButton;
	// 取消下载按钮
	public TextView cancelButton;
	// 权限详情按钮
	public TextView permissionView;
	// 隐私政策按钮
	public TextView policyView;
	// 功能介绍按钮
	public TextView introView;

	// 数据拦截器
	public AdInterceptor interceptor;
	// 广告数据承载对象
	public DownloadAppInfo adInfo;

	// apk图标
	public ImageView iconView;
	// apk名称
	public TextView titleView;
	// 开发者名称
	public TextView authorView;
	// 版本号
	public TextView versionView;
	// 更新时间
	public TextView dateView;

	// 对话框结果回调
	public CancelListener confirmListener;

	public PermissionDialog(Context context, int theme) {
		super(context, theme);

		// On a 1080 px screen, portrait width is 864 and the large-landscape width is 864 / 2.5,
		// i.e. 345.
		int screenWidth = DeviceUtils2.getScreenWidth(context);

		int pRealWidth = (int) (screenWidth * 0.8f);
		int lRealWidth = (int) (pRealWidth / 2.5);

		// 大屏横屏时缩小宽度
		boolean isLargeLandscape = DeviceUtils2.isLargeScreen(context)
				&& DeviceUtils2.getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE;

		// setContentView must run before the listeners are attached, because the views those calls
		// use are created only inside buildLayout.
		int realWidth = isLargeLandscape ? lRealWidth : pRealWidth;

		// 设置dialog样式
		this.setContentView(this.buildLayout(context, realWidth));
		// 给确定按钮设置监听器
		this.confirmButton.setOnClickListener(this);
		// 给取消按钮设置监听器
		this.cancelButton.setOnClickListener(this);

		// 给隐私政策按钮设置监听器
		this.policyView.setOnClickListener(this);
		// 权限详情
		this.permissionView.setOnClickListener(this);
		// 功能介绍
		if(this.introView != null){
			// buildLayout always creates introView, so this null check never skips in the current
			// layout.
			this.introView.setOnClickListener(this);
		}

		// 设置可以控制对话框的取消
		this.setCancelable(true);
		// 设置可以触摸屏幕消失对话框
		this.setCanceledOnTouchOutside(true);
		// 设置对话框被取消监听器
		this.setOnDismissListener(this);
	}

	// 创建布局文件
	public final View buildLayout(Context context, int realWidth) {
		// For realWidth 864 this gives margin 34, which is also the small text size, plus spacings
		// 51, 44, 38, 22, 13 and 11 px.
		int margin = (int) (realWidth * 0.04f);
		int innerSpace8 = (int) (realWidth * 0.06f);
		int innerSpace5 = (int) (realWidth * 0.052);
		int innerSpace4 = (int) (realWidth * 0.044);
		int innerSpace3 = (int) (realWidth * 0.026);
		int innerSpace9 = (int) (realWidth * 0.016);
		int innerSpace10 = innerSpace3 / 2;

		LinearLayout mDialogView = new LinearLayout(context);
		mDialogView.setOrientation(LinearLayout.VERTICAL);

		// Radius
		int cornerRadius = (int) (realWidth * 0.019f);

		// The root column takes the computed width exactly and wraps its height, so the content
		// decides how tall the dialog is.
		LinearLayout.LayoutParams layoutParams
				= new LinearLayout.LayoutParams(realWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
		mDialogView.setLayoutParams(layoutParams);
		// 水平居中
		mDialogView.setGravity(Gravity.CENTER_HORIZONTAL);

		// apk图标
		this.iconView = new ImageView(context);
		// For width 864 the icon is a 164 px square with an 86 px top margin.
		int iconWidth = (int) (realWidth * 0.19f);
		LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconWidth);
		iconParams.topMargin = (int) (realWidth * 0.1f);
		mDialogView.addView(this.iconView,iconParams);

		// apk名称
		this.titleView = new TextView(context);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Text sizes are in raw pixels, not sp, so they follow the dialog width rather than the
		// user's font scale.
		this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, innerSpace8);
		this.titleView.setTextColor(Color.parseColor("#161823"));
		titleParams.topMargin = innerSpace3;
		mDialogView.addView(this.titleView,titleParams);

		// 作者，版本，更新时间 布局
		LinearLayout layoutAuthor = new LinearLayout(context);
		layoutAuthor.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams authorVerDate = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		authorVerDate.topMargin = innerSpace3;
		mDialogView.addView(layoutAuthor, authorVerDate);

		// 作者
		this.authorView = new TextView(context);
		this.authorView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.authorView.setTextColor(Color.parseColor("#4D161823"));
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutAuthor.addView(this.authorView,params);

		// 版本
		this.versionView = new TextView(context);
		this.versionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.versionView.setTextColor(Color.parseColor("#4D161823"));
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// Version sits to the right of author in the horizontal row, while the date view below
		// goes into the main column on its own line.
		params.leftMargin = innerSpace9;
		layoutAuthor.addView(this.versionView,params);

		// 更新日期
		this.dateView = new TextView(context);
		this.dateView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.dateView.setTextColor(Color.parseColor("#4D161823"));
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = innerSpace10;
		mDialogView.addView(this.dateView,params);

		// 权限详情，隐私政策 布局
		LinearLayout layoutPermission = new LinearLayout(context);
		layoutPermission.setOrientation(LinearLayout.HORIZONTAL);
		// Vertical padding of innerSpace10 gives the link row a larger touch area without changing
		// the spacing between links.
		layoutPermission.setPadding(0, innerSpace10, 0, innerSpace10);
		layoutPermission.setGravity(Gravity.CENTER);

		// 权限详情
		this.permissionView = new TextView(context);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		this.permissionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.permissionView.setTextColor(Color.parseColor("#4E90FF"));
		this.permissionView.setText("\u6743\u9650\u8be6\u60c5");
		layoutPermission.addView(this.permissionView,params);

		// 加入间隔线
		TextView divideView = new TextView(context);
		// A 1-by-2 pixel view with no content; its left and right margins of innerSpace5 create
		// the gap between neighbouring links.
		params = new LinearLayout.LayoutParams(1,2);
		params.leftMargin = innerSpace5;
		params.rightMargin = innerSpace5;
		layoutPermission.addView(divideView,params);

		// 隐私政策
		this.policyView = new TextView(context);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		this.policyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.policyView.setTextColor(Color.parseColor("#4E90FF"));
		this.policyView.setText("\u9690\u79c1\u653f\u7b56");
		layoutPermission.addView(this.policyView,params);

		// 加入间隔线
		divideView = new TextView(context);
		params = new LinearLayout.LayoutParams(1,2);
		params.leftMargin = innerSpace5;
		params.rightMargin = innerSpace5;
		layoutPermission.addView(divideView,params);

		// 功能介绍
		this.introView = new TextView(context);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		this.introView.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.introView.setTextColor(Color.parseColor("#4E90FF"));
		this.introView.setText("\u529f\u80fd\u4ecb\u7ecd");
		layoutPermission.addView(this.introView,params);

		// The link row spans the full dialog width, so its CENTER gravity centres the three links.
		params = new LinearLayout.LayoutParams(
				realWidth,ViewGroup.LayoutParams.WRAP_CONTENT);
		params.topMargin = innerSpace4;
		mDialogView.addView(layoutPermission,params);

		// 下载按钮布局
		this.confirmButton = new LinearLayout(context);
		this.confirmButton.setOrientation(LinearLayout.HORIZONTAL);

		// 重新设置确定下载按钮样式
		params = new LinearLayout.LayoutParams(
				(int) (realWidth * 0.9f), (int) (realWidth * 0.115f));
		// For width 864 the confirm button is 777 by 99 px and holds one centred white label.
		params.topMargin = innerSpace5;
		// 设置水平居中
		this.confirmButton.setGravity(Gravity.CENTER);
		// Its corner radius is a third of the dialog's, 5 px for a 16 px radius at width 864.
		this.confirmButton.setBackground(AdSdkUtils.createRoundDrawable(cornerRadius / 3, Color.parseColor("#4E90FF")));

		TextView downloadButton = new TextView(context);
		downloadButton.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
		downloadButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		downloadButton.setTextColor(Color.WHITE);
		downloadButton.setText("\u7acb\u5373\u4e0b\u8f7d");
		this.confirmButton.addView(downloadButton);

		mDialogView.addView(this.confirmButton, params);

		// 取消下载按钮
		this.cancelButton = new TextView(context);
		params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
		// For width 864 the cancel text gets a 31 px top margin and a 44 px bottom margin, which
		// closes off the dialog.
		params.topMargin = (int) (realWidth * 0.037);
		params.bottomMargin = innerSpace5;
		this.cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, margin);
		this.cancelButton.setTextColor(Color.WHITE);
		this.cancelButton.setTextColor(Color.parseColor("#4D161823"));
		this.cancelButton.setText("\u653e\u5f03\u4e0b\u8f7d");
		mDialogView.addView(this.cancelButton,params);

		// The rounded white background is set last on the root, after every child has been added.
		mDialogView.setBackground(AdSdkUtils.createRoundDrawable(cornerRadius, Color.WHITE));

		return mDialogView;
	}


	@Override
	public void onClick(View v) {
		// Buttons and links are told apart by identity against the stored views, so these fields
		// must keep pointing at the views that were added to the layout.
		if (v == this.confirmButton){
			if(this.confirmListener != null){
				this.confirmListener.onConfirm();
			}
			// dismiss fires onDismiss, so the listener receives onConfirm and then onDismiss;
			// cancel likewise gives onCancel and then onDismiss.
			this.dismiss();
		}else if (v == this.cancelButton){
			if(this.confirmListener != null){
				this.confirmListener.onCancel();
			}
			this.dismiss();
		}else if (v == this.policyView){
			// Nothing happens without bound info or a policy URL, and an interceptor that reports
			// the URL as blocked stops it from opening.
			if(this.adInfo == null || TextUtils.isEmpty(this.adInfo.policyUrl)){return;}
			if(this.interceptor != null){
				if(this.interceptor.isBlocked(this.adInfo.policyUrl)){
					return;
				}
			}
			AdUnionTypeHelper.startViewIntent(this.getContext(), null, this.adInfo.policyUrl);
		}else if (v == this.permissionView){
			if(this.adInfo == null
					|| (TextUtils.isEmpty(this.adInfo.permissionUrl)
					&& TextUtils.isEmpty(this.adInfo.fallbackPermissionUrl))){return;}
			if(this.interceptor != null){
				// The permission link prefers permissionUrl and falls back to
				// fallbackPermissionUrl; the interceptor checks the same URL that would be opened.
				String url = TextUtils.isEmpty(this.adInfo.permissionUrl) ? this.adInfo.fallbackPermissionUrl : this.adInfo.permissionUrl;
				if(this.interceptor.isBlocked(url)){
					return;
				}
			}
			// The same preference is applied again here to choose the URL that is actually opened.
			if(!TextUtils.isEmpty(this.adInfo.permissionUrl)){
				AdUnionTypeHelper.startViewIntent(this.getContext(), null, this.adInfo.permissionUrl);
			}else{
				AdUnionTypeHelper.startViewIntent(this.getContext(), null, this.adInfo.fallbackPermissionUrl);
			}
		}else if (v == this.introView){
			// Unlike the other two links, the intro URL is opened without consulting the
			// interceptor.
			if(this.adInfo == null || TextUtils.isEmpty(this.adInfo.introUrl)){return;}
			AdUnionTypeHelper.startViewIntent(this.getContext(), null, this.adInfo.introUrl);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Fires on every dismissal, whether from the buttons, the back key or a touch outside,
		// since the dialog is cancelable both ways.
		if(this.confirmListener != null){
			this.confirmListener.onDismiss();
		}
	}

	// 显示
	public PermissionDialog bind(DownloadAppInfo info) {

		Context context = this.getContext();

		// info must be non-null, since its fields are read directly below; it is kept so clicks
		// can find the link URLs.
		this.adInfo = info;

		AdStatInfo statInfo = new AdStatInfo();
		statInfo.url = info.iconUrl;

		// The icon is loaded from info.iconUrl through AdStatInfo into the icon view.
		statInfo.loadInto(this.iconView);

		// 设置对话框中的显示数据
		this.titleView.setText(String.valueOf(info.title));
		// Author and date are always shown, each prefixed by a label from PermissionText and a
		// separator, even when the value is null.
		this.authorView.setText(PermissionText.getAuthorLabel() + "\uff1a" + info.author);
		this.dateView.setText(PermissionText.getDateLabel() + "\uff1a" + info.date);
		// The version line appears only when a version string is present; otherwise it is GONE and
		// takes no space in the row.
		if(!TextUtils.isEmpty(info.version)){
			this.versionView.setVisibility(View.VISIBLE);
			this.versionView.setText(PermissionText.getVersionLabel() + "\uff1a" + info.version);
		}else{
			this.versionView.setVisibility(View.GONE);
		}

		// Returns the dialog itself so callers can chain bind with show.
		return this;
	}
}
