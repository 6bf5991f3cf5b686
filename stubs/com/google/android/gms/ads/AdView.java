// Stand-in for the ad service's banner view (ad services are not rebuilt here): it takes its
// place in a layout, logs each load request and never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void loadAd(AdRequest request) {
		Log.i("AdView", "loadAd: no ad service, nothing loads");
	}
}
