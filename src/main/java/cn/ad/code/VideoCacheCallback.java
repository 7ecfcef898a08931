package cn.ad.code;

public class VideoCacheCallback implements ImageLoadListener {
    public final AdViewController owner;

    public VideoCacheCallback(AdViewController owner) {
        this.owner = owner;
    }

    /**
     * A null file counts as failure, so the owner gets false exactly as it does in onError.
     */
    @Override
    public void onLoaded(Object file) {
        owner.notifyAdListener(file != null);
    }

    /**
     * Progress is ignored; the owner hears only the final outcome.
     */
    @Override
    public void onProgressUpdate(long progress, long total) {
    }

    @Override
    public void onError() {
        owner.notifyAdListener(false);
    }
}
