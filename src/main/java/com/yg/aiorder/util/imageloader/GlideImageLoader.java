/*
 * Implements ImageLoaderWrapper with Glide, loading a URL or resource id into an ImageView with a
 * placeholder, an error image and full disk caching. The corner overloads also apply a
 * GlideRoundTransform. Every request is bound to the application instance from
 * AppApplication.getIns(). The cache methods clear Glide's disk or memory cache, or report the
 * size of its photo cache directory through FileSizeUtil.
 */
package com.yg.aiorder.util.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.yg.aiorder.AppApplication;
import com.yg.aiorder.R;

import java.io.File;

public class GlideImageLoader implements ImageLoaderWrapper {
  // 图片加载
  private int imageLoadingResId;
  // 图片加载失败
  private int imageErrorResId;
  //图片的弧度
  private int corner;

  public GlideImageLoader() {
    imageLoadingResId = R.drawable.ic_launcher;
    imageErrorResId = R.drawable.ic_launcher;
    // Default radius of 5. The corner overloads use their own parameter, which shadows this field,
    // so they never read it.
    corner = 5;
  }

  @Override
  public void displayImage(ImageView imageView, String imageUrl, DisplayOption option) {
    // Option values overwrite the fields and persist. A later call with a null option reuses the
    // last option's placeholder and error ids, not the launcher icon defaults.
    if (option != null) {
      imageLoadingResId = option.loadingResId;
      imageErrorResId = option.loadErrorResId;
    }

    // DiskCacheStrategy.ALL keeps both the source data and the transformed result on disk.
    Glide.with(AppApplication.getIns())
        .load(imageUrl)
        .placeholder(imageLoadingResId)
        .error(imageErrorResId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存多种大小？
        .into(imageView);
  }

  @Override
  public void displayImage(ImageView imageView, String imageUrl, DisplayOption option, int corner) {
    if (option != null) {
      imageLoadingResId = option.loadingResId;
      imageErrorResId = option.loadErrorResId;
    }

    // Example: corner 10 is handed to GlideRoundTransform as the radius for this request only.
    Glide.with(AppApplication.getIns())
        .load(imageUrl)
        .transform(new GlideRoundTransform(AppApplication.getIns(), corner))//圆角
        .placeholder(imageLoadingResId)
        .error(imageErrorResId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存多种大小？
        .into(imageView);
  }

  @Override
  public void displayImage(ImageView imageView, int imageResId, DisplayOption option) {
    if (option != null) {
      imageLoadingResId = option.loadingResId;
      imageErrorResId = option.loadErrorResId;
    }

    Glide.with(AppApplication.getIns())
        .load(imageResId)
        .placeholder(imageLoadingResId)
        .error(imageErrorResId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存多种大小？
        .into(imageView);
  }

  @Override
  public void displayImage(ImageView imageView, int imageResId, DisplayOption option, int corner) {
    if (option != null) {
      imageLoadingResId = option.loadingResId;
      imageErrorResId = option.loadErrorResId;
    }

    Glide.with(AppApplication.getIns())
        .load(imageResId)
        .transform(new GlideRoundTransform(AppApplication.getIns(), corner))//圆角
        .placeholder(imageLoadingResId)
        .error(imageErrorResId)
        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存多种大小？
        .into(imageView);
  }

  @Override
  public void displayImage(ImageView imageView, File imageFile, DisplayOption option) {

  }



  @Override
  public void clearDiskCache() {
    // Glide requires clearDiskCache to run on a background thread because it performs disk I/O.
    Glide.get(AppApplication.getIns()).clearDiskCache();
  }

  @Override
  public void clearMemory() {
    // Glide requires clearMemory to run on the main thread.
    Glide.get(AppApplication.getIns()).clearMemory();
  }

  @Override
  public String getPhotoCacheDirSize() {
    Glide.get(AppApplication.getIns());
    // Returns whatever String FileSizeUtil produces for Glide's default photo cache directory.
    return FileSizeUtil.getSize(Glide.getPhotoCacheDir((AppApplication.getIns())));
  }
}
