/*
 * A lazily created single instance whose one method fetches a URL with the given request method
 * and returns the body decoded as UTF-8, or null on any status other than 200 or on any exception.
 */
package com.mobile.net;

import android.content.Context;

import com.mobile.debug.DebugTools;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP 请求
 */
public class HttpNet {
	private static HttpNet httpNet;

	private HttpNet() {
	}

	/**
	 * The context is not used, so every call, even with null, returns the same instance.
	 */
	public static HttpNet getHttpNet(Context context) {
		if (httpNet == null) {
			httpNet = new HttpNet();
		}
		return httpNet;
	}

	/**
	 * 请求地址，返回 UTF-8 内容
	 * 
	 * @return 内容，失败时为null
	 */
	public String getNetContent(String url, String method) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod(method);
			// Ten-second limits on connecting and on each read make an unreachable server end in
			// null rather than a hang.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) > 0) {
				out.write(buffer, 0, len);
			}
			is.close();
			return out.toString("UTF-8");
		} catch (Exception e) {
			DebugTools.getDebug().debug_v("HttpNet", "getNetContent " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
