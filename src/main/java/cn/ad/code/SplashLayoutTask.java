package cn.ad.code;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SplashLayoutTask implements Runnable {

    public final AdRewardTracker holder;
    public final ViewGroup container;

    public SplashLayoutTask(AdRewardTracker holder, ViewGroup container) {
        this.holder = holder;
        this.container = container;
    }

    @Override
    public void run() {
        AdRewardTracker holder = this.holder;
        ViewGroup container = this.container;
        Context context = container.getContext();

        RelativeLayout layout = new RelativeLayout(context);

        boolean largeScreen = DeviceUtils2.isLargeScreen(context);
        int margin;
        int pad;
        if (largeScreen) {
            pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    50, context.getResources().getDisplayMetrics());
            margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    32, context.getResources().getDisplayMetrics());
        } else {
            pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    30, context.getResources().getDisplayMetrics());
            margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    16, context.getResources().getDisplayMetrics());
        }
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, pad);
        params.topMargin = margin;

        layout.setLayoutParams(params);

        holder.leftIcon = new ImageView(context);

        String adData = "iVBORw0KGgoAAAANSUhEUgAAABYAAAAXCAYAAAAP6L+eAAAA00lEQVRIS7XV3Q0CIRBG0Ts92ISJRdiElmCMsRxjrEGbsAljE/YwBoNGERiWHx72gQ0nA3yAqOoCmInIlQ5NVZfAQ1T1BsyBvYgcW2xV3QEH4O7gDXDyYDX+hTpqK+4bdE7GY+NfcAueKuoD1+C5mf7AU3Br+f7gEtxCnRGFc3gJmoVjuN9nl1PXsulJVpxIy7vbjKQJ+8rPwMqrFxFZWyfUhIM17VNxuFFd1ji1+02psAZb/6NxKxlUcojG3xWllYYxy95utWjuyh33gox884a80k9IPsnUNhCt1QAAAABJRU5ErkJggg==";
        holder.leftIcon.setImageBitmap(AdViewUtils.decodeBase64Bitmap(adData));
        holder.leftIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(pad, pad);
        iconParams.leftMargin = margin;

        int iconId = View.generateViewId();
        holder.leftIcon.setId(iconId);
        holder.leftIcon.setTag("YWJjZGVmZ2g=");
        holder.leftIcon.setLayoutParams(iconParams);

        GradientDrawable bg = AdSdkUtils.createRoundDrawable(pad / 2, holder.backgroundColor);
        holder.leftIcon.setBackground(bg);

        holder.titleText = new TextView(context);
        iconParams = new RelativeLayout.LayoutParams(pad, pad);
        iconParams.rightMargin = margin;
        holder.titleText.setGravity(Gravity.CENTER);
        holder.titleText.setTextColor(Color.WHITE);
        iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        holder.titleText.setLayoutParams(iconParams);
        int titleId = View.generateViewId();
        holder.titleText.setId(titleId);
        holder.titleText.setIncludeFontPadding(false);

        bg = AdSdkUtils.createRoundDrawable(pad / 2, holder.backgroundColor);
        holder.titleText.setBackground(bg);

        if (largeScreen) {
           holder.titleText.setTextSize(18f);
        } else {
            holder.titleText.setTextSize(12f);
        }

        holder.rightIcon = new ImageView(context);

        adData = holder.useAltRightIcon ? "iVBORw0KGgoAAAANSUhEUgAAAB4AAAAaCAYAAACgoey0AAAC40lEQVRIS8WWS4hOYRjHf38sXJNLFGVkYeFSWGgwo0ZKKYxrmnJJyWIsWLhFkTsLO0qycNu4J1JyGUpGMYoIk+uGhcKCEB49x3um0/m+M+dMzfDUt/nOeZ/feZ73ufxFG8zMRgErgCnAUKBJUnXahZmNBDpJepTlXkW4ZtYd2Acsd4fJM5JKfJjZB6A3sBPYKulXmpMLNrMBwGVgHPAdOAicAO66swzwBmAb0Bk4DyyU5GdbrFWwmfUCbgJjgefAbElP/LSZWRY4PJ8MnAX6ARfC2d8xOQ98EpgPPAWqJXkKI8sDh3dGhA/vD+yQtCkXbGaLgKPAZ0+zpJfJVBUBJyK/Fs5WSrofZSo8XAJsBwalrsGfL5Z0rEzllqTazFYDG4F5khoS2dkLrAEaJNVEYDMbBjwDuqScu+PTkhaUq/xyEZvZWmBPyNIkSY9DYF4rr4G+wARJjQ6eA5wBLgIzU60SRdUGsGfoOFAHNAITJUU+zGwXsB7YL2mlg714vIhOZUVXFBwAPUMxDgamSboS/h8DPADeSqpod3CAeGQe4RFJS8N/no2PYbAM7CjwaOAh0CxpeKLIbnv6o9Zs71SH6HzEfgG+SuqRAPsgmeG/jgJ3c+j/AOeluqqjIv73xWVmhdupFjgHXAWi0g/mjf9eUstGyZvVZpYcIHcAn17xANkNrEsOEG/0ZsALIm23gJpy8JyR+SlA4xVaOjJD+U8HNgP+EbH1Abwt6iUdSH9RBngV4KtvriTf45GZWbwkbkhy2fR3O5UzM5sV1IP34/hYACSctSoEEu+5IIjXoi+Ie62Cw5ceBpYBvourJL1rC9jMXAj4dbkKKSYEAtjv/TpQCbwCaiX5KMxVIGaWlD6uuzz9xaRPAPgOvRTgP4BDgAsDX3tZYs9Fhfeyiz3vmDpJ35JXmqsyA7wr4AVSnydvzWwI8Ab4GTbUlnJdUQicuFe/Mxf0U4EK368Zgt53/AtJTVnF+weaTa1T8PyOFQAAAABJRU5ErkJggg==" :
                "iVBORw0KGgoAAAANSUhEUgAAABwAAAAaCAYAAACkVDyJAAACH0lEQVRIS7XWu4tVZxTG4WdJChUmaAoRhUwIIkHSKDJYOIUyVYp4AS0UowaCxdj4F1hEUqSwHJGQQIyGoAZFDDaiJlXSqFiIFzCkUkQRBQstXGHJd+B4mMG57PngNGfvvX57r/ddlzCDk5mf4wA24xNcj4jRGYQQ07k5MxfjKL7Bgv5nImJaMXrPvPfmzFyGS1iHVziOU/ingnQKzMwh/Im1uIdtEXG7QJmZ8wE8jR24g9GIeNJLTefAzNyDE3he6YyIB/3azQmYmXtxBCv6gpa+9fsqIn4ZNNesgZn5Ke7ig4GgpdHZiNg5mZPnAtyO33ERXw5Y/q0xugaWKcocZ6b6mukCM3MJduPXiHjWZ7D1WBURv0Vmdgk81BrETYxFxNPMHMMFLCqPdA2sJlF1+xkK+h1+brCJiBjvFNgawnJcbdDyQDn9GMYjIjsHNugunGyw0nJ1r2l0DhzQ7AU+bOl9q2mnwMwcwbWmWaXxW1xp6b2BDV0D9+MnTOBgaZaZpWlBh/Fx/bMV53AZ+/pqrgR/FBFvpluHTb/hiPhvoO9WSQxFxOMCrsT9lobB2H9h02TQWbe29lZf4DAK3jtLUZO+7FwpeufMCThFyrbgPF5ipDd4520eti//EV+jZuHGiHg438ASuxy2Af9ia0Tcai/T/YrRAn+EPxr0NX5ADeS/63qnS1Rf+hbi+zLQvK+JA/W0pi3CNXKqkG/MdBH+HyxzJ1MQ8WrRAAAAAElFTkSuQmCC";
        holder.rightIcon.setImageBitmap(AdViewUtils.decodeBase64Bitmap(adData));
        holder.rightIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        iconParams = new RelativeLayout.LayoutParams(pad, pad);
        iconParams.addRule(RelativeLayout.LEFT_OF, titleId);
        iconParams.rightMargin = margin;
        holder.rightIcon.setLayoutParams(iconParams);
        bg = AdSdkUtils.createRoundDrawable(pad / 2, holder.backgroundColor);
        holder.rightIcon.setBackground(bg);
        layout.addView(holder.leftIcon);
        layout.addView(holder.titleText);
        layout.addView(holder.rightIcon);
        holder.leftIcon.setOnClickListener(new LeftClickListener(holder));
        holder.rightIcon.setOnClickListener(new RightClickListener(holder));

        holder.onStateChanged(4);
        ImageView leftIcon = holder.leftIcon;
        if (leftIcon != null) {
            leftIcon.setVisibility(View.INVISIBLE);
        }
        holder.updateVisibility(4);
        container.addView(layout);
    }
}
