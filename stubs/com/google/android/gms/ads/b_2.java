/*
 * Stand-in for the ad service's ad request: the app only hands it from the builder to the
 * banner. No network, no real ads.
 */
package com.google.android.gms.ads;

public final class b_2 {
	b_2() {
	}
}
