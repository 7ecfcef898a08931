/*
 * Copies seven playback settings from a VideoOption into the inherited VideoSettings fields once,
 * at construction.
 */
package cn.ad.code;

import cn.jy.ad.sdk.model.VideoOption;

public class VideoOptionConfig extends VideoSettings {

    public VideoOptionConfig(VideoOption videoOption) {
        // The option must be non-null, and each of its getters is read only once, here.
        this.autoPlayPolicy = videoOption.getAutoPlayPolicy();
        this.autoPlayMuted = videoOption.isAutoPlayMuted();
        this.detailPageMuted = videoOption.isDetailPageMuted();
        this.needCoverImage = videoOption.isNeedCoverImage();
        this.needProgressBar = videoOption.isNeedProgressBar();
        this.enableDetailPage = videoOption.isEnableDetailPage();
        this.enableUserControl = videoOption.isEnableUserControl();
    }
}
