package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/*
 * Not outside code: the plain placeholder that the ad networks' stand-ins show where the network
 * would draw its ad, a solid block in the network's colour with the network and format as its word.
 */

public class StandInView {
    public static final int CSJ = 0xFF1565C0;
    public static final int GROMORE = 0xFF00695C;
    public static final int GDT = 0xFF2E7D32;
    public static final int BAIDU = 0xFF283593;
    public static final int KUAISHOU = 0xFFBF360C;
    public static final int JD = 0xFFAD1457;

    public static TextView create(Context context, int color, String word) {
        TextView view = new TextView(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(color);
        view.setTextColor(Color.WHITE);
        view.setText(word);
        return view;
    }
}
