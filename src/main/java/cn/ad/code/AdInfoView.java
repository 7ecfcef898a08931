package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class AdInfoView extends TextView {
    public int lineType;
    public boolean showDeveloperName;
    public int style;

    public AdInfoView(Context context, boolean blackBg) {
        this(context, blackBg ? 2 : 1);
    }

    public AdInfoView(Context context, int style) {
        super(context);
        this.showDeveloperName = true;
        setTextColor(-1);
        setAlpha(0.0f);
        setLineSpacing(0.0f, 1.3f);
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(0);
        this.style = style;
    }

    public void setLineTextType(int lineType) {
        this.lineType = lineType;
    }

    private String getLine() {
        if (this.lineType == 1) {
            return " | ";
        }
        if (this.lineType == 2) {
            return "|";
        }
        return "    |    ";
    }

    private Drawable getShadow() {
        GradientDrawable shadow = new GradientDrawable();
        shadow.setShape(0);
        shadow.setColors(new int[]{0, Color.parseColor("#88000000")});
        shadow.setGradientType(0);
        shadow.setOrientation(this.style == 2 ? GradientDrawable.Orientation.BOTTOM_TOP : GradientDrawable.Orientation.TOP_BOTTOM);
        return shadow;
    }

    public final void appendSegment(boolean nextLine, boolean line, SpannableStringBuilder builder, String prefix, String text) {
        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(prefix)) {
                builder.append(prefix);
                builder.append("：");
            }
            builder.append(text);
            if (line) {
                builder.append(getLine());
            }
            if (nextLine) {
                builder.append("\n");
            }
        }
    }

    public void setDeveloperNameLine(boolean z) {
        this.showDeveloperName = z;
    }

    public final void appendLink(boolean line, SpannableStringBuilder builder, String text, String url, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(url)) {
            SpannableStringBuilder link = new SpannableStringBuilder(text);
            link.setSpan(new LinkSpan(this, listener), 0, link.length(), 33);
            builder.append(link);
            if (line) {
                builder.append(getLine());
            }
        }
    }

    public final void render(int type, String mainText, String prefix, String publisher, String version, String privacyLink, String actionUrl, String actionTag, String permissionLink) {
        Context context = getContext();
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        boolean lineVisible = !this.showDeveloperName;
        if (type == 10) {
            if (!TextUtils.isEmpty(prefix)) {
                appendSegment(false, false, stringBuilder, "", String.valueOf(prefix) + "  ");
            }
            if (!TextUtils.isEmpty(publisher)) {
                appendSegment(TextUtils.isEmpty(version), false, stringBuilder, InfoLabels.publisherLabel(), String.valueOf(publisher) + "  ");
            }
            if (!TextUtils.isEmpty(version)) {
                appendSegment(true, false, stringBuilder, InfoLabels.versionLabel(), version);
            }
            appendSegment(true, false, stringBuilder, InfoLabels.mainLabel(), mainText);
        } else {
            if (!TextUtils.isEmpty(prefix)) {
                appendSegment(false, true, stringBuilder, "", String.valueOf(prefix) + "  ");
            }
            appendSegment(false, true, stringBuilder, InfoLabels.publisherLabel(), publisher);
            appendSegment(false, true, stringBuilder, InfoLabels.versionLabel(), version);
            appendSegment(this.showDeveloperName, lineVisible, stringBuilder, InfoLabels.mainLabel(), mainText);
        }
        if (!TextUtils.isEmpty(actionUrl) || !TextUtils.isEmpty(actionTag)) {
            if (InfoLabels.developerLabel.isEmpty()) {
                InfoLabels.developerLabel = StringDecryptor.decrypt("GPwgQHuH1ixqgNYbVjTz3Q==");
            }
            String developerLabel = InfoLabels.developerLabel;
            SpannableStringBuilder link = new SpannableStringBuilder(developerLabel);
            link.setSpan(new LinkSpan(this, new ActionClick(this, actionUrl, context, actionTag)), 0, link.length(), 33);
            stringBuilder.append(link);
            stringBuilder.append(getLine());
        }
        if (InfoLabels.privacyLabel.isEmpty()) {
            InfoLabels.privacyLabel = StringDecryptor.decrypt("BZKM5eYCCxmStDFx1Ew+kA==");
        }
        appendLink(true, stringBuilder, InfoLabels.privacyLabel, privacyLink, new ActionClick(this, privacyLink, context, null));
        if (InfoLabels.permissionLabel.isEmpty()) {
            InfoLabels.permissionLabel = StringDecryptor.decrypt("p9s90N58ZBEFbbKNDE1oZg==");
        }
        appendLink(true, stringBuilder, InfoLabels.permissionLabel, permissionLink, new ActionClick(this, permissionLink, context, null));
        int len = stringBuilder.length();
        if (len > 0) {
            setVisibility(0);
            Object subbuf = stringBuilder.subSequence(len - getLine().length(), len);
            if (subbuf.toString().equals(getLine())) {
                stringBuilder = new SpannableStringBuilder(stringBuilder.subSequence(0, len - getLine().length()));
            }
            setText(stringBuilder);
            if (this.style == 1) {
                setBackgroundColor(Color.parseColor("#48000000"));
            } else if (this.style == 2 || this.style == 3) {
                setBackground(getShadow());
            }
            post(new TrimLineRunnable(this));
            return;
        }
        setVisibility(8);
    }

    public void setData(AdInfoData data) {
        try {
            render(data.type, data.mainText, data.prefix, data.publisher, data.version, data.privacyLink, data.actionUrl, data.actionTag, data.permissionLink);
        } catch (Exception e) {
        }
    }
}
