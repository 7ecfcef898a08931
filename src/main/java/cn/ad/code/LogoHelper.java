package cn.ad.code;

import android.view.ViewGroup;

import java.util.HashSet;
import java.util.Set;

public class LogoHelper {
    public static final Set baiduLogoTags = new HashSet();
    public static final Set adLogoTags = new HashSet();

    /**
     * Registers the hider for views added later, then replays the existing children, because the
     * hierarchy listener fires only for new views.
     */
    public static void attachLogoListener(ViewGroup group, String logoData) {
        ViewTagHider hider = new ViewTagHider(logoData);
        // Replaces any hierarchy-change listener already set on the group.
        group.setOnHierarchyChangeListener(hider);
        for (int i = 0; i < group.getChildCount(); i++) {
            hider.onChildViewAdded(group, group.getChildAt(i));
        }
    }
}
