// Stand-in for the unavailable com.ocean.util.FileTool helper.
package com.ocean.util;

import android.os.Environment;

import java.io.File;

public class FileTool {

    /** External storage is mounted. */
    public static boolean isSDExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }

    public static void delFile(String path) {
        new File(path).delete();
    }

    /** Creates the directory and its parents. */
    public static void createDirPrefixx(String dir) {
        new File(dir).mkdirs();
    }
}
