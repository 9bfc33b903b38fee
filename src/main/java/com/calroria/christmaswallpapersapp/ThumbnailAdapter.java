/*
 * Supplies the grid's cells: the constructor picks one array of drawable ids by tag, and getView
 * hands each cell's ImageView to a ThumbnailLoadTask that decodes the image off the UI thread.
 * WallpaperActivity and WallpaperActionListener also build this adapter to read the same array by
 * index.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public final class ThumbnailAdapter extends BaseAdapter {
	
	//arrays of IDs for images
	Context context;
	/**
	 * Indexed by grid position; tag 1 holds 7 ids, tag 2 holds 12 and tag 3 holds 3.
	 */
	public Integer[] thumbnails;
	
	
	//constructor
	public ThumbnailAdapter(Context c, int tagActivity) {
		context = c;
		switch(tagActivity) {
		case 1:
			//atmo gridview
			thumbnails = new Integer[] {
					R.drawable.atmo1, R.drawable.atmo2, R.drawable.atmo3, R.drawable.atmo4,
					R.drawable.atmo5, R.drawable.atmo6, R.drawable.atmo7
			};
			break;
		case 2:
			//cities gridview
			thumbnails = new Integer[] {
					R.drawable.city1, R.drawable.city2, R.drawable.city3,
					R.drawable.city4, R.drawable.city5, R.drawable.city6, R.drawable.city7, R.drawable.city8, 
					R.drawable.city9, R.drawable.city10, R.drawable.city11, R.drawable.city12
			};
			break;
		case 3:
			//logo gridview
			thumbnails = new Integer[] {
				R.drawable.logo1, R.drawable.logo2, R.drawable.logo3
		};
			break;
		}
		
	}

	@Override
	public int getCount() {
		return thumbnails.length;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	// create a new ImageView for each item referenced by the Adapter
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		if (convertView == null) {
			// if it's not recycled, initialize some attributes
			imageView = new ImageView(context);
			// New cells are fixed at 185 by 185 pixels with 8-pixel padding and a center crop.
			imageView.setLayoutParams(new AbsListView.LayoutParams(185, 185));
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			imageView.setPadding(8, 8, 8, 8);
		} else {
			// A recycled cell keeps its settings and gets a fresh load task for its new position.
			imageView = (ImageView) convertView;
		}

		loadTask = new ThumbnailLoadTask(this, context, imageView, position);

		loadTask.execute();

		return imageView;
	}
	
    /**
     * Holds only the task started by the latest getView call.
     */
    private ThumbnailLoadTask loadTask;

}
