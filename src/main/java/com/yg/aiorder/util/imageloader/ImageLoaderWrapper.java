/*
 * Puts image display behind overloads for URL, resource id and File sources, with optional rounded
 * corners, plus cache clearing and a cache-size query.
 */
package com.yg.aiorder.util.imageloader;

import android.widget.ImageView;

import java.io.File;

public interface ImageLoaderWrapper {
  /**
   * Per-call placeholder and error drawable ids.
   */
  class DisplayOption {
    public int loadingResId;
    public int loadErrorResId;
  }

  void displayImage(ImageView imageView, String imageUrl,
      DisplayOption option);

  void displayImage(ImageView imageView, String imageUrl,
                    DisplayOption option, int corner);


  void displayImage(ImageView imageView, int imageUrl,
      DisplayOption option);

  void displayImage(ImageView imageView, int imageUrl,
                    DisplayOption option, int corner);


  void displayImage(ImageView imageView, File imageUrl,
      DisplayOption option);

  void clearDiskCache();

  void clearMemory();

 

  String getPhotoCacheDirSize();
}
