package cn.ad.code;

public class IdHolder {
    /**
     * One shared IdFetcher, created with the class, holds the id delivered to onResult.
     */
    public static final IdFetcher instance = new IdFetcher();
}
