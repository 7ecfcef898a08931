/*
 * Once SDK initialization succeeds, starts the draw ad load on its owner, passing itself so the
 * loader can read the tag and position.
 */
package cn.ad.code;

public class ReportSuccessCallback implements InitCallback {

    public final VideoAd owner;
    public final String tag;
    public final int position;

    public ReportSuccessCallback(VideoAd request, String tag, int position) {
        this.owner = request;
        this.tag = tag;
        this.position = position;
    }

    @Override
    public void onSuccess() {
        owner.load(new KsDrawAdLoader(this));
    }
}
