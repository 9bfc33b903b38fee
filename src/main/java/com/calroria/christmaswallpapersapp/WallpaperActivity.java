package com.calroria.christmaswallpapersapp;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.IOException;

/**
 * Shows one wallpaper picked from a grid and lets the user set, crop or save it. The tag and "id"
 * extras must describe the same list the grid was built from.
 */
public class WallpaperActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.set_wallpaper_activity);
		
		 //ADMOB
		  initAdView();
		
		//import sent extra id variable
		int id = getIntent().getExtras().getInt("id");
		// "id" indexes the thumbnails of this tag's set; an id past that set's length throws
		// ArrayIndexOutOfBoundsException.
		int Tag = getIntent().getIntExtra(MainActivity.activityTagExtra, 1);

		ThumbnailAdapter thmbAdapter = new ThumbnailAdapter(
				WallpaperActivity.this, Tag);

		// set image ID (resource image id)
		imageResId = thmbAdapter.thumbnails[id];
		
		imageView = findViewById(R.id.imageView1);
		// The preview is decoded off the main thread; its bitmap is what the crop button later
		// compresses and sends to the cropper.
		loadTask = new WallpaperLoadTask(this, WallpaperActivity.this, imageView, id, thmbAdapter);
		//call of load task
		loadTask.execute();
		
		//initialize view objects
		buttonSetWallpaper = findViewById(R.id.buttonAtmo);
		buttonCrop = findViewById(R.id.CropImageButton);
		buttonSave = findViewById(R.id.SaveImageButton);

		//set listener on buttons
		WallpaperActionListener wlpListener = new WallpaperActionListener(this, thmbAdapter, id);
		buttonSetWallpaper.setOnClickListener(wlpListener);
		buttonCrop.setOnClickListener(wlpListener);
		buttonSave.setOnClickListener(wlpListener);
	}

	private Button buttonSetWallpaper;
	private Button buttonCrop;
	private Button buttonSave;
	private ImageView imageView;
	
	WallpaperLoadTask loadTask;
	private int imageResId;

	/**
	 * Written by WallpaperLoadTask when it decodes the preview. onActivityResult multiplies crop
	 * coordinates by it to map preview pixels back onto the full-size resource.
	 */
	static int sampleSize = 1;

	// calculate sample size
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Returns a power of two for inSampleSize; options must already hold outWidth/outHeight
		// from a bounds-only decode. Example: 2000x1600 with a 400x320 request has halves
		// 1000x800, the loop passes at 1 and 2 and stops at 4, so the decode gives 500x400, never
		// smaller than requested. An image already within the request keeps 1.
		if (height > reqHeight || width > reqWidth) {
			// Half of the raw height and width
			final int halfHeight = height / 2;
			final int halfWidth = width / 2;

			// Double the sample size while both halved dimensions stay
			// larger than the requested height and width.
			while ((halfHeight / inSampleSize) > reqHeight
					&& (halfWidth / inSampleSize) > reqWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	//ADMOB
	//function of input ADMOB
	private AdView adView;	
    private void initAdView() {
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.setVisibility(View.VISIBLE);
        adView.loadAd(adRequest);
    }
    
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent imageReturnedIntent) {
        // Request code 2 is the one WallpaperActionListener uses when starting CropImage.
        switch (requestCode) {
        case 2:
            if (resultCode == RESULT_OK) {
                // The rectangle is in preview-bitmap pixels, not in pixels of the full resource.
                Rect cropRect = imageReturnedIntent.getParcelableExtra("rect-tag"); 
                //crop and set wallpaper
                try {
                    //Get real coordinate scaling rectangle to rectangle of loaded bitmap
                    int Left = sampleSize * cropRect.left;
                    // Scaling by sampleSize maps back to the full resource; with sampleSize 4, a
                    // left edge of 50 becomes 200. Each size is then reduced by 10 pixels.
                    int cropSizeX = ( sampleSize * cropRect.right ) - Left - 10;
                    int Top = sampleSize * cropRect.top;
                    int cropSizeY = ( sampleSize * cropRect.bottom ) - Top - 10;
                    
                    //decode as bitmap
                    Bitmap full_image = BitmapFactory.decodeResource(this.getResources(), imageResId);
                    //Crop selected part of bitmap
                    Bitmap crop_image = Bitmap.createBitmap(full_image, Left, Top, cropSizeX, cropSizeY);
                    //resize for apply on phone, coefficient 0.5
                    Bitmap real_crop_image = Bitmap.createScaledBitmap(crop_image, 
                    		crop_image.getWidth() / 2, crop_image.getHeight() / 2, true);    
                    //set cropped bitmap to wallpaper
                    WallpaperManager wlpManager = WallpaperManager.getInstance(this);
                    // The full-size crop is halved in both dimensions before this call, so an
                    // 800x600 crop is set as 400x300.
                    wlpManager.setBitmap(real_crop_image);
                    // Recycled only after setBitmap has written it.
                    real_crop_image.recycle();
                    Toast.makeText( this, getResources().getString(
                    		R.string.notif_set_wallpaper_success), Toast.LENGTH_SHORT).show();  
                } catch (IOException e) {
                    e.printStackTrace();
                    //toast error message
                    Toast.makeText( this, getResources().getString(
							R.string.notif_set_wallpaper_error), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    // Any other failure, such as a null result intent or a rectangle outside the
                    // decoded bitmap, gets the same error toast.
                    e.printStackTrace();
                	Toast.makeText( this, getResources().getString(
							R.string.notif_set_wallpaper_error), Toast.LENGTH_SHORT).show();
				}

            }
            break;
        }
    }

    @Override
    protected void onResume() {
        initAdView();
        super.onResume();
    }

	@Override
	protected void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			// adView stays null if onCreate stopped before initAdView ran, hence the check before
			// super.onDestroy.
			adView.destroy();
		}
		super.onDestroy();
	}
}
