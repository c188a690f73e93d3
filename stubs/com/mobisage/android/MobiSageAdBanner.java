/*
 * Stand-in for the MobiSage ad SDK's banner: only the member the app calls.
 * Not the vendor's code.
 */
package com.mobisage.android;

public class MobiSageAdBanner {

	public void destoryAdView() {
	}
}
