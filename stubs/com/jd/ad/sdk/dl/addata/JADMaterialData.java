package com.jd.ad.sdk.dl.addata;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for the JD ad SDK (JAD), com.jd.ad.sdk: only what the plug-in uses. */

public class JADMaterialData {
    public String title;
    public String description;
    public String videoUrl;
    public final List<String> imageUrls = new ArrayList<String>();
    public long videoDuration;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public long getVideoDuration() {
        return videoDuration;
    }
}
