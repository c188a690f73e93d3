/*
 * Stand-in for the AdView ad SDK's banner: an empty view where the banner would be.
 * Not the vendor's code.
 */
package com.kyview;

import android.app.Activity;
import android.view.View;

public class AdViewLayout extends View {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}
}
