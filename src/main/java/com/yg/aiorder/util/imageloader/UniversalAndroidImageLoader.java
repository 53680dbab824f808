/*
 * Provides an ImageLoaderWrapper whose methods take no action. Display calls leave the ImageView
 * unchanged, the cache calls do nothing, and getPhotoCacheDirSize returns null. The constructor is
 * package-private, so only code in the imageloader package can create one. The static init also
 * accepts a Context without acting on it.
 */
package com.yg.aiorder.util.imageloader;

import android.content.Context;
import android.widget.ImageView;

import java.io.File;

public class UniversalAndroidImageLoader implements ImageLoaderWrapper {
  private static final String HTTP = "http";
  private static final String HTTPS = "https";

  UniversalAndroidImageLoader() {
  }

  public static void init(Context appContext) {
  }

  @Override
  public void displayImage(ImageView imageView, String imageUrl,
      DisplayOption option) {
  
    }


  @Override
  public void displayImage(ImageView imageView, String imageUrl, DisplayOption option, int corner) {

  }


  @Override
  public void displayImage(ImageView imageView, int imageResId,
      DisplayOption option) {
  }

  @Override
  public void displayImage(ImageView imageView, int imageUrl, DisplayOption option, int corner) {

  }


  @Override
  public void displayImage(ImageView imageView, File imageUrl,
      DisplayOption option) {

  }


  @Override
  public void clearDiskCache() {
  }

  @Override
  public void clearMemory() {
  }


  @Override
  public String getPhotoCacheDirSize() {
    // Callers that use this implementation must handle a null size string.
    return null;
  }
}
