/*
 * Centered horizontal row of five equal square images, built once in the constructor from an
 * embedded Base64 bitmap. starSize sets each image's side, and each image gets a right margin of a
 * third of that size.
 */
package cn.ad.code;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class StarRatingView extends LinearLayout {

    public int starSize;

    public StarRatingView(Context context, int size) {
        super(context);
        this.starSize = size;
        buildStars(context);
    }

    public final void buildStars(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // -2 is WRAP_CONTENT for both dimensions, so the row takes its size from its children.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
        setLayoutParams(params);

        for (int i = 0; i < 5; i++) {
            int size = this.starSize;
            FrameLayout starWrap = new FrameLayout(context);

            // Integer division: a size of 48 px gives a 16 px margin, so the five images span 5 *
            // (48 + 16) = 320 px.
            int marginSize = size / 3;
            ImageView img = new ImageView(context);

            FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(size, size);
            imgParams.rightMargin = marginSize;
            img.setLayoutParams(imgParams);
            img.setImageBitmap(AdViewUtils.decodeBase64Bitmap("iVBORw0KGgoAAAANSUhEUgAAACAAAAAeCAYAAABNChwpAAAB00lEQVRIx8WWy23bQBCGvxnBDyAHqwNTacB0bk4sYMUK0kGCVOC4ACtJA0E6SAUpwdyDEF/lCqgOzKuCcCcXwTZiSloSpDQ3Arv8//12Hgt7Dmm70XI35EDfo1KyrOYy8YvdGvidFUCy+lywDOcy8WXT/2gr8bts+kwcIOFQr3ZCwHKXcKT5fwYASpZh1JRCcwLH+qFGHGDYhoJ0dPrWFJoROJAvG8RbUZCGpy8iljaioHFZ7xIO9Xuk1yFHOrWZSxsRsDuXYIMU4xQLI1ROgXQL8piYY1Ji4R7RglDdI5Ry6ecAEpFYfcWCZZhoRGL1FQnHOlVUTvY2iYIkShV+7M9A9VVl7D0hnGP2sDNhsweqMJGx909VMHMpKr9ARr2Lm2WPVfCi3k1u+zNhBWKZXDy9HaS26fRi4qX42lbcvYl68bWtWC78gr963d3h+VwnvnkWDCztzICsJ6kbpsRZh0/fs+YGrMP2bLg2BNIOSyCx3A2jDcTO8kbxqp5oPYEwSKLAmuVgBWBbV//RNN6ABrdVuAqZvMszeZu/JoRP241YEwOcbBUee/+YLpf+Z7yRiEepzVyKyC0iw9UA8QT79lx0493M3EdUbkCS1f4StTd1zegfVK/S2bBvuq0AAAAASUVORK5CYII="));
            // Each image gets its own FrameLayout wrapper, and the wrappers are added to the row
            // in order.
            starWrap.addView(img);
            addView(starWrap);
        }
    }
}
