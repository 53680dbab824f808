/*
 * Reads a photo's EXIF rotation and makes a scaled, upright bitmap copy. It also removes a named
 * temporary capture file from external storage.
 */
package com.yg.aiorder.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;

/**
 * 拍照/相册图片的压缩与旋转。
 */
public class CompressImageUtil {
    /** 压缩后长边的最大像素 */
    private static final int MAX_SIDE = 1024;

    /** 照片 EXIF 中记录的旋转角度（0/90/180/270），读不到时为 0 */
    public static int readPictureDegree(String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three plain rotation values map to degrees. Flipped or transposed
            // orientations fall through to 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (Exception e) {
            LogUtil.i("readPictureDegree e:" + e.toString());
        }
        return 0;
    }

    /** 缩到长边不超过 MAX_SIDE 并按 degree 转正；总是返回新图（调用方随后会回收原图） */
    public static Bitmap getSmallBitmap(Bitmap bitmap, int degree, Context context) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // The scale never exceeds 1, so small images are not enlarged. A 3000x4000 photo gets
        // 1024/4000 = 0.256 and becomes about 768x1024.
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(w, h));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        matrix.postRotate(degree);
        Bitmap out = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
        // With scale 1 and degree 0, createBitmap can return the same object, so a copy is made to
        // keep the promise of a new bitmap. A null config falls back to ARGB_8888.
        return out != bitmap ? out : bitmap.copy(bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888, false);
    }

    /** 删除拍照用的临时文件 */
    public static void clearSdcardCache() {
        File file = new File(Environment.getExternalStorageDirectory() + "/aijia_temp.jpg");
        if (file.exists()) {
            file.delete();
        }
    }
}
