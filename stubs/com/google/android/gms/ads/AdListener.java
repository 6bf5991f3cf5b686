// Stand-in for the ad service's AdListener (ad services are not rebuilt here): no ad is ever
// shown, so its callbacks are never called.
package com.google.android.gms.ads;

public abstract class AdListener {

	public void onAdClosed() {
	}
}
