package cn.ad.code;

public class SdkGuard {
    /**
     * True only after a file provider authority has been set.
     */
    public static boolean check() {
        return AdUtils.fileProviderAuthority != null;
    }
}
