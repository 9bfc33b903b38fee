/*
 * Stand-in for the ad service's banner view. It uses no network and shows no real ad: loading
 * shows a plain placeholder banner, destroying takes it away.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Extends TextView in this stub, unlike the library, whose AdView is a ViewGroup; the tests read
 * its text.
 */
public class AdView extends TextView {

	public AdView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/** Loads a banner for the request: here, the placeholder. */
	public void loadAd(final AdRequest request) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.DKGRAY);
	}

	/** Destroys the banner. */
	public void destroy() {
		setText(null);
		setBackground(null);
	}
}
