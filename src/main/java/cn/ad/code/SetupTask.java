/*
 * Installs a RoundRectDrawer2 bound to this delegate as RoundRectDrawable's shared static drawer.
 */
package cn.ad.code;

public class SetupTask extends CardViewDelegate {
    @Override
    public void initializeStatic() {
        RoundRectDrawable.drawer = new RoundRectDrawer2(this);
    }
}
