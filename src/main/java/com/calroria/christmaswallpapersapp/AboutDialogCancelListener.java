package com.calroria.christmaswallpapersapp;

import android.view.View;

/**
 * Listener for the cancel button on the about dialog.  This just dismisses the dialog.
 */
final class AboutDialogCancelListener implements View.OnClickListener {

	final AboutDialog dialog;

	AboutDialogCancelListener(final AboutDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(final View v) {
		// dismiss() alone does not fire an OnCancelListener.
		dialog.dismiss();
	}
	
}
