/*
 * Builds a vertical ad card: a media frame at a 16:9 ratio, then a panel with an optional icon, a
 * title, a two-line description, a status button and optional privacy info. Subclasses supply the
 * text and icon through the abstract getters, and fill the media frame and status row.
 * setViewInteractionListener builds the whole tree, and setStatus only changes the button label
 * once it exists. Every size and margin is a fraction of viewWidth.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class BaseAdView2 extends AdViewBase {
   /**
    * Root of the built card; it is null before the build and after reset.
    */
   public LinearLayout container;
   /**
    * Label inside the button; setStatus writes to it.
    */
   public TextView statusText;
   public int viewWidth;
   public int viewHeight;
   public LinearLayout buttonContainer;

   public abstract void addStatusRow(int height, LinearLayout row);

   public abstract void addMediaView(FrameLayout mediaView, AdActionListener ls);

   public abstract void addDownloadRow(LinearLayout row);

   public abstract String getIconUrl();

   public abstract String getTitle();

   public abstract String getDesc();

   public abstract String formatStatus(int status, String buttonText);

   /**
    * Width comes from AdUtils with two factors, and is cut to a third on a large screen when
    * getOrientation returns 2. Height is width × 0.5625; for example, a width of 720 gives a
    * height of 405.
    */
   public BaseAdView2(Context context, AdViewConfig config, AdHolder holder) {
      super(context, config, holder);
      this.viewWidth = AdUtils.computeViewWidth(context, config, 0.69F, 0.55F);
      if (DeviceUtils2.isLargeScreen(context) && DeviceUtils2.getOrientation(context) == 2) {
         this.viewWidth /= 3;
      }

      this.viewHeight = (int)((double)this.viewWidth * 0.5625D);
   }

   /**
    * Ignored while the label has not been built, or after reset.
    */
   @Override
   public void setStatus(int status, String buttonText) {
      TextView text = this.statusText;
      if (text != null) {
         text.setText(this.formatStatus(status, buttonText));
      }

   }

   /**
    * Clearing the references after super.reset makes later setStatus calls do nothing.
    */
   @Override
   public void reset() {
      this.detach();
      super.reset();
      this.container = null;
      this.statusText = null;
   }

   @Override
   public void setViewInteractionListener(AdViewListener2 actionListener) {
      super.setViewInteractionListener(actionListener);
      Context context = this.getContext();
      this.container = new LinearLayout(context);
      this.container.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
      this.container.setOrientation(1);
      this.addView(this.container);
      ViewGroup parent = this.container;
      // The media frame has exactly the card's width and height. The subclass fills it through
      // addMediaView with a NoopListener.
      final FrameLayout Xview = new FrameLayout(this.getContext());
      Xview.setLayoutParams(new FrameLayout.LayoutParams(this.viewWidth, this.viewHeight));
      parent.addView(Xview);
      this.addMediaView(Xview, new NoopListener(this));
      final LinearLayout CcapView = new LinearLayout(context);
      CcapView.setOrientation(1);
      CcapView.setBackgroundColor(-1);
      CcapView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
      CcapView.setGravity(1);
      //广告图标
      String iconUrl = this.getIconUrl();
      if (!TextUtils.isEmpty(iconUrl)) {
         // The icon side is 15% of the width and its top margin is 6.4%. At a width of 720 that is
         // a 108 px icon with a 46 px margin.
         int iconSize = (int)((float)this.viewWidth * 0.15F);
         ImageView imageView = new ImageView(context);
         FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(iconSize, iconSize);
         iconParams.topMargin = (int)((double)this.viewWidth * 0.064D);
         imageView.setLayoutParams(iconParams);
         CcapView.addView(imageView);
         AdStatInfo info = new AdStatInfo();
         info.url = iconUrl;
         info.loadInto(imageView);
      }

      //广告标题
      int width = this.viewWidth;
      // Text sizes use unit 0, which is pixels. At a width of 720 the title is 43 px, the corner
      // radius is 11 and verticalMargin is 22.
      int titleSize = (int)((float)width * 0.06F);
      TextView titleTv = new TextView(context);
      titleTv.setTextColor(-16777216);
      titleTv.setTextSize(0, (float)titleSize);
      titleTv.setTypeface(Typeface.DEFAULT_BOLD);
      String title = this.getTitle();
      if(!TextUtils.isEmpty(title)) {
         titleTv.setText(title);
      }
      titleTv.setGravity(17);
      CcapView.addView(titleTv);
      int radius = (int)((double)width * 0.016D);
      // The cast holds because addView gave the child LinearLayout parameters from its parent.
      LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams)titleTv.getLayoutParams();
      int verticalMargin = radius * 2;
      titleParams.topMargin = verticalMargin;
      titleParams.bottomMargin = verticalMargin;
      titleTv.setLayoutParams(titleParams);
      // Empty spacer whose height is 6% of the width.
      CcapView.addView(new android.view.View(context), new LinearLayout.LayoutParams(-1, (int)((float) width * 0.06f)));
      //广告描述
      int descWidth = this.viewWidth;
      TextView descTv = new TextView(context);
      descTv.setTextSize(0, (float)((int)((float)descWidth * 0.04F)));
      descTv.setTextColor(-16777216);
      String desc = this.getDesc();
      if (!TextUtils.isEmpty(desc)) {
         descTv.setText(desc);
      }
      descTv.setMaxLines(2);
      descTv.setEllipsize(TextUtils.TruncateAt.END);
      descTv.setGravity(17);
      CcapView.addView(descTv);
      // At a width of 720, sideMargin is 34, the button's bottom margin is 90 and the button
      // height is 72.
      int sideMargin = (int)((double)descWidth * 0.048D);
      LinearLayout.LayoutParams descParams = (LinearLayout.LayoutParams)descTv.getLayoutParams();
      descParams.topMargin = sideMargin;
      descParams.leftMargin = sideMargin;
      descParams.rightMargin = sideMargin;
      descParams.bottomMargin = verticalMargin;
      descTv.setLayoutParams(descParams);
      int bottomMargin = (int)((double)this.viewWidth * 0.125D);
      Context buttonContext = this.getContext();
      int buttonHeight = (int)((float)this.viewWidth * 0.1F);
      LinearLayout buttonView = new LinearLayout(buttonContext);
      LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(-1, buttonHeight);
      buttonParams.gravity = 17;
      buttonView.setLayoutParams(buttonParams);
      buttonView.setGravity(17);
      buttonView.setOrientation(0);
      // This flat background is later replaced by the rounded drawable set on buttonContainer.
      buttonView.setBackgroundColor(-65536);
      LinearLayout statusRow = new LinearLayout(buttonContext);
      statusRow.setGravity(17);
      statusRow.setOrientation(0);
      buttonView.addView(statusRow);
      this.addStatusRow(buttonHeight, statusRow);
      TextView descText = new TextView(this.getContext());
      this.statusText = descText;
      descText.setTextColor(-1);
      int statusSize = (int)((float)viewWidth * 0.04F);
      this.statusText.setTextSize(0, statusSize);
      this.statusText.setGravity(17);
      // The first label uses the item's current download status and button text, through the same
      // formatStatus that setStatus uses.
      this.statusText.setText(this.formatStatus(this.adItem.getDownloadStatus(), this.adItem.getButtonText()));
      statusRow.addView(this.statusText);
      this.buttonContainer = buttonView;
      CcapView.addView(buttonView);
      LinearLayout.LayoutParams containerParams = (LinearLayout.LayoutParams)this.buttonContainer.getLayoutParams();
      containerParams.leftMargin = sideMargin;
      containerParams.rightMargin = sideMargin;
      containerParams.bottomMargin = bottomMargin;
      this.buttonContainer.setLayoutParams(containerParams);
      GradientDrawable background = AdSdkUtils.createRoundDrawable(radius, Color.parseColor("#ff6425"));
      this.buttonContainer.setBackground(background);
      this.container.addView(CcapView);
      AdInfoView infoView = new AdInfoView(context, false);
      int infoSize = (int)((float)this.viewWidth * 0.03F);
      infoView.setTextSize(0, (float)infoSize);
      AdInfoData appInfo = this.adItem.getPrivacyInfo();
      if (appInfo != null) {
         // The privacy info object itself is changed, with its length capped at 10 and its prefix
         // cleared, before it is bound.
         appInfo.maxLength = 10;
         appInfo.prefix = null;
         infoView.setLineTextType(1);
         infoView.setData(appInfo);
         LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(-2, -2);
         float infoWidth = (float)this.viewWidth;
         infoParams.rightMargin = infoParams.leftMargin = (int)(infoWidth * 0.08F);
         infoParams.gravity = 17;
         int padding = (int)(infoWidth * 0.02F);
         infoView.setGravity(17);
         infoView.setPadding(padding, padding, padding, padding);
         CcapView.addView(infoView, infoParams);
      }

      // Runs last, after the whole tree has been attached.
      AdUtils.postWhenLaidOut(this, new AttachContextTask(this, context));
   }

   public abstract void attachContext(Context context);

}
