/*
 * Copies the view's measured size into its fields and recomputes the layout for the current video
 * size. It then resumes the player when canResume allows it and the player state's rank is at
 * least 2; exceptions from resume are ignored.
 */
package cn.ad.code;

/** 读取视图测量宽高并更新布局 */
public class MeasureRunnable implements Runnable {
    public final AdVideoView owner;

    public MeasureRunnable(AdVideoView self) {
        owner = self;
    }

    @Override
    public void run() {
        AdVideoView view = owner;
        view.measuredWidth = view.getMeasuredWidth();
        view.measuredHeight = view.getMeasuredHeight();
        owner.updateSize(owner.videoWidth, owner.videoHeight);
        if (AdVideoView.canResume(owner)) {
            VideoPlayer player = owner.player;
            try {
                if (player.state.rank >= 2) player.resume();
            } catch (Exception ignored) {
            }
        }
    }
}
