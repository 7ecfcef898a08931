package cn.ad.code;

public class SetupTask extends CardViewDelegate {
    @Override
    public void initializeStatic() {
        RoundRectHolder.drawer = new RoundRectDrawer2(this);
    }
}
