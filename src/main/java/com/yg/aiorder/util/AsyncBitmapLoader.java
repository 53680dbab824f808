/*
 * Loads images by URL through three tiers: a per-instance in-memory map of soft references, files
 * in an external-storage folder, and a background download. loadBitmap returns the bitmap directly
 * on a memory or disk hit. Otherwise it returns null, downloads on a new thread, stores the result
 * in memory and on disk, and hands it to the caller's ImageCallBack through a Handler. The static
 * cacheDir is shared by all instances: downloads and checkImageCache set it, clear nulls it, and
 * clearSdcardCache uses it to delete cached files.
 */
package com.yg.aiorder.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.yg.aiorder.httputil.AODHttpUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class AsyncBitmapLoader {
	/** imageCache */
	private HashMap<String, SoftReference<Bitmap>> imageCache = null;
	/** sdcard路径，取得的是当前手机的的外存路径 */
	public static final String IMAGE_CASH_PATH = Environment
			.getExternalStorageDirectory() + "/aituandui/";// 图片本地缓存地址
	/**
	 * Shared by every instance. Download threads and checkImageCache point it at the aituandui
	 * folder on external storage when storage is mounted, clear() sets it to null, and
	 * clearSdcardCache falls back to IMAGE_CASH_PATH when it is null.
	 */
	public static File cacheDir;
	public AsyncBitmapLoader() {
		imageCache = new HashMap<String, SoftReference<Bitmap>>();
	}

	public synchronized void clear() {
		cacheDir = null;
		if (imageCache != null) {
			try {
				releaseBitmapCache();
			} catch (Exception e) {
			}
			// Removing every entry makes later loads go back to disk or network; exceptions from
			// the release pass above are swallowed so that this clearing still happens.
			imageCache.clear();
			System.gc();
		}
	}

	/**
	 * 遍历内存缓存中的图片
	 */
	public synchronized void releaseBitmapCache() {
		if (imageCache != null) {
			Set<Map.Entry<String, SoftReference<Bitmap>>> entrys = imageCache
					.entrySet();
			for (Map.Entry<String, SoftReference<Bitmap>> entry : entrys) {
				Bitmap bitmap = entry.getValue().get();
			}
		}
	}

	/**
	 * 异步加载图片
	 * <h6>1，检查内存缓存</h6>
	 * <h6>2，检查sdcard本地缓存</h6>
	 * <h6>3，网络下载</h6>
	 * 异步加载图片后将图片进行缓存
	 */
	public synchronized Bitmap loadBitmap(final ImageView imageView, final String imageURL,
			final ImageCallBack imageCallBack) {
		// 如果缓存过就会从缓存中取出数据
		Bitmap bitmap = null;
		if (StringUtil.isStringEmpty(imageURL))
			return null;
		for (int i = 0; i < imageCache.size(); i++)
			LogUtil.i("cache" + i + "=" + imageCache);
		// A key whose SoftReference has been cleared by the garbage collector falls through to a
		// fresh download, skipping the disk lookup, which only runs for URLs not yet in the map.
		if (imageCache.containsKey(imageURL)) {
			LogUtil.i("=bitmap=内存缓存中");
			SoftReference<Bitmap> softReference = imageCache.get(imageURL);

			bitmap = softReference.get();

			if (bitmap != null) {
				return bitmap;
			}
		} else {
			LogUtil.i("=bitmap=本地缓存查找");
			// 如果本地缓存有的话，直接用本地缓存显示图片
			// 1，检查sdcard缓存：计算sdcard的缓存地址
			String bitmapName;
			// URLs containing "thumb" get a "thumb" prefix on their last path segment, so
			// .../thumb/a.jpg and .../a.jpg map to the files thumba.jpg and a.jpg. The download
			// thread builds the same name, and the two must stay in step.
			if (imageURL.contains("thumb"))
				bitmapName = "thumb"
						+ imageURL.substring(imageURL.lastIndexOf("/") + 1);
			else
				bitmapName = imageURL.substring(imageURL.lastIndexOf("/") + 1);

			File cacheDir = new File(IMAGE_CASH_PATH);
			File[] cacheFiles = cacheDir.listFiles();
			int i = 0;

			if (null != cacheFiles) {
				for (; i < cacheFiles.length; i++) {

					// 当上一级目录下的file名与要下载的image相同时，跳出循环
					if (bitmapName.equals(cacheFiles[i].getName())) {

						break;
					}
				}

				// A disk hit is decoded on the calling thread and returned without being put into
				// the memory map, so each later call for this URL reads the file again.
				if (i < cacheFiles.length) {

					return BitmapFactory.decodeFile(IMAGE_CASH_PATH
							+ bitmapName);

				}
			}

		}
		// Created on the calling thread, so it binds to that thread's Looper and the callback runs
		// there; calling loadBitmap from a thread without a Looper throws.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// 4，处理图片，将其赋值给imageview
				Bitmap bitmap = (Bitmap) msg.obj;

				imageCallBack.imageLoad(imageView, bitmap);
			}
		};

		new Thread() {
			public void run() {
				LogUtil.i("=bitmap=开启线程下载图片");

				Bitmap bitmap = null;
				InputStream is = null;
				try {
					is = AODHttpUtil.getStreamFromURL(imageURL);

					bitmap = BitmapFactory.decodeStream(is);
				} catch (OutOfMemoryError e) {
					LogUtil.i("e=" + e.getMessage());
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {
						}
					}
				}
				// If the download or decode fails, or OutOfMemoryError was caught, bitmap stays
				// null and the callback is never invoked, so the caller keeps whatever it showed
				// when loadBitmap returned null.
				if (bitmap != null) {
					// 3,如果网络下载到了，将其缓存到内存以及sdcard中
					synchronized (AsyncBitmapLoader.this) {
						// Locking the loader keeps this put from interleaving with the
						// synchronized loadBitmap and clear, which read or empty the same map.
						imageCache.put(imageURL, new SoftReference<Bitmap>(bitmap));
					}

					// 将下载的图片交给handler回调
					Message msg = handler.obtainMessage(0, bitmap);
					// The image reaches the callback before the file write below, so a slow or
					// failed write does not delay display; write errors are ignored.
					handler.sendMessage(msg);
					// 检查存放图片的Cache目录是否存在，如果不存在，则创建一个
					if (Environment.getExternalStorageState().equals(
							Environment.MEDIA_MOUNTED)) {
						cacheDir = new File(Environment
								.getExternalStorageDirectory(), "aituandui");
					}
					if (cacheDir != null && !cacheDir.exists()) {

						cacheDir.mkdirs();

					}
					String imgurl;
					if (imageURL.contains("thumb"))
						imgurl = "thumb"
								+ imageURL.substring(imageURL.lastIndexOf("/") + 1);
					else
						imgurl = imageURL.substring(imageURL.lastIndexOf("/") + 1);
					
					File file = new File(IMAGE_CASH_PATH + imgurl);
					LogUtil.i("url=" + IMAGE_CASH_PATH + imgurl);

					LogUtil.i("file=" + file.exists());
					if (!file.exists()) {

						try {
							file.createNewFile();
						} catch (Exception e) {
							LogUtil.i("e2=" + e.getMessage());

						}

					}

					try {

						FileOutputStream fos = new FileOutputStream(file);

						bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);

						fos.close();

					} catch (Exception e) {

					}

				}

			}
		}.start();
		// Null here means the image is still loading; callers must show it from ImageCallBack.
		return null;

	}

	// 若存放图片的Cache目录存在，则清空其中的文件
	public void checkImageCache() {
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			cacheDir = new File(Environment.getExternalStorageDirectory(),
					"aituandui");
		}

		// Cached files are deleted only when the directory exists; on unmounted storage this uses
		// whatever cacheDir was left from earlier.
		if (cacheDir != null && cacheDir.isDirectory()) {
			clearSdcardCache();
		}
	}

	public static void clearSdcardCache() {

		try {// 获取SD卡的系统应用图片的Cache子目录
			if (cacheDir == null)
				cacheDir = new File(IMAGE_CASH_PATH);
			// Only direct children are deleted, since File.delete fails on a non-empty
			// subdirectory; any exception is swallowed.
			File[] list = cacheDir.listFiles();
			if (null != list) {
				for (File file : list) {
					file.delete();
				}
			}
		} catch (Exception e) {
		}

	}

	/**
	 * Receives a downloaded bitmap on the thread that called loadBitmap; memory and disk hits are
	 * returned directly and never reach it.
	 */
	public interface ImageCallBack {
		public void imageLoad(ImageView imageView, Bitmap bitmap);
	}
}
