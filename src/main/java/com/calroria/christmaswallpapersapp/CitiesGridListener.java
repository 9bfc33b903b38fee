/*
 * Opens the grid screen with tag 2, which ThumbnailAdapter maps to its twelve-image city array;
 * the tag travels as an intent extra.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.view.View;

final class CitiesGridListener implements View.OnClickListener {

	final MainActivity mainActivity;

	CitiesGridListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(final View v) {
		
		Intent i = new Intent(mainActivity, GridActivity.class);

		i.putExtra(MainActivity.activityTagExtra, 2);
		
		mainActivity.startActivity(i);
	}
}
