package cn.ad.code;

import android.content.Context;

import java.util.Collections;
import java.util.HashSet;

public class ConfigManager implements Renderer {
    public static final ConfigManager instance = new ConfigManager();
    public final PendingTaskRunner session = new PendingTaskRunner();
    public Context context;

    public ConfigManager() {
        session.pendingIds = Collections.synchronizedSet(new HashSet());
    }

    public void init(Context context) {
        this.context = context;
        AdUtils.submit(new ConfigLoadCallback(context, this), new AdListParser(context, null));
    }

    @Override
    public void notifyEvent(int state, int stateCode, Object... args) {
        if (stateCode == 1) {
            session.enabled = true;
        } else if (stateCode == 2) {
            AdResponse module = ConfigCache.find(state);
            if (module != null && context != null) {
                DexLoader.load(context, module);
                SdkSwitch.enabled = true;
            }
            session.pendingIds.add(Integer.valueOf(state));
        }
        session.runPending();
    }

    @Override
    public PendingTaskRunner getSession() {
        return session;
    }
}
