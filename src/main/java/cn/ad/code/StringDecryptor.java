package cn.ad.code;

/**
 * Stand-in for the plug-in's string decoder. The plug-in hides its own strings (server
 * addresses, protocol keys, labels); this stand-in decodes none of them and returns the
 * one fixed placeholder below for every input.
 */
public class StringDecryptor {

    public static final String PLACEHOLDER = "jy-hidden";

    /**
     * The argument is ignored, so any input, null included, returns PLACEHOLDER.
     */
    public static String decrypt(String encoded) {
        return PLACEHOLDER;
    }
}
