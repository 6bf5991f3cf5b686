// Stand-in for the second ad service (ad services are not rebuilt here): it logs each request
// to show an ad and shows none.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd: no ad service, nothing shown");
	}
}
