package com.calroria.christmaswallpapersapp;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.widget.Button;
import android.widget.TextView;

//about dialog
public final class AboutDialog extends Dialog {
	/**
	 * Static, so each new dialog overwrites it, and onCreate reads whichever context was stored
	 * last.
	 */
	private static Context context = null;

	public AboutDialog(final Context context) {
		super(context);
		AboutDialog.context = context;
	}

	private Button cancelButton;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		//setup dialog layout
		setContentView(R.layout.about_dialog);

		//initialize dialog's controls and set text
		final TextView info_text = findViewById(R.id.info_text);
		final StringBuilder text =
				new StringBuilder(context.getResources().getString(R.string.about_version));
		// If the package lookup fails, the version number is left out and only the prefix string
		// remains.
		try {
			text.append(context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
					.versionName);
		} catch (PackageManager.NameNotFoundException e) {
			//do nothing
		}
		text.append(" <br> ").
		append(context.getResources().getString(R.string.about_copyright));
		info_text.setText(Html.fromHtml(text.toString()));

		final TextView descriptionText = findViewById(R.id.admob_dialog_text);
		final String about_text = context.getResources().getString(R.string.about_description);
		descriptionText.setText(Html.fromHtml(about_text));
		 descriptionText.setLinkTextColor(Color.WHITE);
		 // Linkify.ALL turns web, email, phone and map text into links.
		 Linkify.addLinks(descriptionText, Linkify.ALL);
		
		cancelButton = findViewById(R.id.cancelButtonDialog);

		//listener for the cancel button
		cancelButton.setOnClickListener(new AboutDialogCancelListener(this));
	}
}
