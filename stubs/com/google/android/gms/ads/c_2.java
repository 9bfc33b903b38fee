/*
 * Stand-in for the ad service's ad request builder. No network, no real ads.
 */
package com.google.android.gms.ads;

public final class c_2 {
	/** Builds the request. */
	public b_2 a() {
		return new b_2();
	}
}
