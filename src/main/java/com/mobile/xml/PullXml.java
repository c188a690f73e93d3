/*
 * A lazily created single instance that pull-parses a version document and leaves the result in
 * mVersionData for the caller to read after parseXml_VersionData returns. The text of each version
 * or url element is trimmed and stored wherever that element sits, and a later duplicate
 * overwrites an earlier one.
 */
package com.mobile.xml;

import android.util.Xml;

import com.mobile.debug.DebugTools;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;

/**
 * 用 Pull 方式解析版本信息，如 &lt;update&gt;&lt;version&gt;2&lt;/version&gt;&lt;url&gt;...&lt;/url&gt;&lt;/update&gt;
 */
public class PullXml {
	private static PullXml pullXml;
	/**
	 * 最近一次解析的结果，内容为空或解析失败时为null
	 */
	public VersionData mVersionData;

	private PullXml() {
	}

	public static PullXml getPullXml() {
		if (pullXml == null) {
			pullXml = new PullXml();
		}
		return pullXml;
	}

	public void parseXml_VersionData(String xml) {
		// Cleared first, so that a null input or a failed parse never leaves the previous result
		// behind.
		mVersionData = null;
		if (xml == null) {
			return;
		}
		try {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(new StringReader(xml));
			VersionData data = new VersionData();
			for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
				if (type == XmlPullParser.START_TAG) {
					if ("version".equals(parser.getName())) {
						data.version = parser.nextText().trim();
					} else if ("url".equals(parser.getName())) {
						data.url = parser.nextText().trim();
					}
				}
			}
			// Both elements are required; with only one of them, the result stays null.
			if (data.version != null && data.url != null) {
				mVersionData = data;
			}
		} catch (Exception e) {
			DebugTools.getDebug().debug_v("PullXml", "parseXml_VersionData " + e);
		}
	}
}
