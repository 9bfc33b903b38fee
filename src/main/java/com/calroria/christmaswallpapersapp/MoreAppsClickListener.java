/*
 * Click handler that opens the developer's page in the store. It tries the market URI and then the
 * web URL through MainActivity.tryStartActivity, stopping at the first that returns true. The
 * handler needs only a MainActivity, which starts the intents and is the context for the toast.
 */
package com.calroria.christmaswallpapersapp;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

final class MoreAppsClickListener implements View.OnClickListener {

	final MainActivity mainActivity;

	MoreAppsClickListener(final MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}

	@Override
	public void onClick(final View arg0) {
		final Intent intent = new Intent(Intent.ACTION_VIEW);
		// The store app's market scheme is tried first.
		intent.setData(Uri.parse("market://developer?id=Example+Developer"));

		if (mainActivity.tryStartActivity(intent))
			return;

		// The same intent is reused with a web URL when no app handles the market scheme; the
		// toast below is shown only if both fail.
		intent.setData(Uri
				.parse("https://play.google.com/store/apps/developer?id=Example+Developer"));
		if (mainActivity.tryStartActivity(intent))
			return;

		// Toast, if Market unavailable
		Toast.makeText(mainActivity, R.string.errorStringMarket,
				Toast.LENGTH_SHORT).show();
	}
}
