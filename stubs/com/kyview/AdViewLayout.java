/*
 * Stand-in for the AdView ad SDK's banner: an empty layout where the banner would be.
 * Not the vendor's code.
 */
package com.kyview;

import android.app.Activity;
import android.widget.LinearLayout;

public class AdViewLayout extends LinearLayout {

	public AdViewLayout(Activity activity, String key) {
		super(activity);
	}
}
