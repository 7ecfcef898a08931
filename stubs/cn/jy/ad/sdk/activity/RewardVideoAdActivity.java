package cn.jy.ad.sdk.activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses.
   Its delegate is Jyadfy.getAdDelegate(1): the reward video. */

public class RewardVideoAdActivity extends DelegateActivity {

    @Override
    Object[] delegateArgs() {
        return new Object[]{1};
    }
}
