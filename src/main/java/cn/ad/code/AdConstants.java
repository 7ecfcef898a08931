/*
 * Holds the SDK name and a started flag that is always true, because computeStarted returns true
 * whatever the two strings hold.
 */
package cn.ad.code;

public interface AdConstants {
    String sdkName = KeyConstants.sdkName;
    boolean started = computeStarted();

    static boolean computeStarted() {
        String first = EncodedStringConstants.encodedString15;
        String second = EncodedStringConstants.encodedString16;
        return true;
    }
}
