/*
 * Decodes one thumbnail in the background at reduced size, then fades it into the given ImageView
 * on the UI thread. The bitmap passes from doInBackground to onPostExecute through the bitmap
 * field rather than the task result.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public final class ThumbnailLoadTask extends AsyncTask {

	final ThumbnailAdapter adapter;
	private int position;
	private Context context;
	ImageView imageView;

	public ThumbnailLoadTask(ThumbnailAdapter thumbnailAdapter, Context context,
			ImageView imageView, int position) {
		super();
		adapter = thumbnailAdapter;
		this.imageView = imageView;
		this.position = position;
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		Resources res = adapter.context.getResources();
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		
		// With inJustDecodeBounds set, this call only fills outWidth and outHeight.
		BitmapFactory.decodeResource(res, adapter.thumbnails[position], options);

		// A 1000x800 image gives halves of 500x400 and a sample size of 8, because 62x50 falls
		// below 64x64; it then decodes to about 125x100.
		options.inSampleSize = WallpaperActivity.calculateInSampleSize(options, 64, 64);

		options.inJustDecodeBounds = false;
		bitmap = BitmapFactory.decodeResource(res, adapter.thumbnails[position], options);
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {
		Animation anim = AnimationUtils.loadAnimation(context,
				R.anim.fade_in);
		imageView.startAnimation(anim);
		imageView.setImageBitmap(bitmap);
	}
	
	private Bitmap bitmap;
}
