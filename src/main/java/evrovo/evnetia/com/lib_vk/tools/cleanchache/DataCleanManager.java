package evrovo.evnetia.com.lib_vk.tools.cleanchache;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 应用缓存(内部缓存目录)的大小与清除
 */
public class DataCleanManager {

    /**
     * 内部缓存大小,如 "0B"、"12.5KB"、"1.2MB"
     */
    public static String caculateCacheSize(Context context) {
        return getFormatSize(getFolderSize(context.getCacheDir()));
    }

    /**
     * 清除内部缓存目录 /data/data/包名/cache 下的内容
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    private static long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }

    private static void deleteFilesByDirectory(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    deleteFilesByDirectory(f);
                }
                f.delete();
            }
        }
    }

    private static String getFormatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        BigDecimal result = new BigDecimal(value).setScale(unit == 0 ? 0 : 1, BigDecimal.ROUND_HALF_UP);
        return result.toPlainString() + units[unit];
    }
}
