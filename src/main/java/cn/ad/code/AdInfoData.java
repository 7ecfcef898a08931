package cn.ad.code;

public class AdInfoData {
    public int type;
    public String prefix;
    public String publisher;
    public String version;
    public String mainText;
    public String actionUrl;
    public String actionTag;
    public String privacyLink;
    public String permissionLink;
    public int maxLength;

    /**
     * Copies the display fields from the given data; with null data every field stays null, and
     * type and maxLength stay 0. mainText takes the ICP number.
     */
    public AdInfoData(AdData data) {
        if (data != null) {
            this.prefix = data.appName;
            this.publisher = data.developerName;
            this.version = data.appVersion;
            this.mainText = data.icpNumber;
            this.actionUrl = data.descriptionUrl;
            this.privacyLink = data.privacyUrl;
            this.permissionLink = data.permissionsUrl;
        }
    }
}
