/*
 * Adapts a JD material object to AdHolder. Only the title and video duration come from the
 * material; download status, privacy info and button text are fixed at 0 or null.
 */
package cn.ad.code;

import com.jd.ad.sdk.dl.addata.JADMaterialData;

public class JadMaterialAdapter implements AdHolder {

    public JADMaterialData materialData;

    public JadMaterialAdapter(JADMaterialData materialData) {
        this.materialData = materialData;
    }

    @Override
    public String getTitle() {
        return materialData != null ? materialData.getTitle() : null;
    }

    @Override
    public int getDownloadStatus() {
        return 0;
    }

    @Override
    public long getVideoDuration() {
        long duration = 0;
        if (this.materialData != null) {
            try {
                // Any throwable from the SDK getter is swallowed, so a failing call and a null
                // material both give 0.
                duration = this.materialData.getVideoDuration();
            } catch (Throwable ignored) {
            }
        }
        return duration;
    }

    @Override
    public AdInfoData getPrivacyInfo() {
        return null;
    }

    @Override
    public String getButtonText() {
        return null;
    }
}
