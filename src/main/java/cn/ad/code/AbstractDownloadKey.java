/*
 * Describes a download by package name, version, file name, target file and download file, and
 * decides whether two keys stand for the same task.
 */
package cn.ad.code;

import java.io.File;

public abstract class AbstractDownloadKey {
    public static final File NO_FILE = new File("");

    public abstract String getFileName();

    public abstract String getPackageName();

    public abstract int getVersion();

    public abstract File getTargetFile();

    public abstract File getDownloadFile();

    /**
     * Keys only match when both package names are equal and non-empty and this key has a real
     * target file. A shared download file is enough to match. Otherwise the target files must
     * match and both file names must be non-null and equal. For example, two keys with package "p"
     * and target "/a.apk" but file names "x" and null do not match.
     */
    public boolean isSameTask(AbstractDownloadKey abstractDownloadKey) {
        String packageName = getPackageName();
        AbstractDownloadKey other = abstractDownloadKey;
        if (!packageName.equals(other.getPackageName()) || getPackageName().equals("") || getTargetFile().equals(NO_FILE)) {
            return false;
        }
        if (getDownloadFile().equals(other.getDownloadFile())) {
            return true;
        }
        if (getTargetFile().equals(other.getTargetFile())) {
            String str = getFileName();
            String str2 = other.getFileName();
            return str2 != null && str != null && str2.equals(str);
        }
        return false;
    }
}
