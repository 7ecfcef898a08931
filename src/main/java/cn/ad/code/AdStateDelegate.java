/*
 * Forwards each state change it receives as an AdActionListener to the controller's
 * notifyAdListener, keeping no state of its own.
 */
package cn.ad.code;

/**
 * 广告状态代理，将广告状态变化转发给控制器
 */
public class AdStateDelegate implements AdActionListener {
  public final AdViewController target;

  public AdStateDelegate(AdViewController controller) {
    this.target = controller;
  }

  @Override
  public void onStateChanged(boolean state) {
    target.notifyAdListener(state);
  }
}
