package com.calroria.christmaswallpapersapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.GridView;

import eu.janmuller.android.simplecropimage.CropImage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;

/**
 * Tests the wallpaper screen of the first logo. The set button sets the drawable as wallpaper, and
 * the crop button sends the image to the cropper with a 9:8 proportion and sets the returned part.
 * A cancelled crop sets nothing. Saving writes a JPEG under external storage and registers it with
 * MediaStore, or toasts a failure. The sample size must be a power of two. The WallpaperManager
 * shadow is replaced by one that reports a phone-sized desired wallpaper.
 */
@Config(shadows = WallpaperActivityTest.PhoneWallpaperManager.class)
public class WallpaperActivityTest extends AppTest {

	/** Robolectric's WallpaperManager wants a 0x0 wallpaper; a phone wants its screen's size. */
	@Implements(WallpaperManager.class)
	public static class PhoneWallpaperManager extends ShadowWallpaperManager {
		@Implementation
		protected int getDesiredMinimumWidth() {
			// 1440x1280 divided by 160 is 9x8, the aspect extras the crop test expects.
			return 1440;
		}

		@Implementation
		protected int getDesiredMinimumHeight() {
			return 1280;
		}
	}

	/** The wallpaper screen of the first logo, reached from the start. */
	private static WallpaperActivity openLogo() {
		final MainActivity main = start().get();
		click(main, R.id.buttonLogo);
		final GridActivity grid = follow(main, GridActivity.class).get();
		grid.<GridView>findViewById(R.id.gridview).performItemClick(null, 0, 0);
		return follow(grid, WallpaperActivity.class).get();
	}

	private static Bitmap wallpaper(final Activity activity) {
		// Returns the bitmap the shadow stored for the system wallpaper; the cancelled crop below
		// expects null when nothing was set.
		return shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
	}

	@Test
	public void setButtonSetsTheWallpaper() {
		final WallpaperActivity screen = openLogo();
		click(screen, R.id.buttonAtmo);
		// The wallpaper is set from a resource, so the shadow records logo1 by its id.
		assertTrue(WallpaperManager.getInstance(screen).hasResourceWallpaper(R.drawable.logo1));
		assertEquals(screen.getString(R.string.notif_set_wallpaper_success),
				ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void cropSetsTheChosenPartAtHalfSizeAndACancelledCropSetsNothing() {
		final WallpaperActivity screen = openLogo();
		// Child 2 of the cropper's layout is Cancel, so nothing is set.
		assertNull(crop(screen, 2));
		final Bitmap set = crop(screen, 1);
		// The 250x150 preview's centred 9:8 part is (41,0)-(209,150); by sample size 4 that is
		// (164,0) and 662x590 in the full 1000x600 drawable, set at half size.
		assertEquals(331, set.getWidth());
		assertEquals(295, set.getHeight());
		assertEquals(screen.getString(R.string.notif_set_wallpaper_success),
				ShadowToast.getTextOfLatestToast());
	}

	/** Crops through the cropper, closed by its child view "button"; returns the wallpaper set. */
	private static Bitmap crop(final WallpaperActivity screen, final int button) {
		// receiveResult below matches the cropper's answer to this request through the intent that
		// was sent.
		click(screen, R.id.CropImageButton);
		final ShadowActivity.IntentForResult sent = shadowOf(screen).getNextStartedActivityForResult();
		assertEquals(2, sent.requestCode);
		assertEquals(CropImage.class.getName(), sent.intent.getComponent().getClassName());
		assertEquals(9, sent.intent.getIntExtra("aspectX", 0));
		assertEquals(8, sent.intent.getIntExtra("aspectY", 0));
		// The cropper is built from the exact intent the screen sent, so it reads the same image
		// and proportion extras.
		final CropImage cropper = Robolectric.buildActivity(CropImage.class, sent.intent).setup().get();
		final ViewGroup content = cropper.findViewById(android.R.id.content);
		((ViewGroup) content.getChildAt(0)).getChildAt(button).performClick();
		// Delivers the cropper's result code and data to the screen's onActivityResult, the step
		// that sets the wallpaper.
		shadowOf(screen).receiveResult(sent.intent, shadowOf(cropper).getResultCode(),
				shadowOf(cropper).getResultIntent());
		return wallpaper(screen);
	}

	@Test
	public void saveWritesARegisteredJpegOrToastsTheFailure() throws Exception {
		final WallpaperActivity screen = openLogo();
		click(screen, R.id.SaveImageButton);
		final File dir = new File(Environment.getExternalStorageDirectory(), "NewYear Wallpapers");
		// The first click must have created this folder with exactly the one saved file in it.
		final File saved = dir.listFiles()[0];
		assertTrue(saved.getName().endsWith(".jpg"));
		assertTrue(saved.length() > 0);
		final ShadowContentResolver.InsertStatement row =
				shadowOf(screen.getContentResolver()).getInsertStatements().get(0);
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row.getUri());
		// The MediaStore row's _data column must hold the file's absolute path.
		assertEquals(saved.getAbsolutePath(), row.getContentValues().getAsString("_data"));
		// The two spaces before the path are part of the expected toast text.
		assertEquals("File is Saved in  " + saved, ShadowToast.getTextOfLatestToast());

		// A file where the folder should be: the image cannot be written.
		saved.delete();
		dir.delete();
		// A plain file now sits at the folder's path, so the app can neither use that folder nor
		// create it.
		assertTrue(dir.createNewFile());
		click(screen, R.id.SaveImageButton);
		assertEquals("No internal storage. File cannot be saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sampleSizeIsThePowerOfTwoThatKeepsTheDecodeAtLeastTheRequest() {
		// Dividing by 4 leaves 500x400, which is still at least 400x320; dividing by 8 would leave
		// 250x200, which is below it.
		assertEquals(4, sampleSize(2000, 1600, 400, 320));
		// An image already smaller than the request on both sides is decoded whole, with a sample
		// size of 1.
		assertEquals(1, sampleSize(300, 200, 400, 320));
		// Halving stops once either half would fall to the request.
		assertEquals(2, sampleSize(2000, 400, 100, 100));
	}

	private static int sampleSize(final int width, final int height, final int reqWidth,
			final int reqHeight) {
		// Only outWidth and outHeight are filled, as a bounds-only decode would leave them, so no
		// bitmap is needed.
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.outWidth = width;
		options.outHeight = height;
		return WallpaperActivity.calculateInSampleSize(options, reqWidth, reqHeight);
	}
}
