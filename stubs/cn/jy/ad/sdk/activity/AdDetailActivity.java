package cn.jy.ad.sdk.activity;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses.
   Newer shells open it for every page: its delegate is Jyadfy.getAdDelegate(1) for the plug-in's
   intentKey "rewardVideo", else getAdDelegate(0), the landing page. */

public class AdDetailActivity extends DelegateActivity {

    @Override
    Object[] delegateArgs() {
        return new Object[]{"rewardVideo".equals(getIntent().getStringExtra("intentKey")) ? 1 : 0};
    }
}
