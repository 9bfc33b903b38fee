/*
 * Decodes the selected full image in the background at reduced size for the wallpaper screen's
 * preview and fades it in on the UI thread. It stores the chosen sample size in
 * WallpaperActivity.sampleSize, which onActivityResult later uses to map crop coordinates back to
 * the full image, and it keeps the bitmap in a field that the crop button sends on.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public final class WallpaperLoadTask extends AsyncTask {

	final WallpaperActivity activity;
	
	private ThumbnailAdapter adapter;
	private int imageIndex;
	/**
	 * Weakly held so a pending task does not keep the view alive.
	 */
	private final WeakReference imageViewRef;
	private Context context;
	
	public WallpaperLoadTask(WallpaperActivity wallpaperActivity,
			final Context context, final ImageView imageView, final int id,
			final ThumbnailAdapter adapter) {
		super();
		this.activity = wallpaperActivity;
		this.imageViewRef = new WeakReference(imageView);
		imageIndex = id;
		this.context = context;
		this.adapter = adapter;
	}

	@Override
	protected Object doInBackground(final Object... params) {
		// decode bitmap bounds
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// first fetch options
		BitmapFactory.decodeResource(activity.getResources(),
				adapter.thumbnails[imageIndex], options);
		// request 20% of the original size
		int imageHeight = (int) (options.outHeight * 0.2);
		// Asking for 20% of each side usually yields a sample size of 4: for 1000x800 the target
		// is 200x160, halves of 500x400 pass at 1 and 250x200 at 2, and 125x100 stops the loop at
		// 4, which decodes 250x200.
		int imageWidth = (int) (options.outWidth * 0.2);

		// save sample size for cropping operations

		WallpaperActivity.sampleSize = WallpaperActivity
				.calculateInSampleSize(options, imageWidth, imageHeight);

		options.inSampleSize = WallpaperActivity.sampleSize;

		options.inJustDecodeBounds = false;
		
		// decode the image
		bitmap = BitmapFactory.decodeResource(activity.getResources(),
				adapter.thumbnails[imageIndex], options);
		return null;
	}

	@Override
	protected void onPostExecute(final Object result) {
		// get() returns null once the view has been garbage-collected; the preview is then dropped.
		final ImageView imageView = (ImageView) imageViewRef
				.get();
		if (imageView == null)
			return;
		// show image from resId with fade in animation
		final Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.fade_in);
		imageView.startAnimation(anim);
		imageView.setImageBitmap(bitmap);
		imageView.setVisibility(View.VISIBLE);
	}

	Bitmap bitmap;
}
