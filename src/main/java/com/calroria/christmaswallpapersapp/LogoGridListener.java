/*
 * Opens the grid screen with tag 3, which ThumbnailAdapter maps to its three-image logo array,
 * sent under MainActivity.activityTagExtra.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.view.View;

final class LogoGridListener implements View.OnClickListener {

	final MainActivity mainActivity;

	LogoGridListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		
		Intent i = new Intent(mainActivity, GridActivity.class);

		i.putExtra(MainActivity.activityTagExtra, 3);
		
		mainActivity.startActivity(i);
	
	}
}
