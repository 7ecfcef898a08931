package cn.ad.code;

public interface EncryptedConstants {

    static String encryptedA = StringDecryptor.decrypt("4NuBRobh17GXgJh/E1FSUFadc6J1VCwLx1BG2vHes0s=");
    static String encryptedB = StringDecryptor.decrypt("3tbcnX/2UJ5fIE4HE23Myt9lpmFue3PX32EA2taGpoU=");
    static String encryptedC = StringDecryptor.decrypt("KUlkf258/aw8kVwRUnqr2A==");
    static String encryptedD = StringDecryptor.decrypt("LkjVPnoAJed6klCrxZvI5g==");
    static String encryptedE = StringDecryptor.decrypt("fL0FEue5pDJblQde/o2Mpw==");
    static String encryptedF = decryptF();

    static String decryptF() {
        StringDecryptor.decrypt("EY6k4lahqbrYI4SezJA92Q==");
        return StringDecryptor.decrypt("xEFkI7rW6XsIevWsnuWj1A==");
    }

    static String encryptedG = decryptG();

    static String decryptG() {
        StringDecryptor.decrypt("1ElChGdRTpHjNDu4x3lIhA==");
        return StringDecryptor.decrypt("1eq5haVInqh9Inq0DNL7OQ==");
    }

    static String encryptedH = StringDecryptor.decrypt("41mtz8WBnEZ3YmIrQiu2cw==");
    static String encryptedI = StringDecryptor.decrypt("KH1/wHoa9VMN6dtaKeEWVQ==");
    static String encryptedJ = StringDecryptor.decrypt("EQoS3BFyPLjM3WkAxT4LRA==");
    static String encryptedK = StringDecryptor.decrypt("pyNfcQ9iLBXVVkd5XcNKCA==");
    static String encryptedL = decryptL();

    static String decryptL() {
        StringDecryptor.decrypt("+/1te0M0CPjWprmAqhmZ1Q==");
        StringDecryptor.decrypt("eO219xQcxr8oHC1yC9sG1g==");
        return StringDecryptor.decrypt("/ZrB5XlWNKiXlVCVlaS/UA==");
    }

    static String encryptedM = StringDecryptor.decrypt("LW+2hxOEMpbUKV4nd6+Sjg==");
    static String encryptedN = StringDecryptor.decrypt("CK2SJEr84xUu+BKslfc/OQ==");
    static String encryptedO = decryptO();

    static String decryptO() {
        StringDecryptor.decrypt("pa7TVdj0rLLcqtr4F1or2w==");
        StringDecryptor.decrypt("TDVAk54LDFTZrcbgrB4fiw==");
        return StringDecryptor.decrypt("EJdUFT5cpLbcv9pEbaWrAQ==");
    }

    static String encryptedP = StringDecryptor.decrypt("OIpC7Kp1jJgnt6X+yCPduw==");
    static String encryptedQ = StringDecryptor.decrypt("DiIUtRBgedbjpqsFdw1qZA==");
    static String encryptedR = decryptR();

    static String decryptR() {
        StringDecryptor.decrypt("rk11jSpz8PNneK+1uW3lTQ==");
        return StringDecryptor.decrypt("Bnuu5DtKLvbDnqg1gUkarg==");
    }

    static String encryptedS = decryptS();

    static String decryptS() {
        StringDecryptor.decrypt("ZDPR/Mr+eacWBNIeEMp11g==");
        return StringDecryptor.decrypt("VARoo6/TfyOzYBNhjhYegA==");
    }

    String defaultUrl = StringDecryptor.PLACEHOLDER;
    String baseUrlPath = StringDecryptor.PLACEHOLDER;
    String crashPath = StringDecryptor.PLACEHOLDER;
    String trackPath = StringDecryptor.PLACEHOLDER;
    String configUrl = StringDecryptor.PLACEHOLDER;
    String adListUrl = StringDecryptor.PLACEHOLDER;
    String requestTag = StringDecryptor.PLACEHOLDER;
    String configPath = StringDecryptor.PLACEHOLDER;
    String reportPath = StringDecryptor.PLACEHOLDER;
    String codeKey = StringDecryptor.PLACEHOLDER;
    String dataKey = StringDecryptor.PLACEHOLDER;
    String initUrl = StringDecryptor.PLACEHOLDER;
    String requestUrl = StringDecryptor.PLACEHOLDER;
    String configKey = StringDecryptor.PLACEHOLDER;
    String messageKey = StringDecryptor.PLACEHOLDER;
}
