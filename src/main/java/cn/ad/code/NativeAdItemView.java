/*
 * Native ad item laid out as a vertical root. Its top row holds a text column beside the media
 * container: a bold title with a click-area box on its right, then a description with a button
 * label. An info line sits below the row. createView builds the tree and assigns the fields;
 * onBindState then sizes margins and text from the ad width, and bindContent fills in the texts.
 * Every binding step null-checks its views, so binding before createView changes nothing.
 */
package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NativeAdItemView extends BaseAdView {

    /**
     * descView shows the description, and titleView5 is the bold one-line title; the inherited
     * titleView holds the button label.
     */
    public TextView descView,titleView5;
    public AdInfoView developerView;
    public LinearLayout rootLayout;

    /**
     * Style 101 is set on the shared ad data before any view exists; the ratio passed here later
     * scales the media container in onBindState.
     */
    public NativeAdItemView(Context context, AdDataSource adData, DefaultAdView adContainer, float ratio) {
        super(context, adData, adContainer,ratio);
        this.adData.setStyle(101);
        widthRatio = 0.201f;
        heightRatio =  0.6f;


    }

    @Override
    public void onBindState(int adWidth) {
        // The media box is ratio times the ad width with a 0.5625 height factor; e.g. adWidth 1000
        // and ratio 0.3 give 300 by 168 with a 30 px left margin.
        if(containerLayout != null){
            LinearLayout.LayoutParams containerLayoutParams = (LinearLayout.LayoutParams) containerLayout.getLayoutParams();
            int width = (int) ((adWidth) * ratio);
            containerLayoutParams.width = width;
            containerLayoutParams.height = (int)(width * 0.5625);
            containerLayoutParams.leftMargin = (int)((adWidth) * 0.03f);
            containerLayout.setLayoutParams(containerLayoutParams);
        }
        if(titleView != null){
            int textSize = (int) ((adWidth) * 0.03f);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            LinearLayout.LayoutParams titleParam = (LinearLayout.LayoutParams) titleView.getLayoutParams();
            // The label's left margin equals its pixel text size, e.g. 30 px at width 1000.
            titleParam.leftMargin = textSize;
        }

        if(secondaryContainer != null){
           // Square click-area box of 5% of the width, e.g. 50 px at width 1000, pinned right and
           // centred vertically.
           int iconSize = (int) ((adWidth) * 0.05f);
            LinearLayout.LayoutParams iconParam = new LinearLayout.LayoutParams(iconSize,iconSize);
            iconParam.gravity = Gravity.RIGHT |  Gravity.CENTER_VERTICAL;

            secondaryContainer.setLayoutParams(iconParam);
            // Each call adds another view from createClickAreaView to this container.
            secondaryContainer.addView(createClickAreaView(iconSize));
        }
        if(descView != null){
            int textSize = (int) ((adWidth) * 0.03f);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }
        if(titleView5 != null){
            // Title text is 4% of the width versus 3% for description and label, e.g. 40 px and 30
            // px at width 1000.
            int textSize = (int) ((adWidth) * 0.04f);
            titleView5.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }

        if(developerView != null){
            LinearLayout.LayoutParams developerParam = (LinearLayout.LayoutParams) developerView.getLayoutParams();
            // Side margins are 2.5% and text 1.6% of the width, e.g. 25 px and 16 px at width
            // 1000.
            developerParam.rightMargin=developerParam.leftMargin = (int)((adWidth) * 0.025f);
            int textSize = (int) ((adWidth) * 0.016f);
            developerView.setLayoutParams(developerParam);
            developerView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
        }

    }

    /**
     * An empty title or description leaves the view's earlier text in place instead of clearing
     * it.
     */
    @Override
    public void bindContent() {
        if(titleView5 != null){
            String title = AdUtils.getTitle(adData);
            if(!TextUtils.isEmpty(title)){
                titleView5.setText(title);
            }
        }
        if(descView != null){
            String desc = AdUtils.getDescription(adData);
            if(!TextUtils.isEmpty(desc)){
                descView.setText(desc);
            }
        }

        if(titleView != null){
            // The label text comes from the inherited bindButtonText and is shown in the view
            // beside the description.
            bindButtonText(titleView);
        }
    }


    /**
     * No preparation is needed before createView for this layout.
     */
    @Override
    public void onBeforeCreate(Context context) {

    }

    @Override
    public View createView(Context context) {
        // The root is kept in a field and also returned, so callers and later binding share the
        // same tree.
        rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(createLinearLayoutParams());

        LinearLayout rootContainer = rootLayout;

        //子容器
        LinearLayout childLayout = new LinearLayout(context);
        childLayout.setOrientation(LinearLayout.HORIZONTAL);
        childLayout.setLayoutParams(createLinearLayoutParams());

        {
        LinearLayout container = new LinearLayout(context);
        // Zero width with weight 1 lets the text column take whatever row width the media
        // container leaves.
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        containerParams.weight = 1;
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER_VERTICAL);
        container.setOrientation(LinearLayout.VERTICAL);


        LinearLayout titleContainer = new LinearLayout(context);
        // Zero height with weight 1 gives the title row the column height left after the
        // wrap-content description row.
        LinearLayout.LayoutParams tcParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        tcParams.weight = 1;

        titleContainer.setLayoutParams(tcParams);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        container.addView(titleContainer);


            titleView5 = new TextView(context);
            LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
            titleParams.weight = 1;

            titleView5.setLayoutParams(titleParams);
            titleView5.setTextColor(Color.BLACK);
            titleView5.getPaint().setFakeBoldText(true);
            titleView5.setMaxLines(1);
            titleView5.setEllipsize(TextUtils.TruncateAt.END);

            titleContainer.addView(titleView5);


            // This box sits right of the title; onBindState later gives it a size and adds the
            // click area.
            secondaryContainer = createLayout(context);
            titleContainer.addView(secondaryContainer);

            LinearLayout.LayoutParams seTitleParam = (LinearLayout.LayoutParams) titleView5.getLayoutParams();
            // Half the title's current text size is read before onBindState changes it, so the
            // margin follows the default size; the description row's bottom margin below uses the
            // same value.
            seTitleParam.topMargin = (int)titleView5.getTextSize() / 2 ;
            titleView5.setLayoutParams(seTitleParam);

            LinearLayout descContainer = new LinearLayout(context);
            LinearLayout.LayoutParams dcParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            dcParams.bottomMargin = (int)titleView5.getTextSize() / 2 ;
            descContainer.setLayoutParams(dcParams);
            descContainer.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
            descContainer.setOrientation(LinearLayout.HORIZONTAL);


            descView = new TextView(context);
            descView.setMaxLines(1);
            descView.setEllipsize(TextUtils.TruncateAt.END);
            descView.setTextColor(Color.BLACK);
            LinearLayout.LayoutParams descTitleParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
            descTitleParams.weight = 1;
            descView.setLayoutParams(descTitleParams);
            descContainer.addView(descView);

            // Despite its name, the inherited titleView here is the label next to the description,
            // filled by bindButtonText.
            titleView = new TextView(context);
            titleView.setTextColor(-117146);
            titleView.getPaint().setFakeBoldText(true);
            ViewGroup.LayoutParams buttonTextParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,  ViewGroup.LayoutParams.WRAP_CONTENT);
            titleView.setLayoutParams(buttonTextParams);
            descContainer.addView(titleView);

            container.addView(descContainer);




            childLayout.addView(container);

        }
        // The media container is kept in containerLayout so onBindState can size it, and it is
        // added after the text column, so it sits on the right.
        childLayout.addView(containerLayout =createContainer(context,true));

        rootContainer.addView(childLayout);

        {

            // The info line spans the full width under the row; template 2 removes the publisher,
            // and the length limit is set to 20 before the data is applied.
            developerView = new AdInfoView(context, 0);
            FrameLayout.LayoutParams infoParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            developerView.setDeveloperNameLine(false);
            developerView.setLineTextType(1);
            AdInfoData infoData = new AdInfoData(this.adData);
            if(this.adData.template == 2){
                infoData.publisher = null;

            }
            infoData.maxLength = 20;
            developerView.setData(infoData);
            developerView.setLayoutParams(infoParams);
            developerView.setTextColor(Color.GRAY);

            rootLayout.addView(developerView);
        }

        return rootLayout;
    }

}
