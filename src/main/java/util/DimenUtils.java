/*
 * Static helpers for converting dp to pixels, reading the screen width, reading an asset as UTF-8
 * text, and measuring or deleting a file tree.
 */
package util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Sizes on screen, bundled text, and the size and removal of cached files.
 */
public class DimenUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds to nearest: 10dp at density 2.75 is 27.5, and 27.5
        // + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String readAssetText(Context context, String path) throws IOException {
        // try-with-resources closes the asset stream even when a read throws.
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8192-byte chunks until read returns -1 at the end of the asset.
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The bytes under the folder, in the largest unit that keeps the number at 1 or more.
     */
    public static String getCacheSize(File dir) {
        double size = sizeOf(dir);
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides while the number is at least 1024, stopping at GB: 1536 bytes becomes "1.50KB",
        // and 2048 GB stays "2048.00GB".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return String.format(Locale.US, "%.2f%s", size, units[unit]);
    }

    private static long sizeOf(File file) {
        // listFiles returns null for a plain file and for a path that does not exist, and length
        // is then 0 for the missing path.
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += sizeOf(child);
        }
        return size;
    }

    /**
     * Deletes the file, or the folder with everything in it.
     */
    public static void deleteFile(File file) {
        // Children go first because File.delete does not remove a folder that still has entries;
        // delete's result is not checked.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        file.delete();
    }
}
