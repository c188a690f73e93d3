/*
 * Builds and shows a horizontal progress bar from 0 to 100 that cannot be cancelled, and keeps it
 * in a static field that each call overwrites.
 */
package com.mobile.net;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 下载进度框
 */
public class Progress {
	public static ProgressDialog progressDialog;

	public static void showDownPro(Context context) {
		progressDialog = new ProgressDialog(context);
		progressDialog.setTitle("正在下载新版本");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMax(100);
		progressDialog.setCancelable(false);
		progressDialog.show();
	}
}
