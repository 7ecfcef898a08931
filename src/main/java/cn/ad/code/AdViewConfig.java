package cn.ad.code;

public class AdViewConfig {
    public int type;
    public int width;
    public int height;
    public int mode;

    public AdViewConfig(AdInfo info) {
        if (info != null) {
            this.type = info.typeCode;
            this.width = info.width;
            this.height = info.height;
        }
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public boolean isLayoutFixed() {
        return width > 0;
    }
}
