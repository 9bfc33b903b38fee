/*
 * Opens the about dialog when its view is clicked and hides the dialog's title bar; the feature is
 * requested before show() builds the dialog's content.
 */
package com.calroria.christmaswallpapersapp;

import android.view.View;
import android.view.Window;

final class AboutClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	AboutClickListener(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(View v) {
		AboutDialog dialog = new AboutDialog(mainActivity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setTitle(R.string.button5_main_menu);
		dialog.show();
	}
}
