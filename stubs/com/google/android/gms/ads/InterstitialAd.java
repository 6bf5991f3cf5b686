// Stand-in for the ad service's full-screen ad (ad services are not rebuilt here): it logs each
// load request and never loads an ad, so isLoaded() is always false.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		Log.i("InterstitialAd", "loadAd: no ad service, nothing loads");
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
