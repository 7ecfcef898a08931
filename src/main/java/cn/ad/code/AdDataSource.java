/*
 * Declares an ad source that takes a play-state listener and a unit id, exposes its ad data, and
 * registers a container's views for interaction.
 */
package cn.ad.code;

import android.view.ViewGroup;

import java.util.List;

public interface AdDataSource extends AdSourceBase {

    void setListener(PlayStateListener listener);

    void setAdUnitId(String unitId);

    AdData getAdData();

    public void registerViewForInteraction(ViewGroup container, List views);

    /**
     * This variant takes the views that handle clicks separately from the creative views.
     */
    public void registerViewForInteraction(ViewGroup container, List clickViews, List creativeViews);
}
