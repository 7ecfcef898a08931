package cn.ad.code;

/**
 * Immutable pair of an id and a package name.
 */
public class RangeEntry {
    public final int id;
    public final String packageName;

    public RangeEntry(int id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }
}
