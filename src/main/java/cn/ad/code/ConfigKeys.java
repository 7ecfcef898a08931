package cn.ad.code;

/**
 * 解密后的字符串常量
 */
public interface ConfigKeys {
    String ENCODED_KEY_1 = StringDecryptor.decrypt("XM0LO5cT28jAPyg2MTko+g==");
    String ENCODED_KEY_2 = StringDecryptor.decrypt("RN1tL4OXJkJTiLRb5iDTLg==");
    String ENCODED_KEY_3 = StringDecryptor.decrypt("B1ynmiEim95AjF6LiX1cDQ==");
    String ENCODED_KEY_4 = StringDecryptor.decrypt("DNPFZIiwgEQsB6cALUTmZA==");
    String ENCODED_KEY_5 = StringDecryptor.decrypt("HvZZ5tUY1Ot3e0CCK2Wdmw==");
    String ENCODED_KEY_6 = StringDecryptor.decrypt("XQd4EITxsogX4BHRk2Trmg==");
    String ENCODED_KEY_7 = StringDecryptor.decrypt("Ag2Nzmpn8ZaIL/6VPy3eRQ==");
    String ENCODED_KEY_8 = StringDecryptor.decrypt("/2mRHA6QtOK69uF5RG8tkg==");
    String ENCODED_KEY_9 = StringDecryptor.decrypt("Qhr5JG3CIFgEhnQOvl7mQQ==");
    String ENCODED_KEY_10 = StringDecryptor.decrypt("NuHZuXj6kae7BeV1Sgdljw==");
    String ENCODED_KEY_11 = StringDecryptor.decrypt("YV4UO9Sk7aLxOpvmusFbfg==");
    String ENCODED_KEY_12 = StringDecryptor.decrypt("jXcWl/lhQYsbLG2Tj+f1uA==");
    String ENCODED_KEY_13 = StringDecryptor.decrypt("fPSPSbD7o0vmiMkk2LwtSQ==");
    String ENCODED_KEY_14 = StringDecryptor.decrypt("mDX+d+rQfRW1ZcTWjS2ShQ==");
    String ENCODED_KEY_15 = StringDecryptor.decrypt("AnJpmgJZkr31Quqy9DFGew==");
    String ENCODED_KEY_16 = StringDecryptor.decrypt("7lvkcJE+/w6BojloNKDDUw==");
    String ENCODED_KEY_17 = StringDecryptor.decrypt("gBS5tni0qtqCPMyovszEnw==");
    String ENCODED_KEY_18 = StringDecryptor.decrypt("VXYy5DSBs4ahBBPN97Y/GQ==");
    String ENCODED_KEY_19 = StringDecryptor.decrypt("OH0qDU7rwb9CHJVltuePhw==");
    String ENCODED_KEY_20 = StringDecryptor.decrypt("yrfOjkscvBxZwW+l8+0RbA==");
    String ENCODED_KEY_21 = StringDecryptor.decrypt("KUlkf258/aw8kVwRUnqr2A==");
    String ENCODED_KEY_22 = StringDecryptor.decrypt("v8KI5VJLxIg5ACbkwIlQ6w==");
    String ENCODED_KEY_23 = StringDecryptor.decrypt("aMuSgS7fnftcIapCmT+PGg==");
    String ENCODED_KEY_24 = StringDecryptor.decrypt("6K0WKJepi5qNW2XRiXGZKA==");
    String ENCODED_KEY_25 = StringDecryptor.decrypt("BlKaNY8ahpuWh1Vx3WaZyu4Tm/g+B5IhLNDullntV94=");
    String ENCODED_KEY_26 = StringDecryptor.decrypt("ddE12TdToc36sD+EfiQnP7lpFCWX67fsEwWTfTK5vn4=");
    String ENCODED_KEY_27 = StringDecryptor.decrypt("yrTbS+cXATXHn+LpfVyU01C9bq3rNa2tleeNj5GdKB8=");
    String ENCODED_KEY_28 = StringDecryptor.decrypt("72mrU70W5onLG0EdxwXWtkS+xildkMfAmmV7iOJyXzs=");
    String ENCODED_KEY_29 = StringDecryptor.decrypt("+BcI5CCCqmdhI3p2pJJoTg==");
    String ENCODED_KEY_30 = StringDecryptor.decrypt("MRpPh8g96Hl1pxUPdXIvZw==");
    String ENCODED_KEY_31 = StringDecryptor.decrypt("qBdUCb0faQXHqMdvWD66jT/urjDUSewzIch4xM55AazUuhOO6aOh5xxmT/vzbkOt");
    String ENCODED_KEY_32 = StringDecryptor.decrypt("2RkbLyULbBHS1aF1bv0sRA==");
    String ENCODED_KEY_33 = StringDecryptor.decrypt("WQzHDi936uvATRyU2MevKg==");
    String ENCODED_KEY_34 = StringDecryptor.decrypt("l/CVmwsnjctG+JgfZ+/zgA==");
    String ENCODED_KEY_35 = StringDecryptor.decrypt("vMw7BnoZFynku7ofkn9pzb2fLEKGas9ivkKrkT9iBM2fh2cjMrm77Is5SuWepBiO");
    String ENCODED_KEY_36 = StringDecryptor.decrypt("tMKMkHWBGL4sArSpqdG/o+blWEB5iw0fABDnfbW9qd5RGSM6VjW8JusyWLGy4VJW");
    String ENCODED_KEY_37 = StringDecryptor.decrypt("0esiAb42QjkIiuFM4q0ygTMXxTrAvXHNqfHeyZ8NinyIMc48hQNHdsTnWc3GxgZq");
    String ENCODED_KEY_38 = StringDecryptor.decrypt("RBvF41R5JZdPZOzBTz63+wgmiztKjDxSvafJyDOQyhrDjwMcoxBCmjbPK2HQbm3b");
    String ENCODED_KEY_39 = StringDecryptor.decrypt("LRVGmbKq5Eu1/g68FBR93A==");
    String KFD_START = "kfd_start";
    String KFD_LAST = "kfd_last";
    String KFD_RECORD = "kfd_record";
    String KFD_WINDOW = "kfd_window";
}
