package cn.ad.code;

public class ChainedResultCallback implements AdActionListener {
    public final AdLoaderBase owner;
    public final AdStrategyFactory resultSource;
    public final AdActionListener next;

    public ChainedResultCallback(AdLoaderBase owner, AdStrategyFactory interAction, AdActionListener nextTask) {
        this.owner = owner;
        this.resultSource = interAction;
        this.next = nextTask;
    }

    @Override
    public void onStateChanged(boolean success) {
        if (success) {
            owner.currentAd = resultSource.createStrategy();
            AdLoaderBase handler = owner;
            handler.loadWith(handler.currentAd, next);
            AdActionListener nextTask = next;
            if (nextTask != null) {
                nextTask.onStateChanged(true);
            }
        } else {
            AdActionListener nextTask = next;
            if (nextTask != null) {
                nextTask.onStateChanged(false);
            }
        }
    }
}
