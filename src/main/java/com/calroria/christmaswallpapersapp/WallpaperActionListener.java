/*
 * Handles the three buttons of the wallpaper screen, which share one instance and are told apart
 * by view id. Setting the wallpaper passes the full drawable to WallpaperManager, and saving
 * decodes it, writes a JPEG to a folder on external storage and registers it with the media store.
 * Cropping sends the screen's down-sampled preview to the crop activity with the screen's reduced
 * aspect ratio, and WallpaperActivity.onActivityResult handles the result under request code 2.
 */
package com.calroria.christmaswallpapersapp;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.view.View;
import android.widget.Toast;

import com.calroria.christmaswallpapersapp.util.AspectRatio;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

final class WallpaperActionListener implements View.OnClickListener {
	final WallpaperActivity wallpaperActivity;
	final ThumbnailAdapter adapter;
	/**
	 * Index into adapter.thumbnails, equal to the grid position the user tapped.
	 */
	final int imageId;

	WallpaperActionListener(final WallpaperActivity wallpaperActivity,
			final ThumbnailAdapter adapter, final int id) {
		this.wallpaperActivity = wallpaperActivity;
		this.adapter = adapter;
		this.imageId = id;
	}

	@Override
	public void onClick(final View v) {
		switch (v.getId()) {
		// The set-wallpaper button on this screen reuses the buttonAtmo id.
		case R.id.buttonAtmo:
			// set wallpaper
			WallpaperManager wlpManager = WallpaperManager
					.getInstance(wallpaperActivity);

			try {
				wlpManager.setResource(adapter.thumbnails[imageId]);

				Toast.makeText(
						wallpaperActivity,
						wallpaperActivity.getResources().getString(
								R.string.notif_set_wallpaper_success),
						Toast.LENGTH_SHORT).show();
			} catch (IOException e) {
				// A failure only shows an error toast, and the screen stays open.
				e.printStackTrace();

				Toast.makeText(
						wallpaperActivity,
						wallpaperActivity.getResources().getString(
								R.string.notif_set_wallpaper_error),
						Toast.LENGTH_SHORT).show();
			}

			break;
		case R.id.SaveImageButton:
			// The file name is "file" followed by the current day, month, year, time and
			// milliseconds in this pattern.
			final SimpleDateFormat sdf = new SimpleDateFormat(
					"ddMMyy-hhmmss.SSS");

			// save image
			saveImage(wallpaperActivity, "file" + sdf.format(new Date()),
					adapter.thumbnails[imageId]);
			
			break;

		case R.id.CropImageButton:
			/*
			 * Load resolution of your screen and lock proportion of Aspect
			 * ratio so that picture has not strong distored and sent to image
			 * cropper for current screen properties
			 */
			int WallpaperResX = WallpaperManager
					.getInstance(wallpaperActivity).getDesiredMinimumWidth();
			int WallpaperResY = WallpaperManager
					.getInstance(wallpaperActivity).getDesiredMinimumHeight();

			// reduce the aspect ratio by the greatest common divisor
			AspectRatio cropProportions = new AspectRatio();
		
			// Euclid's algorithm: for 1080x1920 the pairs go (1080,1920), (1920,1080), (1080,840),
			// (840,240), (240,120), (120,0), which leaves a gcd of 120 and a 9:16 ratio.
			int gcd = WallpaperResX, b = WallpaperResY;
			while (b != 0) {
				int c = gcd % b;
				gcd = b;
				b = c;
			}
			
			cropProportions.x = WallpaperResX / gcd;
			cropProportions.y = WallpaperResY / gcd;

			Intent intent = new Intent(wallpaperActivity, CropImage.class);
			// The crop activity receives the down-sampled preview, so its crop rectangle comes
			// back in preview coordinates and onActivityResult scales it by
			// WallpaperActivity.sampleSize.
			final Bitmap bm = wallpaperActivity.loadTask.bitmap;
			final ByteArrayOutputStream bs = new ByteArrayOutputStream();
			bm.compress(Bitmap.CompressFormat.JPEG, 100, bs);
			intent.putExtra("BITMAP", bs.toByteArray());
			intent.putExtra("scale", true);
			intent.putExtra("aspectX", cropProportions.x);
			intent.putExtra("aspectY", cropProportions.y);
		
			// Request code 2 is the case that WallpaperActivity.onActivityResult crops and
			// applies.
			wallpaperActivity.startActivityForResult(intent, 2);
			
			break;
		default:
			break;
		}
	}

	/**
	 * Any exception anywhere in the save, including a missing storage directory or a failed write,
	 * is caught and reported with a storage toast.
	 */
	private void saveImage(final Context context, final String fileName,
			final int imageRes) {

		try {
			File filepath = Environment.getExternalStorageDirectory();
			// Create the folder on external storage
			File dir = new File(filepath.toString() + "/NewYear Wallpapers");
			if (!dir.exists())
				dir.mkdirs();
			
			Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);

			// Create a name for the saved image
			File file = new File(dir.getAbsolutePath() + "/" + fileName
					+ ".jpg");

			FileOutputStream fos = new FileOutputStream(file);

			try {
				// Use the compress method on the Bitmap object to write image to
				// the output stream
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

				fos.flush();
			} finally {
				// Closes the stream even when compress or flush throws; the exception still
				// reaches the outer catch.
				fos.close();
			}

			final ContentValues values = new ContentValues();
			values.put(Images.Media.TITLE, "NewYear Wallpapers");
			values.put(Images.Media.DISPLAY_NAME, fileName);
			values.put(Images.Media.DESCRIPTION, "App Image");
			values.put(Images.Media.DATE_ADDED,
					System.currentTimeMillis());
			values.put(Images.Media.MIME_TYPE, "image/jpg");
			values.put(Images.Media.ORIENTATION, 0);
			final File f = file.getParentFile();
			final String path = f.toString();
			final String lastPathSegment = f.getName().toLowerCase();
			// The bucket id is the hash of the lower-cased folder path, so every image saved here
			// lands in one media store bucket.
			values.put(Images.Media.BUCKET_ID, path.toLowerCase().hashCode());
			values.put(Images.Media.BUCKET_DISPLAY_NAME,
					lastPathSegment);
			values.put(Images.Media.SIZE, file.length());
			// _data is the media store column that holds the absolute file path.
			values.put("_data", file.getAbsolutePath());

			context.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			
			Toast.makeText(context.getApplicationContext(),
					"File is Saved in  " + file, Toast.LENGTH_SHORT).show();

		} catch (Exception e) {
			Toast.makeText(context.getApplicationContext(),
					"No internal storage. File cannot be saved",
					Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}

	}
}
