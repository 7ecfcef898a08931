package cn.ad.code;

public class SkipClickListener implements OnSkipListener {
    public final AdViewBase3 owner;

    public SkipClickListener(AdViewBase3 owner) {
        this.owner = owner;
    }

    /**
     * Forwards a skip to the owner's onVideoSkip. reset and setAllowed do nothing.
     */
    @Override
    public void onSkip() {
        owner.onVideoSkip();
    }

    @Override
    public void reset() {
    }

    @Override
    public void setAllowed(boolean isAllowed) {
    }
}
