package com.example.ninerecovery.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    /**
     * Writes the image at srcPath to destPath as a JPEG of the given quality (0 to 100) and
     * returns destPath; if that fails, srcPath is returned so the original is used instead.
     */
    public static String compressImage(String srcPath, String destPath, int quality) {
        // Null when the file is missing or is not an image, and then the source path is returned
        // unchanged.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        if (bitmap == null) {
            return srcPath;
        }
        File dest = new File(destPath);
        // getParentFile is null for a bare file name, so destPath must contain a directory.
        dest.getParentFile().mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(dest);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            return srcPath;
        }
        // Freed only after the JPEG is written; the bitmap is unusable after this.
        bitmap.recycle();
        return destPath;
    }
}
