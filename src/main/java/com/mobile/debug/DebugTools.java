/*
 * A lazily created single instance that writes messages to the Android log at verbose level, under
 * the tag the caller passes.
 */
package com.mobile.debug;

import android.util.Log;

/**
 * 调试日志输出
 */
public class DebugTools {
	private static DebugTools debugTools;

	private DebugTools() {
	}

	public static DebugTools getDebug() {
		if (debugTools == null) {
			debugTools = new DebugTools();
		}
		return debugTools;
	}

	public void debug_v(String tag, String msg) {
		Log.v(tag, msg);
	}
}
