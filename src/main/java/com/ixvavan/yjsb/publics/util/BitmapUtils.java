package com.ixvavan.yjsb.publics.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class BitmapUtils {

	/**
	 * Shows defaultRes, then the image at url, loaded off the main thread. A view rebound to
	 * another url meanwhile keeps its new image.
	 */
	public static void setHttpImage(final String url, final ImageView imageView, int defaultRes,
			final BitmapFactory.Options options) {
		imageView.setImageResource(defaultRes);
		imageView.setTag(url);
		if (Utils.strNullMeans(url)) {
			return;
		}
		AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap;
				try (InputStream in = new URL(url).openStream()) {
					bitmap = BitmapFactory.decodeStream(in, null, options);
				} catch (IOException e) {
					Utils.Log(url + ": " + e);
					return;
				}
				imageView.post(new Runnable() {
					@Override
					public void run() {
						if (bitmap != null && url.equals(imageView.getTag())) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}
}
