package cn.ad.code;

public interface SecureConstants {
    public static final String secretA = StringDecryptor.decrypt("KniTcV64Gs2E0BSDpsk2VD==");
    public static final String secretB = StringDecryptor.decrypt("ySN4BzUR2C5KX+o/Iuh9Gt==");
    public static final String secretC = StringDecryptor.decrypt("SVkbJ5mW8BH5YMU8OPh5+t==");
    public static final String secretD = StringDecryptor.decrypt("1kLi+p8MGGjrbF/kXli/im==");
    public static final String secretE = StringDecryptor.decrypt("8oSmwiNbkeXmjbXjuhhPAA==");
    public static final String secretF = StringDecryptor.decrypt("TLEbi1491XMTcUwpZMvSNr==");
    public static final String secretG = StringDecryptor.decrypt("FmV+yvH21OD0Vdz8vUzitU==");
    public static final String secretH = StringDecryptor.decrypt("jhcRxWXVYo6QwMg5c8s25D==");
    public static final String secretI = StringDecryptor.decrypt("MQmAZp7MhlFaswNhVIFsSP==");
    String KEY_NAME = StringDecryptor.PLACEHOLDER;
    String KEY_VALUE = StringDecryptor.PLACEHOLDER;
    String KEY_EXTRA = StringDecryptor.PLACEHOLDER;
    String KEY_MATERIALS = StringDecryptor.PLACEHOLDER;
}
