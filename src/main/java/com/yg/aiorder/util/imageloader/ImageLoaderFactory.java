/*
 * Lazily creates one GlideImageLoader and returns that same instance to every caller; synchronized
 * so concurrent first calls cannot create two.
 */
package com.yg.aiorder.util.imageloader;

/**
 * 全局图片加载器（Glide 实现，单例）。
 */
public class ImageLoaderFactory {
    private static ImageLoaderWrapper loader;

    public static synchronized ImageLoaderWrapper getLoader() {
        if (loader == null) {
            loader = new GlideImageLoader();
        }
        return loader;
    }
}
