// Small stand-in for xUtils 2.x's BitmapUtils (not its code): decodes a URL or file path off the main thread into an ImageView.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private int loadFailedImage;

    public BitmapUtils(Context context) {
    }

    public void configDefaultLoadFailedImage(int resId) {
        loadFailedImage = resId;
    }

    /** An http(s) uri is downloaded, anything else is read as a file path; a failure shows the configured image. */
    public void display(final ImageView view, final String uri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bm = null;
                try {
                    if (uri.startsWith("http")) {
                        InputStream in = new URL(uri).openStream();
                        try {
                            bm = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } else {
                        bm = BitmapFactory.decodeFile(uri);
                    }
                } catch (Exception ignored) {
                }
                final Bitmap result = bm;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) view.setImageBitmap(result);
                        else if (loadFailedImage != 0) view.setImageResource(loadFailedImage);
                    }
                });
            }
        }).start();
    }
}
