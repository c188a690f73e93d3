/*
 * Tools is a lazily created singleton of Android helpers that share state through static fields in
 * MyData and FileTools. getHealthContent reads two asset files, decrypts the second with the inner
 * StringUtils DES helper, and slices the text into per-section string arrays stored in MyData.
 * update either installs a newer package already on the SD card or fetches version data over the
 * network, and on Wi-Fi it offers a download through showAlertInfo. Other methods start
 * activities, report the network type, show exit and help dialogs, and create ad views whose
 * instances are kept in fields so that delectAd and showInterstitialAD can act on them later.
 */
package com.evberio.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import cn.domob.android.ads.DomobAdManager;
import cn.domob.android.ads.DomobInterstitialAd;
import cn.domob.android.ads.DomobInterstitialAdListener;

import com.kyview.AdViewLayout;
import com.mobile.debug.DebugTools;
import com.mobile.net.DownApkTask;
import com.mobile.net.FileTools;
import com.mobile.net.HttpNet;
import com.mobile.net.NetConstants;
import com.mobile.xml.PullXml;
import com.mobile.xml.VersionData;
import com.mobisage.android.MobiSageAdBanner;
import com.mobisage.android.MobiSageAdPoster;
import com.evberio.data.MyData;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class Tools {
	/**
	 * The single shared instance, created by the first getTools call; it is public and non-final,
	 * so any code can also assign it.
	 */
	public static Tools tools;

	private Tools() {
	}

	public static final String TAG = "Tools";

	/**
	 * Every call after the first returns the same object, so ad fields such as mInterstitialAd
	 * persist across callers.
	 */
	public static Tools getTools() {
		if (tools == null) {
			tools = new Tools();
		}
		return tools;
	}

	/**
	 * 从资源文件读取关于信息，并解密解析本草内容
	 * 
	 * @param context
	 */
	public void getHealthContent(Context context) {
		// Declared outside the try block so that the finally block can close it.
		InputStream isBencao = null;
		try {
			isBencao = context.getAssets().open("content.dat");
			int len = -1;
			// about.dat is read in chunks of up to 512 bytes, each copied into byteAbout at the
			// running offset; the array is sized from available(), so the loop relies on that
			// value covering the whole file.
			InputStream isAbout = context.getAssets().open("about.dat");
			byte[] byteAbout = new byte[isAbout.available()];
			byte[] bytetmp = new byte[512];
			int offset = 0;
			while ((len = isAbout.read(bytetmp)) > 0) {
				System.arraycopy(bytetmp, 0, byteAbout, offset, len);
				offset += len;
			}
			isAbout.close();
			MyData.about = new String(byteAbout, "UTF-8");
			MyData.about = MyData.about.replace("\r\n", "\n");
			// Entries in the about text are separated by '&', and replaceFirst removes the first
			// newline in each. For example, "A&\nB" splits into "A" and "\nB", which become "A"
			// and "B".
			MyData.abouts = MyData.about.split("&");
			for (int i = 0; i < MyData.abouts.length; i++) {
				MyData.abouts[i] = MyData.abouts[i].replaceFirst("\n", "");
			}
			byteAbout = null;
			bytetmp = null;
			byte[] byteBencao = new byte[isBencao.available()];
			byte[] buffer = new byte[1024];
			int index = 0;
			// The same chunked copy as above, with 1024-byte reads, gathers the whole encrypted
			// content file into byteBencao.
			while ((len = isBencao.read(buffer)) > 0) {
				System.arraycopy(buffer, 0, byteBencao, index, len);
				index += len;
			}
			StringUtils stringUtil = new StringUtils();
			// decrypt returns null on any failure, and new String on null throws. The outer catch
			// then stops parsing, and every MyData section not yet assigned keeps its previous
			// value.
			byteBencao = stringUtil.decrypt(byteBencao, StringUtils.PASSWORD_CRYPT_KEY.getBytes());
			String bencao = new String(byteBencao, "UTF-8");
			bencao = bencao.replace("\r\n", "\n");
			// The introduction is the text between its header and the first section header, and +9
			// skips the nine characters of "《本草纲目》简介：". If either marker is absent, indexOf gives
			// -1 and substring throws, so no later section is parsed.
			MyData.bencao_jianjie = bencao.substring(bencao.indexOf("《本草纲目》简介：") + 9,
					bencao.indexOf("草部（一）：")).trim();

			// Each section runs from its own header to the next one, and +6 skips the six
			// characters of "草部（一）：". Entries are split on '@', and each entry's name is the text
			// before its first '&'. For example, "A&x@B&y" gives caobu1s {"A&x", "B&y"} and caobu1
			// {"A", "B"}.
			MyData.bencao_caobu1s = bencao.substring(
					bencao.indexOf("草部（一）：") + 6, bencao.indexOf("草部（二）：")).trim()
					.split("@");
			// The names array is parallel to the entries array, so the name at index i comes from
			// the full entry at the same index. An entry without '&' makes substring throw and
			// ends all parsing.
			MyData.bencao_caobu1 = new String[MyData.bencao_caobu1s.length];
			for (int i = 0; i < MyData.bencao_caobu1s.length; i++) {
				MyData.bencao_caobu1[i] = MyData.bencao_caobu1s[i].substring(0,
						MyData.bencao_caobu1s[i].indexOf("&"));
			}

			MyData.bencao_caobu2s = bencao.substring(bencao.indexOf("草部（二）：") + 6,
					bencao.indexOf("草部（三）：")).trim().split("@");
			MyData.bencao_caobu2 = new String[MyData.bencao_caobu2s.length];
			for (int i = 0; i < MyData.bencao_caobu2s.length; i++) {
				MyData.bencao_caobu2[i] = MyData.bencao_caobu2s[i].substring(0,
						MyData.bencao_caobu2s[i].indexOf("&"));
			}

			MyData.bencao_caobu3s = bencao.substring(
					bencao.indexOf("草部（三）：") + 6, bencao.indexOf("木部：")).trim()
					.split("@");
			MyData.bencao_caobu3 = new String[MyData.bencao_caobu3s.length];
			for (int i = 0; i < MyData.bencao_caobu3s.length; i++) {
				MyData.bencao_caobu3[i] = MyData.bencao_caobu3s[i].substring(0,
						MyData.bencao_caobu3s[i].indexOf("&"));
			}

			// Single-character section headers such as "木部：" are three characters long, hence +3.
			// Because each section ends at the next header, the headers must appear in the file in
			// exactly this order.
			MyData.bencao_mubus = bencao.substring(bencao.indexOf("木部：") + 3,
					bencao.indexOf("土部：")).trim().split("@");
			MyData.bencao_mubu = new String[MyData.bencao_mubus.length];
			for (int i = 0; i < MyData.bencao_mubus.length; i++) {
				MyData.bencao_mubu[i] = MyData.bencao_mubus[i].substring(0,
						MyData.bencao_mubus[i].indexOf("&"));
			}

			MyData.bencao_tubus = bencao.substring(bencao.indexOf("土部：") + 3,
					bencao.indexOf("火部：")).trim().split("@");
			MyData.bencao_tubu = new String[MyData.bencao_tubus.length];
			for (int i = 0; i < MyData.bencao_tubus.length; i++) {
				MyData.bencao_tubu[i] = MyData.bencao_tubus[i].substring(0,
						MyData.bencao_tubus[i].indexOf("&"));
			}

			MyData.bencao_huobus = bencao.substring(bencao.indexOf("火部：") + 3,
					bencao.indexOf("谷部：")).trim().split("@");
			MyData.bencao_huobu = new String[MyData.bencao_huobus.length];
			for (int i = 0; i < MyData.bencao_huobus.length; i++) {
				MyData.bencao_huobu[i] = MyData.bencao_huobus[i].substring(0,
						MyData.bencao_huobus[i].indexOf("&"));
			}

			MyData.bencao_gubus = bencao.substring(bencao.indexOf("谷部：") + 3,
					bencao.indexOf("果部：")).trim().split("@");
			MyData.bencao_gubu = new String[MyData.bencao_gubus.length];
			for (int i = 0; i < MyData.bencao_gubus.length; i++) {
				MyData.bencao_gubu[i] = MyData.bencao_gubus[i].substring(0,
						MyData.bencao_gubus[i].indexOf("&"));
			}

			MyData.bencao_guobus = bencao.substring(bencao.indexOf("果部：") + 3,
					bencao.indexOf("鳞部：")).trim().split("@");
			MyData.bencao_guobu = new String[MyData.bencao_guobus.length];
			for (int i = 0; i < MyData.bencao_guobus.length; i++) {
				MyData.bencao_guobu[i] = MyData.bencao_guobus[i].substring(0,
						MyData.bencao_guobus[i].indexOf("&"));
			}

			MyData.bencao_linbus = bencao.substring(bencao.indexOf("鳞部：") + 3,
					bencao.indexOf("兽部：")).trim().split("@");
			MyData.bencao_linbu = new String[MyData.bencao_linbus.length];
			for (int i = 0; i < MyData.bencao_linbus.length; i++) {
				MyData.bencao_linbu[i] = MyData.bencao_linbus[i].substring(0,
						MyData.bencao_linbus[i].indexOf("&"));
			}

			MyData.bencao_shoubus = bencao.substring(bencao.indexOf("兽部：") + 3,
					bencao.indexOf("禽部：")).trim().split("@");
			MyData.bencao_shoubu = new String[MyData.bencao_shoubus.length];
			for (int i = 0; i < MyData.bencao_shoubus.length; i++) {
				MyData.bencao_shoubu[i] = MyData.bencao_shoubus[i].substring(0,
						MyData.bencao_shoubus[i].indexOf("&"));
			}

			MyData.bencao_qinbus = bencao.substring(bencao.indexOf("禽部：") + 3,
					bencao.indexOf("虫部：")).trim().split("@");
			MyData.bencao_qinbu = new String[MyData.bencao_qinbus.length];
			for (int i = 0; i < MyData.bencao_qinbus.length; i++) {
				MyData.bencao_qinbu[i] = MyData.bencao_qinbus[i].substring(0,
						MyData.bencao_qinbus[i].indexOf("&"));
			}

			MyData.bencao_chongbus = bencao.substring(bencao.indexOf("虫部：") + 3,
					bencao.indexOf("介部：")).trim().split("@");
			MyData.bencao_chongbu = new String[MyData.bencao_chongbus.length];
			for (int i = 0; i < MyData.bencao_chongbus.length; i++) {
				MyData.bencao_chongbu[i] = MyData.bencao_chongbus[i].substring(
						0, MyData.bencao_chongbus[i].indexOf("&"));
			}

			MyData.bencao_jiebus = bencao.substring(bencao.indexOf("介部：") + 3,
					bencao.indexOf("菜部：")).trim().split("@");
			MyData.bencao_jiebu = new String[MyData.bencao_jiebus.length];
			for (int i = 0; i < MyData.bencao_jiebus.length; i++) {
				MyData.bencao_jiebu[i] = MyData.bencao_jiebus[i].substring(0,
						MyData.bencao_jiebus[i].indexOf("&"));
			}

			MyData.bencao_caibus = bencao.substring(bencao.indexOf("菜部：") + 3,
					bencao.indexOf("水部：")).trim().split("@");
			MyData.bencao_caibu = new String[MyData.bencao_caibus.length];
			for (int i = 0; i < MyData.bencao_caibus.length; i++) {
				MyData.bencao_caibu[i] = MyData.bencao_caibus[i].substring(0,
						MyData.bencao_caibus[i].indexOf("&"));
			}

			MyData.bencao_shuibus = bencao.substring(bencao.indexOf("水部：") + 3,
					bencao.indexOf("人部：")).trim().split("@");
			MyData.bencao_shuibu = new String[MyData.bencao_shuibus.length];
			for (int i = 0; i < MyData.bencao_shuibus.length; i++) {
				MyData.bencao_shuibu[i] = MyData.bencao_shuibus[i].substring(0,
						MyData.bencao_shuibus[i].indexOf("&"));
			}

			MyData.bencao_renbus = bencao.substring(bencao.indexOf("人部：") + 3,
					bencao.indexOf("金石部：")).trim().split("@");
			MyData.bencao_renbu = new String[MyData.bencao_renbus.length];
			for (int i = 0; i < MyData.bencao_renbus.length; i++) {
				MyData.bencao_renbu[i] = MyData.bencao_renbus[i].substring(0,
						MyData.bencao_renbus[i].indexOf("&"));
			}

			// The last section has no following header and runs to the end of the text; +4 skips
			// the four characters of "金石部：".
			MyData.bencao_jinshibus = bencao.substring(bencao.indexOf("金石部：") + 4)
					.trim().split("@");
			MyData.bencao_jinshibu = new String[MyData.bencao_jinshibus.length];
			for (int i = 0; i < MyData.bencao_jinshibus.length; i++) {
				MyData.bencao_jinshibu[i] = MyData.bencao_jinshibus[i]
						.substring(0, MyData.bencao_jinshibus[i].indexOf("&"));
			}
			
		} catch (Exception e) {
			// A failure in reading, decrypting or slicing lands here; MyData fields assigned
			// before the failure keep their new values.
			e.printStackTrace();
		} finally {
			try {
				isBencao.close();
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * A DES decryption helper used only by getHealthContent, which creates a fresh instance for
	 * each call; as an inner class it needs an enclosing Tools instance.
	 */
	class StringUtils {

		// 定义加密算法，有DES、DESede(即3DES)、Blowfish
		private static final String DES = "DES";
		/**
		 * 加密密钥
		 */
		public static final String PASSWORD_CRYPT_KEY = "bCgM1518";

		/**
		 * 解密
		 * 
		 * @param src
		 *            byte[]
		 * @param password
		 *            byte[]
		 * @return byte[]，失败时为null
		 */
		public byte[] decrypt(byte[] src, byte[] password) {
			// result stays null if any step below throws, so callers receive null instead of an
			// exception.
			byte[] result = null;
			try {
				// DES算法要求有一个可信任的随机数源
				SecureRandom sr = new SecureRandom();

				// 从原始密匙数据创建DESKeySpec对象
				DESKeySpec dks = new DESKeySpec(password);

				// 创建一个密匙工厂，然后用它把DESKeySpec转换成一个SecretKey对象
				SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(DES);
				// DESKeySpec takes the first 8 bytes of password and throws if there are fewer.
				// The transformation "DES" leaves the mode and padding to the provider defaults,
				// so the content file has to match those defaults to decrypt.
				SecretKey securekey = keyFactory.generateSecret(dks);

				// Cipher对象实际完成解密操作
				Cipher cipher = Cipher.getInstance(DES);

				// 用密匙初始化Cipher对象
				cipher.init(Cipher.DECRYPT_MODE, securekey, sr);

				// 正式执行解密操作
				result = cipher.doFinal(src);
			} catch (Exception e) {
				// The exception is otherwise discarded; the only sign of failure is the null
				// result.
				e.getMessage();
			}
			return result;
		}
	}

	/**
	 * 通过Intent启动有Intent参数的新Activity
	 * 
	 * @param context
	 * @param cls
	 * @param bundle
	 */
	public void goToUI(Context context, Class<?> cls, Bundle bundle) {
		// A null bundle just starts cls with no extras.
		Intent intent = new Intent(context, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		context.startActivity(intent);
	}

	/**
	 * 判断网络类型
	 * 
	 * @param ctx
	 * @return 1:移动网络 2:WiFi 0:其他类型 -1:无可用网络
	 */
	public byte checkNetworkType(Context ctx) {
		// Starts at -1, so both a missing ConnectivityManager and no active network return -1. Any
		// active type other than mobile or Wi-Fi, such as Ethernet, returns 0.
		byte ret = -1;

		ConnectivityManager connMgr = (ConnectivityManager) ctx
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (null == connMgr) {
			Log.e(Tools.TAG, "");
			ret = -1;
		} else {
			NetworkInfo netInfo = connMgr.getActiveNetworkInfo();
			if (null == netInfo) {
				Log.e(Tools.TAG, "");
				ret = -1;
			} else {
				if (netInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
					ret = 1;
				} else {
					if (netInfo.getType() == ConnectivityManager.TYPE_WIFI) {
						ret = 2;
					} else {
						ret = 0;
					}
				}
			}
		}

		return ret;
	}

	/**
	 * 退出时，显示是否退出对话框
	 * 
	 * @param context
	 */
	public void exit(Context context) {
		// The negative button only closes the dialog. The positive one closes it and then calls
		// ActivityTools' clear, which is the only exit step this method takes.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage("你确定要退出程序吗？");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				ActivityTools.getActivityTools().clear();
			}
		});
		builder.show();
	}

	/**
	 * 点击"帮助"时显示对话框信息
	 * 
	 * @param context
	 */
	public void help(Context context) {
		// A fixed informational message with a single button that only dismisses it.
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("");
		builder.setMessage("《本草纲目》是明朝医学家李时珍30余年心血的结晶。"
				+ "全书共有190多万字，记载了1892种药物，分成60类。其中374种是李时珍新增加的药物。绘图1100多幅，并附有11000多个药方。"
				+ "它是几千年来祖国药物学的总结。这本药典，不论从它严密的科学分类，或是从它包含药物的数目之多和流畅生动的文笔来看，"
				+ "都远远超过古代任何一部本草著作。");
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}

	/**
	 * 获取应用版本信息
	 * 
	 * @return
	 */
	public int getVersion(Context context) {
		// 首先取得包的管理器
		PackageManager pckMan = context.getPackageManager();

		// Stays 0 if the package lookup fails, so update treats the installed version as lower
		// than any real versionCode.
		int versionCode = 0;
		try {
			// 获得包名所对应的应用程序包的详细信息
			PackageInfo packageInfo = pckMan.getPackageInfo(
					context.getPackageName(), 0);

			// 获取当前应用的版本号
			versionCode = packageInfo.versionCode;
			DebugTools.getDebug().debug_v(TAG, "soft version=" + versionCode);
		} catch (PackageManager.NameNotFoundException e) {
			DebugTools.getDebug().debug_v(TAG, "getVersionCode 获取版本信息异常");
		}

		return versionCode;
	}

	/**
	 * 确定手机当前联网方式为WiFi
	 * 
	 * @param context
	 * @return
	 */
	public boolean isWifi(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Returns true only when there is an active network and its type is Wi-Fi; no active
		// network gives false.
		NetworkInfo networkINfo = cm.getActiveNetworkInfo();
		if (networkINfo != null
				&& networkINfo.getType() == ConnectivityManager.TYPE_WIFI) {
			return true;
		}

		return false;
	}

	/**
	 * 弹出提示框
	 * 
	 * @param context
	 * @param title
	 * @param message
	 * @param result
	 */
	public void showAlertInfo(final Context context, String title,
			String message, final VersionData result) {
		// The dialog's only button cancels it, and cancelling fires the onCancel listener below,
		// which starts the download. Because the dialog is cancelable, closing it with Back also
		// cancels it and so also starts the download.
		try {
			AlertDialog.Builder builderNetNote = new AlertDialog.Builder(
					context);
			builderNetNote.setCancelable(true);
			builderNetNote.setTitle(title);
			builderNetNote.setMessage(message);
			builderNetNote.setNegativeButton("下载更新",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							// cancel() is the call that triggers onCancel; dismiss() follows it on
							// the same dialog.
							dialog.cancel();
							dialog.dismiss();
						}
					});
			builderNetNote
					.setOnCancelListener(new DialogInterface.OnCancelListener() {
						public void onCancel(DialogInterface dialog) {
							// onPreExecute runs on the UI thread and shows the progress dialog
							// first; doInBackground then starts a DownApkTask that is handed that
							// same dialog.
							new AsyncTask<Void, Integer, Void>() {
								@Override
								protected void onPreExecute() {
									com.mobile.net.Progress.showDownPro(context);
								}

								@Override
								protected Void doInBackground(Void... params) {
									// The old .apk is deleted before downloading so that update
									// does not find and install a previous package. The new
									// download is written to the .tmp path with the same base
									// name.
									FileTools.delectFile(FileTools.sdCardPath
											+ FileTools.apkPathString
											+ FileTools.apkName + ".apk");
									new DownApkTask(
											context,
											result.getUrl(),
											FileTools.sdCardPath
													+ FileTools.apkPathString
													+ FileTools.apkName
													+ ".tmp",
											com.mobile.net.Progress.progressDialog)
											.execute(null, null, null);
									return null;
								}
							}.execute(null, null, null);

						}
					});
			builderNetNote.show();
		} catch (Exception e) {
			e.getMessage();
		}
	}

	/**
	 * 获取安装包文件的版本号
	 * 
	 * @param context
	 * @param apkString
	 * @return
	 */
	public int getApkVersionInfo(Context context, String apkString) {
		// getPackageArchiveInfo returns null for a file it cannot parse; the resulting
		// NullPointerException is caught, and 0 is returned.
		PackageManager pckMan = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageInfo = pckMan.getPackageArchiveInfo(apkString,
					PackageManager.GET_ACTIVITIES);
			versionCode = packageInfo.versionCode;
			DebugTools.getDebug().debug_v(TAG,
					"getApkVersionInfo soft version=" + versionCode);
		} catch (Exception e) {
			DebugTools.getDebug().debug_v(TAG, "getApkVersionInfo 获取版本信息异常");
		}
		return versionCode;
	}

	/**
	 * SD卡上的安装包谁都能写入，只有与本应用签名相同时才可安装
	 * 
	 * @param context
	 * @param apkString
	 * @return
	 */
	public boolean isSameSigner(Context context, String apkString) {
		PackageManager pckMan = context.getPackageManager();
		try {
			// Both signature arrays are compared element by element in order. Any exception,
			// including a null PackageInfo for an unreadable file, yields false, and that blocks
			// installing the file.
			PackageInfo apkInfo = pckMan.getPackageArchiveInfo(apkString,
					PackageManager.GET_SIGNATURES);
			PackageInfo ownInfo = pckMan.getPackageInfo(context.getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(apkInfo.signatures, ownInfo.signatures);
		} catch (Exception e) {
			DebugTools.getDebug().debug_v(TAG, "isSameSigner 获取签名信息异常");
			return false;
		}
	}

	/**
	 * 通过网络异步方式，获取最新安装包信息进行更新操作
	 * 
	 * @param context
	 */
	public void update(final Context context) {
		if (FileTools.sdCardPath == null) {
			FileTools.isSDExist();
		}
		// The local package path is built from FileTools.sdCardPath, so that path is filled in
		// first when it is still null.
		String apkString = FileTools.sdCardPath + FileTools.apkPathString
				+ FileTools.apkName + ".apk";
		// The installer opens only if all three checks pass, and && short-circuits, so signatures
		// and versions are read only for an existing file. For example, a local versionCode of 12
		// over an installed 11 opens the installer; a local 11 falls through to the network check.
		if (FileTools.isExists(apkString) && isSameSigner(context, apkString)
				&& getApkVersionInfo(context, apkString) > getVersion(context)) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.fromFile(new File(apkString)),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		} else {
			new AsyncTask<Void, Integer, VersionData>() {
				// Runs off the UI thread, fetching the version document with GET and parsing it.
				// The result is read from PullXml's mVersionData field instead of a value returned
				// by the parse call.
				protected VersionData doInBackground(Void... params) {
					PullXml.getPullXml()
							.parseXml_VersionData(
									HttpNet.getHttpNet(context).getNetContent(
											NetConstants.bencaoVersionURL,
											"GET"));
					return PullXml.getPullXml().mVersionData;
				}

				@Override
				protected void onPostExecute(VersionData result) {
					// onPostExecute runs on the UI thread, where the dialog can be shown. The
					// offer appears only on Wi-Fi with the SD card present and a remote version
					// that is numerically greater. A version string that is not an integer makes
					// Integer.parseInt throw here.
					if (result != null) {
						DebugTools.getDebug()
								.debug_v(
										"@@@@@@@@@@@@@@@@@",
										result.getVersion() + " "
												+ result.getUrl());
						if (Tools.getTools().isWifi(context)
								&& FileTools.isSDExist()) {
							if (Integer.parseInt(result.getVersion()) > Tools
									.getTools().getVersion(context)) {
								showAlertInfo(
										context,
										"",
										"发现新版本，新版本只会在网络为Wifi的时候下载更新，不会浪费您手机的流浪，可以放心下载更新。",
										result);
							}
						}
					}
				}
			}.execute(null, null, null);

		}
	}

	/**
	 * The poster and banner views are kept here so that delectAd can destroy them later.
	 */
	private MobiSageAdBanner adver;
	private MobiSageAdPoster adv;

	/**
	 * Each view is set to null after being destroyed, so repeated calls do nothing.
	 */
	public void delectAd() {
		if (adver != null) {
			adver.destoryAdView();
			adver = null;
		}
		if (adv != null) {
			adv.destoryAdView();
			adv = null;
		}
	}

	public void fullAd(final Activity activity) {
		// The new poster is stored in adv, replacing any earlier reference, so that delectAd can
		// destroy it.
		adv = new MobiSageAdPoster(activity, 3, PUBLISHER_ID, null, null);
		adv.startRequestAd();
		adv.setVisibility(View.VISIBLE);
	}

	public static final String PUBLISHER_ID = "";

	/**
	 * 添加AdView广告
	 * 
	 * @param adLayout
	 */
	public void addAd(final Activity activity, int adLayout) {
		// The view with id adLayout must be a LinearLayout, or the cast throws; an id that is not
		// found gives null and addView throws.
		LinearLayout layout = (LinearLayout) activity.findViewById(adLayout);
		AdViewLayout adViewLayout = new AdViewLayout(activity, PUBLISHER_ID);

		layout.addView(adViewLayout);
		layout.invalidate();
	}
	
	/**
	 * 添加多盟广告ID
	 */
	public static final String InterstitialPPID = "";
	/**
	 * Shared by addInterstitialAD and showInterstitialAD; until addInterstitialAD has run,
	 * showInterstitialAD does nothing.
	 */
	public DomobInterstitialAd mInterstitialAd;

	
	/**
	 * 添加插屏广告
	 * @param activity
	 * @param adLayout
	 */
	public void addInterstitialAD(final Activity activity, int adLayout) {
		mInterstitialAd = new DomobInterstitialAd(activity, InterstitialPPID,
				"", "");
		mInterstitialAd
				.setInterstitialAdListener(new DomobInterstitialAdListener() {

					public void onInterstitialAdReady() {
						Log.i("DomobSDKDemo", "");
					}

					public void onLandingPageOpen() {
						Log.i("DomobSDKDemo", "onLandingPageOpen");

					}

					public void onLandingPageClose() {
						Log.i("DomobSDKDemo", "onLandingPageClose");

					}

					public void onInterstitialAdPresent() {
						Log.i("DomobSDKDemo", "onInterstitialAdPresent");

					}

					public void onInterstitialAdDismiss() {
						// Reloading after each dismissal prepares the next ad, so that a later
						// showInterstitialAD can find one ready.
						mInterstitialAd.loadInterstitialAd();
						Log.i("DomobSDKDemo", "onInterstitialAdDismiss");
					}

					public void onInterstitialAdFailed(DomobAdManager.ErrorCode arg0) {
						Log.i("DomobSDKDemo", "onInterstitialAdFailed");
					}

					public void onInterstitialAdLeaveApplication() {
						Log.i("DomobSDKDemo", "onInterstitialAdLeaveApplication");
					}

					public void onInterstitialAdClicked(DomobInterstitialAd arg0) {
						Log.i("DomobSDKDemo", "onInterstitialAdClicked");

					}
				});
		// Starts the first load; onInterstitialAdReady is called back when an ad can be shown.
		mInterstitialAd.loadInterstitialAd();
	}

	/**
	 * 添加插屏广告调用
	 * @param activity
	 */
	public void showInterstitialAD(final Activity activity) {
		// When no ad is ready, the method requests a load and returns without showing anything, so
		// a later call may succeed.
		if (mInterstitialAd != null) {
			if (mInterstitialAd.isInterstitialAdReady()) {
				mInterstitialAd.showInterstitialAd(activity);
			} else {
				Log.i("DomobSDKDemo", "Interstitial Ad is not ready");
				mInterstitialAd.loadInterstitialAd();
			}
		}
	}

}
