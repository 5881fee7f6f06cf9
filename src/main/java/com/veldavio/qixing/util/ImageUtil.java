package com.veldavio.qixing.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as image files.
 */
public class ImageUtil {

    /**
     * Writes the bitmap as a JPEG to dir/fileName, creating dir when needed.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitMap(Bitmap bitmap, String dir, String fileName) {
        File folder = new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return file.getAbsolutePath();
    }
}
