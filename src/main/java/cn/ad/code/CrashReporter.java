package cn.ad.code;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 功能说明：该类负责设置未处理异常的收集，并提供读取本地日志文件的功能。
 * 提供单例模式的广告错误管理功能
 */
public class CrashReporter {

    public String logDirPath;

    // 单例实例
    public static CrashReporter instance;

    /**
     * 获取单例实例（双重检查锁定）
     */
    public static CrashReporter getInstance() {
        if (instance == null) {
            synchronized (CrashReporter.class) {
                if (instance == null) {
                    instance = new CrashReporter();
                }
            }
        }
        return instance;
    }

    /**
     * 启动异常日志收集功能
     */
    public void init(Context context, CrashConfig crashConfig, CrashCallback crashCallback, CrashCallback nativeCrashCallback) {
        try {
            logDirPath = context.getFilesDir() + SdkConstants.CRASH_LOG_DIR;

            // 初始化Crash日志管理器
            CrashLogger adErrorModuleManager = CrashLogger.getInstance();
            adErrorModuleManager.path = logDirPath;
            File file = new File(adErrorModuleManager.path);
            if (!file.exists()) {
                file.mkdirs();
            }

            // 保存配置与上下文到DeviceUtils
            DeviceUtils.sdkConfig = crashConfig;
            DeviceUtils.appContext = context;
            Date date = new Date();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            DeviceUtils.abiLabel = simpleDateFormat.format(date);
            // 设置java 错误收集器
            if (crashCallback != null) {
                if (CrashReporter2.instance == null) {
                    synchronized (CrashReporter2.class) {
                        if (CrashReporter2.instance == null) {
                            CrashReporter2.instance = new CrashReporter2();
                        }
                    }
                }
                CrashReporter2 crashReporter = CrashReporter2.instance;
                try {
                    context.getApplicationContext();
                    crashReporter.callback = crashCallback;
                    crashReporter.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
                    Thread.setDefaultUncaughtExceptionHandler(crashReporter);
                } catch (Exception unused) {
                }
            }
            // 设置native 错误收集器
            if (nativeCrashCallback != null) {
                NativeCrashReporter nativeCrashReporter = NativeCrashReporter.getInstance();
                nativeCrashReporter.init(context, logDirPath, nativeCrashCallback);
            }

        } catch (Exception unused) {

        }
    }

    public String readFileContent(File file) {
        CrashLogger adErrorModuleManager = CrashLogger.getInstance();
        BufferedReader bufferedReader = null;
        FileReader fileReader = null;
        String str = null;
        try {
            if (!file.exists()) {
                return null;
            }
            fileReader = new FileReader(file);
            bufferedReader = new BufferedReader(fileReader);
            StringBuilder stringBuilder = new StringBuilder();
            char[] cArr = new char[10];
            while (true) {
                int read = bufferedReader.read(cArr);
                if (read == -1) {
                    break;
                }
                stringBuilder.append(String.copyValueOf(cArr, 0, read));
                cArr = new char[10];
            }
            bufferedReader.close();
            String stringBuilder2 = stringBuilder.toString();
            if (TextUtils.isEmpty(stringBuilder2)) {
                return null;
            }
            str = stringBuilder2;
            return str;
        } catch (Throwable unused) {
            return null;
        } finally {
            if (fileReader != null) {
                try {
                    fileReader.close();
                } catch (Throwable unused2) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Throwable unused3) {
                }
            }
        }
    }
}
