package cn.ad.code;

import java.io.File;
import java.io.FileWriter;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class CrashLogger {
    public static CrashLogger instance;
    public String path;

    public static CrashLogger getInstance() {
        if (instance == null) {
            synchronized (CrashLogger.class) {
                if (instance == null) {
                    instance = new CrashLogger();
                }
            }
        }
        return instance;
    }

    public boolean writeCrash(String content) {
        boolean success = false;
        FileWriter writer = null;
        try {
            File f = new File(this.path + "/crash-" + System.currentTimeMillis());
            f.createNewFile();
            writer = new FileWriter(f, false);
            writer.write(content);
            success = true;
            writer.close();
        } catch (Throwable e) {
            try {
                if (writer != null) {
                    writer.close();
                }
            } catch (Throwable ig) {
            }
        }
        return success;
    }

    public final boolean appendToFile(String data) {
        boolean isOk = false;
        RandomAccessFile raf = null;
        try {
            raf = new RandomAccessFile(this.path, "rws");
            long endPos = 0;
            if (raf.length() > 0) {
                // index to last non-zero
                MappedByteBuffer mmap = raf.getChannel()
                    .map(FileChannel.MapMode.READ_ONLY, 0, raf.length());
                endPos = raf.length();
                while (endPos > 0 && mmap.get((int) (endPos - 1)) == 0) {
                    endPos--;
                }
            }
            raf.seek(endPos);
            raf.write(data.getBytes("UTF-8"));
            isOk = true;
            raf.close();
        } catch (Throwable thrown) {
            try {
                if (raf != null) {
                    raf.close();
                }
            } catch (Throwable unused) {
            }
        }
        return isOk;
    }
}
