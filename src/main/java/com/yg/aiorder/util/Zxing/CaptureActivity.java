/*
 * Reads barcodes from the back camera's preview and returns the first decoded text to the calling
 * activity. The camera opens in onResume and is released in onPause, while the preview surface
 * arrives through the SurfaceHolder callbacks. Whichever of the two is ready second starts the
 * preview, so their order does not matter. Every frame is decoded as it arrives until one
 * succeeds.
 */
package com.yg.aiorder.util.Zxing;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.yg.aiorder.R;
import com.yg.aiorder.util.LayoutUtil;
import com.yg.aiorder.util.LogUtil;

/**
 * 扫一扫：打开后置相机预览，把每一帧（NV21）交给 zxing 识别条码/二维码，识别到后以
 * RESULT_OK 返回，文本放在 extra "result"；按返回键时 RESULT_CANCELED 且不带数据。
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    private final MultiFormatReader reader = new MultiFormatReader();
    private Camera camera;
    private SurfaceHolder holder;
    /**
     * Set on the first success so frames already queued do not set a second result or call finish
     * again.
     */
    private boolean decoded;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 横屏与相机传感器方向一致，一维码在画面中为横向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        setContentView(R.layout.activity_capture);
        ((SurfaceView) findViewById(R.id.capture_preview)).getHolder().addCallback(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Throws when the camera cannot be opened, e.g. when another app holds it, and returns
            // null when there is no back camera; both cases end the activity.
            camera = Camera.open();
        } catch (RuntimeException e) {
            LogUtil.i("Camera.open e:" + e.toString());
        }
        if (camera == null) {
            LayoutUtil.toast("无法打开相机，请检查相机权限");
            finish();
            return;
        }
        camera.setPreviewCallback(this);
        // Starts only if the surface already exists; otherwise surfaceCreated starts it.
        if (holder != null) startPreview();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is removed before stopping and releasing so no frame reaches this
            // activity from a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    private void startPreview() {
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            LogUtil.i("startPreview e:" + e.toString());
        }
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        if (camera != null) startPreview();
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        holder = null;
    }

    /** 每一帧预览数据（NV21），尺寸取相机当前的预览尺寸 */
    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        if (decoded || data == null) return;
        // The size is read from the camera because data holds one frame at the current preview
        // size.
        Camera.Size size = cam.getParameters().getPreviewSize();
        String text = decode(data, size.width, size.height);
        if (text != null) {
            decoded = true;
            Intent intent = new Intent();
            intent.putExtra("result", text);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /** 识别一帧 NV21 数据（只用其中的亮度平面），识别不到返回 null */
    private String decode(byte[] data, int width, int height) {
        try {
            // The whole frame is the crop; the NV21 luminance plane is the first width*height
            // bytes, so the chroma bytes after it are not read.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            return result.getText();
        } catch (ReaderException | IllegalArgumentException e) {
            return null;
        } finally {
            // Reset after every attempt so state from decodeWithState does not carry into the next
            // frame.
            reader.reset();
        }
    }
}
