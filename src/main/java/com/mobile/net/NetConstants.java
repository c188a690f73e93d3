package com.mobile.net;

/**
 * 网络地址
 */
public class NetConstants {
	/**
	 * 版本信息地址：本机的更新服务器（stubs/update-server），可改为其他地址
	 */
	public static String bencaoVersionURL = "http://127.0.0.1:8000/version.xml";
}
