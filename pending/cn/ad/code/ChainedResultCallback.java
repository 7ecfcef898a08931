package cn.ad.code;

public class ChainedResultCallback implements AdActionListener {
    public final InteractionHandler owner;
    public final InteractionFactory resultSource;
    public final AdActionListener next;

    public ChainedResultCallback(InteractionHandler owner, InteractionFactory interAction, AdActionListener nextTask) {
        this.owner = owner;
        this.resultSource = interAction;
        this.next = nextTask;
    }

    @Override
    public void onComplete(boolean success) {
        if (success) {
            owner.interaction = resultSource.create();
            InteractionHandler handler = owner;
            handler.runInteraction(handler.interaction, next);
            AdActionListener nextTask = next;
            if (nextTask != null) {
                nextTask.onComplete(true);
            }
        } else {
            AdActionListener nextTask = next;
            if (nextTask != null) {
                nextTask.onComplete(false);
            }
        }
    }
}
