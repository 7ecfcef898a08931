package cn.jy.ad.sdk.model;

/* Stand-in for the host SDK that loads this plug-in (the shell, cn.jy.ad.sdk): only what the plug-in uses. */

public class AdCode {

    private final String codeId;

    private final int orientation;

    private final int adCount;

    public AdCode(String codeId, int orientation, int adCount) {
        this.codeId = codeId;
        this.orientation = orientation;
        this.adCount = adCount;
    }

    public String getCodeId() {
        return codeId;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getAdCount() {
        return adCount;
    }
}
