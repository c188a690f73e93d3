/*
 * Stand-in for the MobiSage ad SDK's full-screen poster: there is no ad server, so a request shows
 * nothing. Not the vendor's code.
 */
package com.mobisage.android;

import android.app.Activity;

public class MobiSageAdPoster {

	public MobiSageAdPoster(Activity activity, int adSize, String publisherId, String keyword,
			String slotToken) {
	}

	public void startRequestAd() {
	}

	public void setVisibility(int visibility) {
	}

	public void destoryAdView() {
	}
}
