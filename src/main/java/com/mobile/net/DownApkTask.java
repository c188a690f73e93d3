/*
 * Runs as an AsyncTask. doInBackground streams the response body into tmpPath in 4 KB chunks and
 * publishes a whole percent after each chunk, onProgressUpdate moves the supplied dialog's bar,
 * and onPostExecute dismisses that dialog on the main thread. Any exception deletes the partial
 * file and returns null, so the dialog closes and nothing is started.
 */
package com.mobile.net;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;

import com.mobile.debug.DebugTools;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载安装包到 .tmp 文件，完成后改名为 .apk 并打开安装界面
 */
public class DownApkTask extends AsyncTask<Void, Integer, File> {
	private Context context;
	private String url;
	private String tmpPath;
	private ProgressDialog progressDialog;

	public DownApkTask(Context context, String url, String tmpPath,
			ProgressDialog progressDialog) {
		this.context = context;
		this.url = url;
		this.tmpPath = tmpPath;
		this.progressDialog = progressDialog;
	}

	@Override
	protected File doInBackground(Void... params) {
		File tmp = new File(tmpPath);
		HttpURLConnection conn = null;
		try {
			// Creates any missing parent folders first, because FileOutputStream cannot create
			// them.
			tmp.getParentFile().mkdirs();
			conn = (HttpURLConnection) new URL(url).openConnection();
			// This is -1 when the server sends no length, and then no progress is published at
			// all.
			int total = conn.getContentLength();
			InputStream is = conn.getInputStream();
			FileOutputStream out = new FileOutputStream(tmp);
			byte[] buffer = new byte[4096];
			int len, done = 0;
			while ((len = is.read(buffer)) > 0) {
				out.write(buffer, 0, len);
				done += len;
				if (total > 0) {
					// Gives an integer percent of the bytes so far; for example, 2048 of 4096
					// bytes gives 50.
					publishProgress(done * 100 / total);
				}
			}
			out.close();
			is.close();
			// Replaces everything after the last dot, so .../bencao.tmp becomes .../bencao.apk. A
			// path with no dot throws here, and the catch then returns null.
			File apk = new File(tmpPath.substring(0, tmpPath.lastIndexOf('.')) + ".apk");
			return tmp.renameTo(apk) ? apk : null;
		} catch (Exception e) {
			DebugTools.getDebug().debug_v("DownApkTask", "download " + e);
			tmp.delete();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		progressDialog.setProgress(values[0]);
	}

	@Override
	protected void onPostExecute(File apk) {
		progressDialog.dismiss();
		if (apk != null) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(apk),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
}
