package cn.ad.code;

public interface CipherKeys {
    String keyOne = StringDecryptor.decrypt("SCW82eFRznGhGtmwtHepkA==");
    String keyTwo = StringDecryptor.decrypt("F89gXqQ22FFu0MMRqE/FNg==");
    String keyThree = StringDecryptor.decrypt("UDhpiHOl1OziAmQaO09NBA==");
    String keyFour = StringDecryptor.decrypt("Ps4Vy9luznS8pIPrEAU26w==");
    String keyFive = StringDecryptor.decrypt("jys+dXsaOWlX8/ffFG1I0g==");
    String keySix = StringDecryptor.decrypt("6mdREuBE3exHHwBxRN2ubA==");
    String CACHE_DIR = StringDecryptor.PLACEHOLDER;
    String CACHE_FILE = "download";
    String CACHE_TEMP = StringDecryptor.PLACEHOLDER;
}
