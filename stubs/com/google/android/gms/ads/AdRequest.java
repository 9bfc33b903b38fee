/*
 * Stand-in for the ad service's ad request and its builder: the app only hands the request from
 * the builder to the banner. No network, no real ads.
 */
package com.google.android.gms.ads;

public final class AdRequest {
	AdRequest() {
	}

	public static final class Builder {
		/** Builds the request. */
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
