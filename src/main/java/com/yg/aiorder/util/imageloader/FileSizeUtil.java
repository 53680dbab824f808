/*
 * Sums the bytes of a file or a whole directory tree recursively and formats the total with a
 * binary unit.
 */
package com.yg.aiorder.util.imageloader;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件/目录大小。
 */
public class FileSizeUtil {

    /** 文件或目录（含子目录）的总大小，格式如 "0B"、"12.50KB"、"3.20MB" */
    public static String getSize(File file) {
        double size = length(file);
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 per step up to GB, e.g. 1536 bytes gives 1.50KB and 500 gives 500B;
        // anything from a terabyte stays in GB.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return i == 0 ? (long) size + "B" : new DecimalFormat("0.00").format(size) + units[i];
    }

    private static long length(File file) {
        // A null or missing file counts as 0, and a directory that cannot be listed adds nothing.
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += length(child);
        }
        return total;
    }
}
