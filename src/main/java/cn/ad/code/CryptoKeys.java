package cn.ad.code;

public interface CryptoKeys {
    String keyA = StringDecryptor.PLACEHOLDER;
    String keyB = StringDecryptor.PLACEHOLDER;
    String keyC = StringDecryptor.PLACEHOLDER;
}
