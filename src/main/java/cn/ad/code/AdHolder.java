/*
 * Read-only view of a loaded ad: its title, button text, privacy info, download status and video
 * duration.
 */
package cn.ad.code;

public interface AdHolder {
    /**
     * 获取广告标题
     */
    String getTitle();

    /**
     * 获取广告按钮文字, 下载类广告比如"立即下载"
     */
    String getButtonText();

    AdInfoData getPrivacyInfo();


    int getDownloadStatus();

    long getVideoDuration();
}
