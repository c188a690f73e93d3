/*
 * Robolectric tests of the update check that opening the main list sets off. A local HTTP server
 * on a free port serves version.xml and a package, and NetConstants is pointed at it. AsyncTasks
 * run inline, and a mounted card and Wi-Fi are reported. The tests cover an offer whose download
 * writes the package and opens the installer, a package already on the card that installs only
 * when signed like the app, no offer when the version is not newer, the network is mobile or the
 * server is down, and PullXml's required elements.
 */
package com.evberio.bencao.ui;

import static com.evberio.bencao.ui.StartTest.open;
import static com.evberio.bencao.ui.StartTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;

import com.mobile.net.FileTools;
import com.mobile.net.HttpNet;
import com.mobile.net.NetConstants;
import com.mobile.net.Progress;
import com.mobile.xml.PullXml;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
	/**
	 * The bytes served as the package, compared with what lands on the card to show the download
	 * copied them exactly.
	 */
	private static final byte[] PACKAGE = "new version package".getBytes(StandardCharsets.UTF_8);
	private HttpServer server;
	private String base;
	private String versionXml;
	private BenCaoActivity main;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back below to build base.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// The handler reads versionXml at request time, so each test sets it before opening the
		// main list.
		server.createContext("/version.xml", exchange -> reply(exchange, versionXml.getBytes(StandardCharsets.UTF_8)));
		server.createContext("/bencao.apk", exchange -> reply(exchange, PACKAGE));
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
		NetConstants.bencaoVersionURL = base + "/version.xml";

		// Runs AsyncTask work directly in execute, so one main-looper idle finishes a whole
		// download and no polling is needed.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		network(ConnectivityManager.TYPE_WIFI);
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private static void reply(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
		// Declares the exact body length; in HttpServer, a length of 0 would mean chunked
		// streaming, and the client would then see no content length to compute percent from.
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static void network(int type) {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Replaces the active network with a connected one of the given type; the tests get an
		// offer only on TYPE_WIFI.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				type, 0, true, NetworkInfo.State.CONNECTED));
	}

	/**
	 * For example, version(2) gives an update element with version 2 and url base/bencao.apk. In
	 * these tests, 2 produces an offer and 1 does not.
	 */
	private String version(int code) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><update><version>" + code + "</version><url>" + base
				+ "/bencao.apk</url></update>";
	}

	private void openMainList() {
		main = open(BenCaoActivity.class, null);
		// Idles the main looper so that the check started by the screen, its inline task and any
		// dialog or intent that result all settle before the assertions.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void newerVersionIsDownloadedAndOpensTheInstaller() throws Exception {
		versionXml = version(2);
		openMainList();
		AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(offer).getMessage().toString().startsWith("发现新版本"));
		// The download choice is on the negative button and labelled 下载更新.
		Button download = offer.getButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, download.getVisibility());
		assertEquals("下载更新", download.getText().toString());

		download.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Built from the sdCardPath that the check filled, so the file is expected at
		// <card>/bencao/bencao.apk.
		File apk = new File(FileTools.sdCardPath + FileTools.apkPathString + FileTools.apkName + ".apk");
		assertArrayEquals(PACKAGE, Files.readAllBytes(apk.toPath()));
		// The .tmp file is gone because DownApkTask renamed it once the stream ended.
		assertFalse(new File(FileTools.sdCardPath + FileTools.apkPathString + FileTools.apkName + ".tmp").exists());
		assertFalse(Progress.progressDialog.isShowing());
		Intent install = started(main);
		assertEquals(Intent.ACTION_VIEW, install.getAction());
		assertEquals(Uri.fromFile(apk), install.getData());
		assertEquals("application/vnd.android.package-archive", install.getType());
	}

	@Test
	public void downloadedNewerPackageOpensTheInstallerOnlyWhenSignedLikeTheApp() throws Exception {
		// The server reports version 1, so any installer started here comes from the package
		// already on the card and not from an offer.
		versionXml = version(1);
		// Called directly to fill sdCardPath before the package file is written there.
		FileTools.isSDExist();
		File apk = new File(FileTools.sdCardPath + FileTools.apkPathString + FileTools.apkName + ".apk");
		apk.getParentFile().mkdirs();
		Files.write(apk.toPath(), PACKAGE);
		Context app = RuntimeEnvironment.getApplication();
		ShadowPackageManager pm = shadowOf(app.getPackageManager());
		// The app is signed 0a, while the archive claims versionCode 2 and is signed 0b, so this
		// first open must start nothing.
		pm.getInternalMutablePackageInfo(app.getPackageName()).signatures = new Signature[] { new Signature("0a") };
		PackageInfo archive = new PackageInfo();
		archive.packageName = app.getPackageName();
		archive.versionCode = 2;
		archive.signatures = new Signature[] { new Signature("0b") };
		pm.setPackageArchiveInfo(apk.getPath(), archive);
		openMainList();
		assertNull(started(main));

		// With the archive now signed 0a like the app, reopening starts the installer for that
		// file.
		archive.signatures = new Signature[] { new Signature("0a") };
		pm.setPackageArchiveInfo(apk.getPath(), archive);
		openMainList();
		assertEquals(Uri.fromFile(apk), started(main).getData());
	}

	@Test
	public void noOfferWhenNotNewerNotOnWifiOrServerUnreachable() {
		versionXml = version(1);
		openMainList();
		// getLatestDialog keeps its value for the whole test, so each of these null checks also
		// proves that no earlier step in this test showed a dialog.
		assertNull(ShadowDialog.getLatestDialog());

		versionXml = version(2);
		network(ConnectivityManager.TYPE_MOBILE);
		openMainList();
		assertNull(ShadowDialog.getLatestDialog());

		network(ConnectivityManager.TYPE_WIFI);
		// With the server stopped, the fetch returns null, parsing leaves mVersionData null, and
		// nothing is offered or started.
		server.stop(0);
		openMainList();
		assertNull(PullXml.getPullXml().mVersionData);
		assertNull(ShadowDialog.getLatestDialog());
		assertNull(started(main));
	}

	@Test
	public void versionXmlNeedsBothVersionAndUrl() {
		PullXml xml = PullXml.getPullXml();
		// Whitespace around the text is trimmed, so " 3 " is stored as "3".
		xml.parseXml_VersionData("<update>\n <version> 3 </version>\n <url>http://127.0.0.1/a.apk</url>\n</update>");
		assertEquals("3", xml.mVersionData.getVersion());
		assertEquals("http://127.0.0.1/a.apk", xml.mVersionData.getUrl());

		// Without a url element, the result is null even though version parsed.
		xml.parseXml_VersionData("<update><version>3</version></update>");
		assertNull(xml.mVersionData);
		// An unclosed document leaves url unread or makes the parser fail; either way, the result
		// is null.
		xml.parseXml_VersionData("<update><version>3</version><url>");
		assertNull(xml.mVersionData);
		// No handler matches this path, so the server answers 404, which getNetContent turns into
		// null.
		assertNull(HttpNet.getHttpNet(null).getNetContent(base + "/missing", "GET"));
	}
}
