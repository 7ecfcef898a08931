package cn.ad.code;

public interface ReportKeys {
    String VIEW_WIDTH = StringDecryptor.PLACEHOLDER;
    String VIEW_HEIGHT = StringDecryptor.PLACEHOLDER;
}
