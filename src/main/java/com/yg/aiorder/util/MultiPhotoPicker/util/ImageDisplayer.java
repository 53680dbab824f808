/*
 * Loads local images into ImageViews through one shared instance. displayBmp chooses the thumbnail
 * or source path and uses a cached bitmap when there is one. Otherwise it decodes a downsampled
 * RGB_565 bitmap, caches it and shows it. If nothing decodes, it shows the launcher icon.
 */
package com.yg.aiorder.util.MultiPhotoPicker.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.yg.aiorder.R;

import java.io.File;

/**
 * 显示本地图片：优先缩略图路径，没有时用原图路径，按长边 MAX_SIDE 缩小解码并缓存。
 */
public class ImageDisplayer {
    private static final int MAX_SIDE = 720;
    private static ImageDisplayer ins;
    /**
     * The limit is 16MB of bitmap bytes, not a count of entries.
     */
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(16 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, Bitmap value) {
            return value.getByteCount();
        }
    };

    private ImageDisplayer() {
    }

    public static synchronized ImageDisplayer getInstance(Context context) {
        if (ins == null) {
            ins = new ImageDisplayer();
        }
        return ins;
    }

    public void displayBmp(ImageView imageView, String thumbPath, String sourcePath) {
        // The thumbnail is used only when its path is non-empty and the file exists. A null source
        // path then leaves nothing to load.
        String path = !TextUtils.isEmpty(thumbPath) && new File(thumbPath).exists() ? thumbPath : sourcePath;
        Bitmap bitmap = path == null ? null : cache.get(path);
        if (bitmap == null && path != null) {
            bitmap = decode(path);
            if (bitmap != null) cache.put(path, bitmap);
        }
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(R.drawable.ic_launcher);
        }
    }

    private static Bitmap decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the long side at the next step would still be at least 720. A
        // 4000px side gives 2000 and then 1000, stops at 500, so the sample is 4 and the decode is
        // 1000px.
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        // RGB_565 uses 2 bytes per pixel and has no alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeFile(path, options);
    }
}
