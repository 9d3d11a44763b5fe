/*
 * File system helpers for external storage: the storage root path, making a folder tree, and
 * getting or creating a single file. Failures are printed and shown through the return value.
 */
package evrovo.evnetia.com.lib_vk.tools;

import android.os.Environment;

import java.io.File;

public class Helper_SdCard {


    public static String getSdCardPath() {
        return Environment.getExternalStorageDirectory()
                .getAbsolutePath();
    }

    /**
     * Returns folder.isDirectory() after trying mkdirs, so an existing folder gives true, and a
     * path that is already a regular file, or a failed mkdirs, gives false.
     */
    public static boolean createFolder(String forder_path) {
        boolean iscreate = false;
        try {
            File folder = new File(forder_path);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            iscreate = folder.isDirectory();
        } catch (Exception e) {
            e.printStackTrace();
            iscreate = false;
        }
        return iscreate;
    }


    /**
     * 如果文件若存在,则获得,否则创建
     *
     * @param file_path 文件全路径
     */
    public static File createFile(String file_path) {
        File file;
        try {
            file = new File(file_path);
            if (!file.exists()) {
                // If the parent folder is missing, createNewFile throws IOException, and the
                // method then returns null.
                file.createNewFile();
            }
        } catch (Exception e) {
            file = null;
            e.printStackTrace();
        }
        return file;
    }
}
