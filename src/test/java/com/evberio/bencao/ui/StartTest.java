/*
 * Robolectric tests of start-up, the main list, the bottom menu, exit and the ad area. They also
 * hold the helpers open, started and idleUntil, which ContentTest and UpdateTest import. Because
 * started pops the next launched intent, each call uses one up, and a later call returns the
 * following intent or null.
 */
package com.evberio.bencao.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.data.MyData;
import com.evberio.util.ActivityTools;
import com.evberio.util.Tools;
import com.kyview.AdViewLayout;

import java.security.Permission;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		// Clears these statics before each test, so the welcome test proves that the data it
		// checks was loaded by the welcome screen itself.
		ActivityTools.appTools = null;
		MyData.bencao_jianjie = null;
	}

	/**
	 * Polls every 25 ms for at most 400 rounds (about 10 s), running due main-looper tasks each
	 * round so that work posted back to the main thread can finish. It then fails with "timed out"
	 * if the condition is still false.
	 */
	static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// setup() runs create, start, resume and the remaining lifecycle steps, so the activity
		// comes back visible.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static Intent started(Activity activity) {
		// Removes and returns the earliest launched intent not yet taken, or null when there is
		// none.
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void welcomeShowsProgressLoadsDataAndOpensMainList() throws Exception {
		WelcomeActivity welcome = open(WelcomeActivity.class, null);
		// The progress dialog is already showing right after creation, before the data has loaded.
		Dialog progress = ShadowDialog.getLatestDialog();
		assertEquals("请稍等", shadowOf(progress).getTitle().toString());

		// Waits until the welcome screen finishes itself; by then the dialog must be gone and the
		// data filled.
		idleUntil(welcome::isFinishing);
		assertFalse(progress.isShowing());
		assertEquals(3, MyData.bencao_jianjie.split("&").length);
		// Two items in the last section's array, which match the two entries listed for it in
		// ContentTest.
		assertEquals(2, MyData.bencao_jinshibus.length);
		assertEquals(BenCaoActivity.class.getName(), started(welcome).getComponent().getClassName());
	}

	@Test
	public void mainListShowsEveryPartAndOpensTheTappedOne() {
		BenCaoActivity main = open(BenCaoActivity.class, null);
		assertEquals("本草纲目", ((TextView) main.findViewById(R.id.title)).getText().toString());
		ListView list = main.findViewById(R.id.health_list);
		// 18 rows in all, with row 17 being 金石部. Tapping row 3 below starts INDEX 3, the same
		// numbering ContentTest uses.
		assertEquals(18, list.getAdapter().getCount());
		View row = list.getAdapter().getView(17, null, list);
		assertEquals("金石部", ((TextView) row.findViewById(R.id.list_text)).getText().toString());

		list.performItemClick(row, 3, 0);
		Intent intent = started(main);
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(3, intent.getIntExtra("INDEX", -1));
	}

	private static void tapMenu(Activity activity, int button) {
		LinearLayout menu = activity.findViewById(R.id.menu_buttom);
		menu.findViewById(button).performClick();
	}

	@Test
	public void menuOpensHomeAndAboutAndShowsHelp() {
		// setUp cleared the introduction text, so the data is loaded again before these screens
		// open.
		Tools.getTools().getHealthContent(RuntimeEnvironment.getApplication());
		AboutActivity about = open(AboutActivity.class, null);
		tapMenu(about, R.id.home_button);
		assertEquals(BenCaoActivity.class.getName(), started(about).getComponent().getClassName());
		tapMenu(about, R.id.about_button);
		// The about button on the about screen starts nothing, just as home does on the main list
		// below.
		assertNull(started(about));

		BenCaoActivity main = open(BenCaoActivity.class, null);
		tapMenu(main, R.id.home_button);
		assertNull(started(main));
		tapMenu(main, R.id.about_button);
		assertEquals(AboutActivity.class.getName(), started(main).getComponent().getClassName());

		tapMenu(main, R.id.help_button);
		AlertDialog help = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(MyData.help, shadowOf(help).getMessage().toString());
		Button close = help.getButton(AlertDialog.BUTTON_NEGATIVE);
		assertEquals(View.VISIBLE, close.getVisibility());
		close.performClick();
		// The dialog's dismissal is posted to the main looper, so the looper is idled before
		// isShowing is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(help.isShowing());

		tapMenu(main, R.id.exit_button);
		assertEquals("你确定要退出程序吗？",
				shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void backOnMainListAsksAndExitFinishesEveryScreen() {
		Tools.getTools().getHealthContent(RuntimeEnvironment.getApplication());
		BenCaoActivity main = open(BenCaoActivity.class, null);
		AboutActivity about = open(AboutActivity.class, null);
		// Back on the main list does not leave at once; it asks first, through a dialog with two
		// labelled buttons.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("你确定要退出程序吗？", shadowOf(exit).getMessage().toString());
		Button cancel = exit.getButton(AlertDialog.BUTTON_NEGATIVE);
		Button confirm = exit.getButton(AlertDialog.BUTTON_POSITIVE);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		assertEquals(View.VISIBLE, confirm.getVisibility());
		assertFalse(cancel.getText().toString().isEmpty());
		assertFalse(confirm.getText().toString().isEmpty());

		SecurityManager old = System.getSecurityManager();
		// Confirming exit calls System.exit. This manager allows every permission but refuses
		// exit, which turns that call into an exception carrying the status, so the test keeps
		// running and can check that the status is 0.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			confirm.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			fail("the process was not ended");
		} catch (SecurityException expected) {
			assertEquals("exit 0", expected.getMessage());
		} finally {
			// Restored in finally, so that later tests run under the old manager even when an
			// assertion fails.
			System.setSecurityManager(old);
		}
		// Exit finishes every open screen, not just the one in front, and clears the loaded data.
		assertTrue(main.isFinishing());
		assertTrue(about.isFinishing());
		assertNull(MyData.bencao_jianjie);
		assertNull(MyData.bencao_jinshibus);
	}

	@Test
	public void screensOpenWithTheAdStandIns() {
		// SearchActivity also builds its list from a TITLE and a CONTENT extra; the content "a&b"
		// splits on '&' into two rows.
		SearchActivity search = open(SearchActivity.class,
				new Intent().putExtra("TITLE", "t").putExtra("CONTENT", "a&b"));
		LinearLayout ads = search.findViewById(R.id.adLayout);
		assertTrue(ads.getChildAt(0) instanceof AdViewLayout);
		assertEquals(2, ((ListView) search.findViewById(R.id.health_list)).getAdapter().getCount());
	}
}
