/*
 * Stand-in for the Domob ad SDK's interstitial ad: there is no ad server, so a load never makes an
 * ad ready and nothing is shown. Not the vendor's code.
 */
package cn.domob.android.ads;

import android.app.Activity;

public class DomobInterstitialAd {

	public DomobInterstitialAd(Activity activity, String publisherId, String placementId,
			String size) {
	}

	public void setInterstitialAdListener(DomobInterstitialAdListener listener) {
	}

	public void loadInterstitialAd() {
	}

	public boolean isInterstitialAdReady() {
		return false;
	}

	public void showInterstitialAd(Activity activity) {
	}
}
