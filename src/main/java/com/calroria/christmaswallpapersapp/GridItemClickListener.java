/*
 * Opens the wallpaper screen for a tapped cell, passing the cell position as the "id" extra and
 * forwarding the grid's tag, so WallpaperActivity can index the same thumbnail array.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Listener for the grid items.  This opens the selected wallpaper.
 */
final class GridItemClickListener implements AdapterView.OnItemClickListener {

	final GridActivity gridActivity;
	final int activityActiveTag;

	GridItemClickListener(final GridActivity gridActivity, final int activityTag) {
		this.gridActivity = gridActivity;
		activityActiveTag = activityTag;
	}

	@Override
	public final void onItemClick(AdapterView<?> adpterView, View view,
			int position, long id) {
		Intent intent = new Intent(gridActivity.getApplicationContext(), WallpaperActivity.class);
		// Position counts from 0 and indexes ThumbnailAdapter.thumbnails directly.
		intent.putExtra("id", position);
		intent.putExtra(MainActivity.activityTagExtra, activityActiveTag);
		gridActivity.startActivity(intent);
	}
}
