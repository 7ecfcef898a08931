/*
 * Click listener that casts the host's cancel listener, when one is set, to OverlayCallback and
 * passes that overlay's cancel view to its controller's handleAdClick; a null controller ignores
 * the click.
 */
package cn.ad.code;

import android.view.View;

public class AdClickListener2 implements View.OnClickListener {
    public final PrefetchRewardView host;
    public AdClickListener2(PrefetchRewardView host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        if (host.cancelListener != null) {
            AdOverlayView adOverlayView = ((OverlayCallback)host.cancelListener).overlay;
            PrefetchRewardView v2 = adOverlayView.cancelView;
            FullScreenAdController controller= adOverlayView.holder;
            if(controller != null){
                controller.handleAdClick(v2);
            }

        }
    }
}
