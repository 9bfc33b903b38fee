/*
 * Tests the category grids. Each menu button opens GridActivity with the expected number of cells,
 * and the first cell's thumbnail is decoded at a reduced size. Tapping a cell opens
 * WallpaperActivity with that cell's index and the category number, and it shows a sampled
 * preview. A WallpaperLoadTask whose image view reference is cleared must also finish without
 * throwing.
 */
package com.calroria.christmaswallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class GridActivityTest extends AppTest {

	@Test
	public void categoryButtonsOpenGridsOfDecodedThumbnails() {
		final MainActivity main = start().get();
		// Each pair is a menu button id and the cell count its grid must have.
		final int[][] buttonsAndCounts = {{R.id.buttonAtmo, 7}, {R.id.buttonCities, 12}, {R.id.buttonLogo, 3}};
		for (int[] buttonAndCount : buttonsAndCounts) {
			click(main, buttonAndCount[0]);
			final GridView grid = follow(main, GridActivity.class).get().findViewById(R.id.gridview);
			assertEquals(buttonAndCount[1], grid.getAdapter().getCount());
			// A null convertView makes the adapter build a new cell; the idle after it delivers
			// the posted thumbnail before the drawable is read.
			final ImageView cell = (ImageView) grid.getAdapter().getView(0, null, grid);
			shadowOf(Looper.getMainLooper()).idle();
			final Bitmap thumbnail = ((BitmapDrawable) cell.getDrawable()).getBitmap();
			// 1000x600 drawables, sampled by 8 for a 64x64 cell.
			assertEquals(125, thumbnail.getWidth());
			assertEquals(75, thumbnail.getHeight());
		}
	}

	@Test
	public void tappingACellShowsThatWallpaperSampledDown() throws Exception {
		final MainActivity main = start().get();
		click(main, R.id.buttonCities);
		final GridActivity gridActivity = follow(main, GridActivity.class).get();
		gridActivity.<GridView>findViewById(R.id.gridview).performItemClick(null, 4, 0);
		final WallpaperActivity wallpaper = follow(gridActivity, WallpaperActivity.class).get();
		assertEquals(4, wallpaper.getIntent().getIntExtra("id", -1));
		// Cities arrives as category 2, the same number the ThumbnailAdapter below is built with.
		assertEquals(2, wallpaper.getIntent().getIntExtra(MainActivity.activityTagExtra, -1));

		// sampleSize is static, so it keeps the value from the latest preview decode: 1000x600
		// divided by 4 gives the 250x150 checked below.
		assertEquals(4, WallpaperActivity.sampleSize);
		final ImageView preview = wallpaper.findViewById(R.id.imageView1);
		assertEquals(View.VISIBLE, preview.getVisibility());
		final Bitmap bitmap = ((BitmapDrawable) preview.getDrawable()).getBitmap();
		assertEquals(R.drawable.city5, shadowOf(bitmap).getCreatedFromResId());
		assertEquals(250, bitmap.getWidth());
		assertEquals(150, bitmap.getHeight());

		// The screen is closed while a preview decodes, and its image view is collected.
		final WallpaperLoadTask closed = new WallpaperLoadTask(wallpaper, wallpaper,
				new ImageView(wallpaper), 4, new ThumbnailAdapter(wallpaper, 2));
		final Field view = WallpaperLoadTask.class.getDeclaredField("imageViewRef");
		view.setAccessible(true);
		((WeakReference<?>) view.get(closed)).clear();
		closed.execute();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
