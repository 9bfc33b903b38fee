/*
 * Click handler that opens this app's own store listing. It tries the market scheme first, then
 * the store's web page, both through MainActivity.tryStartActivity, and shows a short error toast
 * only when neither is started. One Intent is reused, and only its data URI changes between the
 * tries.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class AppRateClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	AppRateClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(final View arg0) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// The store app's market scheme is tried first, on this app's own page.
		intent.setData(Uri.parse("market://details?id=" + mainActivity.getPackageName()));

		// A true result from tryStartActivity ends the handler; false falls through to the next
		// URI.
		if (mainActivity.tryStartActivity(intent))
			return;

		// Then the store's web page of this app.
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
				+ mainActivity.getPackageName()));
		if (mainActivity.tryStartActivity(intent))
			return;

		// Toast, if Market unavailable
		Toast.makeText(mainActivity, R.string.errorStringMarket,
				Toast.LENGTH_SHORT).show();
	}
}
