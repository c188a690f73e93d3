/*
 * Stand-in for the Domob ad SDK's interstitial listener: the callbacks the app implements.
 * Not the vendor's code.
 */
package cn.domob.android.ads;

public interface DomobInterstitialAdListener {

	void onInterstitialAdReady();

	void onLandingPageOpen();

	void onLandingPageClose();

	void onInterstitialAdPresent();

	void onInterstitialAdDismiss();

	void onInterstitialAdFailed(DomobAdManager.ErrorCode errorCode);

	void onInterstitialAdLeaveApplication();

	void onInterstitialAdClicked(DomobInterstitialAd ad);
}
