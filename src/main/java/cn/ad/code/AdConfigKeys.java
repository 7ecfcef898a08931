package cn.ad.code;

/**
 * Key constant for the config type.
 */
public interface AdConfigKeys {
    String TYPE = StringDecryptor.PLACEHOLDER;
}
