package cn.ad.code;

public interface ConfigKeys3 {
    String ENCODED_VALUE_1 = StringDecryptor.decrypt("dhuGs76mLiGldPqQ0l8fXA==");
    String ENCODED_VALUE_2 = StringDecryptor.decrypt("FWqDedjCJfBnoOFH9azxTQ==");
    String ENCODED_VALUE_3 = StringDecryptor.decrypt("1U3EHTKDcalnTe0Y2vAZ8A==");
    String ENCODED_VALUE_4 = StringDecryptor.decrypt("P/ZFWn9l6fH1mB2cF6QEYA==");
    String ENCODED_VALUE_5 = StringDecryptor.decrypt("+DVzh36witokvKojOUoySw==");
    String ENCODED_VALUE_6 = StringDecryptor.decrypt("20kvn62n0Hj1aJecbE/nwg==");
    String ENCODED_VALUE_7 = StringDecryptor.decrypt("RvT85vA57O0N0Ix/S+5iCA==");
    String ENCODED_VALUE_8 = StringDecryptor.decrypt("pA9WmwFPHeX6yaTc8RjlJg==");
    String ENCODED_VALUE_9 = StringDecryptor.decrypt("imwp5ZNlRsCgm6xqgUBfoA==");
    String ENCODED_VALUE_10 = StringDecryptor.decrypt("BbXzqKjkD+5179Db/y5RLA==");
    String ENCODED_VALUE_11 = StringDecryptor.decrypt("x4C8PSX9XETOVp65hKLtFg==");
    String ENCODED_VALUE_12 = StringDecryptor.decrypt("t9d7c52nwOI3q911ykDjWw==");
    String KEY_X = StringDecryptor.PLACEHOLDER;
    String KEY_Y = StringDecryptor.PLACEHOLDER;
    String KEY_POINTS = StringDecryptor.PLACEHOLDER;
    String KEY_DURATION = StringDecryptor.PLACEHOLDER;
    String KEY_COUNT = StringDecryptor.PLACEHOLDER;
}
