package cn.ad.code;

/**
 * Passes the banner view and a new AdSwitchCallback to AdUtils.bindSwitch
 * whenever the switch state changes.
 */
public class AdSwitchListener implements AdActionListener {
    
    public final AdBannerView session;
    
    public AdSwitchListener(AdBannerView view) {
        session = view;
    }
    
    @Override
    public void onStateChanged(boolean enabled) {
        AdUtils.postWhenLaidOut(session, new AdLayoutTask(session));
    }
}
