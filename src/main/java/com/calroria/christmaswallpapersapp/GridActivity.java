/*
 * Shows the thumbnails of one image set in a grid, chosen by the tag extra, with a banner ad
 * below; tapping a cell opens the wallpaper screen for that set and position, and onDestroy
 * releases the ad view.
 */
package com.calroria.christmaswallpapersapp;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.GridView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GridActivity extends Activity {
	/** Called when the activity is first created. */
	
 	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        setContentView(R.layout.wallpaper_grid_view);
        
        GridView gridview = findViewById(R.id.gridview);
        
        //get activity number of extra
        int Tag = getIntent().getIntExtra(MainActivity.activityTagExtra, 1);
        
        // A missing tag falls back to 1, and the adapter and click listener get the same tag so
        // the next screen rebuilds the same array.
        gridview.setAdapter(new ThumbnailAdapter(this, Tag));

        gridview.setOnItemClickListener(new GridItemClickListener(this, Tag));
        
        //ADMOB
        adView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
	}
 	
	private AdView adView;
	

	 @Override
		protected void onDestroy() {
			// Destroy the AdView.
			if (adView != null) {
			  adView.destroy();
			}
			super.onDestroy();
	}
}
