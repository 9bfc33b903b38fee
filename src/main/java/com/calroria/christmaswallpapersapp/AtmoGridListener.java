/*
 * Opens the grid screen with tag 1, which ThumbnailAdapter maps to its seven-image atmo array,
 * sent under MainActivity.activityTagExtra.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.view.View;

final class AtmoGridListener implements View.OnClickListener {

	final MainActivity mainActivity;

	AtmoGridListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		
		Intent i = new Intent(mainActivity, GridActivity.class);

		i.putExtra(MainActivity.activityTagExtra, 1);

		mainActivity.startActivity(i);
	}
}
