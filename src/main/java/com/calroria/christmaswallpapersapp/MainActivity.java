/*
 * Builds the start screen: three buttons open the image grid with tags 1, 2 and 3, and the other
 * three get AboutClickListener, AppRateClickListener and MoreAppsClickListener. On the first
 * launch it also shows the about dialog and records that in shared preferences, then loads a
 * banner ad that onDestroy releases.
 */
package com.calroria.christmaswallpapersapp;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity {
	/**
	 * Intent extra key for the image-set tag, shared by the menu listeners, GridActivity,
	 * GridItemClickListener and WallpaperActivity.
	 */
	public static String activityTagExtra = "TAG_OF_ACTIVITY";

    /**
     * Returns false instead of throwing when no installed activity can handle the intent.
     */
    final boolean tryStartActivity(Intent aIntent) {
        try {
            startActivity(aIntent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the window rejects the feature request.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		
		//initialize view objects
		buttonAtmo = findViewById(R.id.buttonAtmo);
		buttonCities = findViewById(R.id.buttonCities);
		buttonLogo = findViewById(R.id.buttonLogo);
		buttonAbout = findViewById(R.id.buttonAbout2);
		buttonRate = findViewById(R.id.buttonRate);
		buttonAnother = findViewById(R.id.buttonAnother);

		//create a listeners for buttons
		buttonAtmo.setOnClickListener(new AtmoGridListener(this));
		buttonCities.setOnClickListener(new CitiesGridListener(this));
		buttonLogo.setOnClickListener(new LogoGridListener(this));
		buttonAbout.setOnClickListener(new AboutClickListener(this));
		buttonRate.setOnClickListener(new AppRateClickListener(this));
		buttonAnother.setOnClickListener(new MoreAppsClickListener(this));
		
		//check whether this is the first run
		 SharedPreferences preferences = getSharedPreferences("PREFERENCE",MODE_PRIVATE);
		   // A missing key reads as true, so a fresh install counts as the first run.
		   boolean isFirstRun = preferences.getBoolean("firstrun", true);
		   if (isFirstRun)
		   {
			//show on first run about dialog
			   AboutDialog dialog = new AboutDialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setTitle(R.string.button5_main_menu);
				dialog.show();
		    // commit() writes synchronously, so the flag is stored before onCreate continues and
		    // the dialog does not appear on later launches.
		    getSharedPreferences("PREFERENCE", MODE_PRIVATE).edit().
		     putBoolean("firstrun", false).commit();
		   }
		   
		   //ADMOB
		   adView = findViewById(R.id.adView);
		 AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
	}
	
	private Button buttonAtmo;
	private Button buttonCities;
	private Button buttonLogo;
	private Button buttonAbout;
	private Button buttonRate;
	private Button buttonAnother;
	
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
