package com.jd.ad.sdk.core.an;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JadMaterialData {
    public String title;
    public String description;
    public final List images = new ArrayList();

    public String getAdTitle() {
        return title;
    }

    public String getAdDescription() {
        return description;
    }

    public List getAdImages() {
        return images;
    }
}
