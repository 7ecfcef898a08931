package cn.ad.code;

/**
 * Field names for report payloads: view size, duration, and event and error details.
 */
public interface ReportKeys {
    String VIEW_WIDTH = StringDecryptor.PLACEHOLDER;
    String VIEW_HEIGHT = StringDecryptor.PLACEHOLDER;
    String DURATION = StringDecryptor.PLACEHOLDER;
    String EVENT_CODE = StringDecryptor.PLACEHOLDER;
    String EVENT_DATA = StringDecryptor.PLACEHOLDER;
    String ERROR_CODE = StringDecryptor.PLACEHOLDER;
    String ERROR_MESSAGE = StringDecryptor.PLACEHOLDER;
}
