/*
 * Callback with one no-argument method, run when an image is touched.
 */
package com.yg.aiorder.listener;

public interface OnImageTouchedListener {
    void onImageTouched();
}
