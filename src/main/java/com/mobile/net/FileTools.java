/*
 * Static helpers for where the package lives on the SD card. isSDExist stores the card's root in
 * sdCardPath, and callers join it with apkPathString and apkName to build the .tmp and .apk paths.
 */
package com.mobile.net;

import android.os.Environment;

import java.io.File;

/**
 * 安装包在SD卡上的位置与文件操作
 */
public class FileTools {
	public static String sdCardPath;
	public static final String apkPathString = "/bencao/";
	public static final String apkName = "bencao";

	/**
	 * SD卡已挂载时记下其路径
	 */
	public static boolean isSDExist() {
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			sdCardPath = Environment.getExternalStorageDirectory().getPath();
			return true;
		}
		return false;
	}

	public static boolean isExists(String path) {
		return new File(path).exists();
	}

	public static void delectFile(String path) {
		new File(path).delete();
	}
}
