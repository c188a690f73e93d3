/*
 * A plain holder for the version and url text that PullXml, in the same package, sets directly.
 */
package com.mobile.xml;

/**
 * 服务器上最新版本的信息
 */
public class VersionData {
	String version;
	String url;

	public String getVersion() {
		return version;
	}

	public String getUrl() {
		return url;
	}
}
