/*
 * Robolectric tests of the content screens, run on data loaded before each test. They cover the
 * introduction, a section's list of entries, entry pages with their buttons and swipes, search,
 * the empty-query toast and the about list. Screens come from StartTest.open, and
 * StartTest.started reads the next intent a screen launched. Each check therefore confirms which
 * screen and INDEX a tap or swipe would open, not the opened screen itself.
 */
package com.evberio.bencao.ui;

import static com.evberio.bencao.ui.StartTest.open;
import static com.evberio.bencao.ui.StartTest.started;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.data.MyData;
import com.evberio.util.Tools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

	@Before
	public void load() {
		// Loads the content data from the application before every test, so each screen opened
		// below finds it regardless of which test ran earlier.
		Tools.getTools().getHealthContent(RuntimeEnvironment.getApplication());
	}

	/**
	 * Builds the launch intent for ContentActivity. Going by the assertions here, INDEX 0 is the
	 * introduction, 1 to 17 are sections, and entries follow, with section 1's entries at 18 and
	 * 19 and section 17's at 50 and 51.
	 */
	private static Intent index(int index) {
		return new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("INDEX", index);
	}

	/**
	 * Renders every adapter row through getView and reads its list_text view, so the result is the
	 * text shown on screen, in list order.
	 */
	private static String[] rows(Activity activity, int listId) {
		ListView list = activity.findViewById(listId);
		String[] rows = new String[list.getAdapter().getCount()];
		for (int i = 0; i < rows.length; i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows[i] = ((TextView) row.findViewById(R.id.list_text)).getText().toString();
		}
		return rows;
	}

	private static String title(Activity activity) {
		return ((TextView) activity.findViewById(R.id.title)).getText().toString();
	}

	/**
	 * Checks the activity's next started intent. If INDEX is missing, -1 comes back, and that
	 * fails against any real index.
	 */
	private static void assertOpens(Activity from, int index) {
		Intent intent = started(from);
		assertEquals(ContentActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(index, intent.getIntExtra("INDEX", -1));
	}

	/**
	 * Sends a down at fromX and an up at toX 50 ms later, both at y 50, directly to the list. Per
	 * the tests below, a move to the left turns to the next entry and a move to the right turns to
	 * the previous one.
	 */
	private static void swipe(Activity activity, int fromX, int toX) {
		ListView list = activity.findViewById(R.id.health_list);
		long t = SystemClock.uptimeMillis();
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 50, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, toX, 50, 0));
	}

	@Test
	public void introductionShowsOneRowPerParagraph() {
		ContentActivity intro = open(ContentActivity.class, index(0));
		assertEquals("《本草纲目》简介", title(intro));
		String[] rows = rows(intro, R.id.health_list);
		// Three rows, which matches the three '&'-separated parts of the introduction text counted
		// in StartTest.
		assertEquals(3, rows.length);
		assertTrue(rows[0].startsWith("《本草纲目》是明代"));
	}

	@Test
	public void sectionListsItsTitlesAndOpensTheTappedEntry() {
		ContentActivity section = open(ContentActivity.class, index(1));
		assertEquals("草部（一）", title(section));
		assertArrayEquals(new String[] {"人参", "甘草"}, rows(section, R.id.health_list));
		ListView list = section.findViewById(R.id.health_list);
		// Tapping row 1 of section 1 opens index 19, so that section's entries start at 18.
		list.performItemClick(null, 1, 0);
		assertOpens(section, 19);

		ContentActivity last = open(ContentActivity.class, index(17));
		assertArrayEquals(new String[] {"朱砂", "石膏"}, rows(last, R.id.health_list));
		((ListView) last.findViewById(R.id.health_list)).performItemClick(null, 0, 0);
		// Row 0 of the last section opens index 50, so entries of all sections share one running
		// number.
		assertOpens(last, 50);
	}

	@Test
	public void entryPageShowsItsTextAndTurnsWithinItsSection() {
		ContentActivity second = open(ContentActivity.class, index(19));
		assertEquals("甘草", title(second));
		String[] rows = rows(second, R.id.health_list);
		assertEquals(3, rows.length);
		assertTrue(rows[1].startsWith("甘草是豆科植物"));
		second.findViewById(R.id.pre_button).performClick();
		// The pre button starts the previous entry and also finishes this screen, so paging
		// replaces screens instead of stacking them.
		assertOpens(second, 18);
		assertTrue(second.isFinishing());

		// Index 19 is the last entry of its section, so next only shows a toast, starts nothing
		// and leaves the screen open.
		ContentActivity lastOfSection = open(ContentActivity.class, index(19));
		lastOfSection.findViewById(R.id.next_button).performClick();
		assertEquals("已经到最后一项了，请进入其他部！", ShadowToast.getTextOfLatestToast());
		assertNull(started(lastOfSection));
		assertFalse(lastOfSection.isFinishing());

		ContentActivity first = open(ContentActivity.class, index(18));
		first.findViewById(R.id.pre_button).performClick();
		assertEquals("已经到最前一项了，请进入其他部！", ShadowToast.getTextOfLatestToast());
		assertNull(started(first));
		// A 150 px move to the left turns to the next entry, just as the next button does.
		swipe(first, 300, 150);
		assertOpens(first, 19);
	}

	@Test
	public void lastSectionTurnsWithinItsEntries() {
		ContentActivity first = open(ContentActivity.class, index(50));
		assertEquals("朱砂", title(first));
		// A move to the right on the first entry of the last section gives the same "first item"
		// toast as the button.
		swipe(first, 100, 300);
		assertEquals("已经到最前一项了，请进入其他部！", ShadowToast.getTextOfLatestToast());
		// An 80 px move to the left starts nothing, whereas the 150 px move in the test above did
		// turn the page.
		swipe(first, 300, 220);
		assertNull(started(first));
		first.findViewById(R.id.next_button).performClick();
		assertOpens(first, 51);

		ContentActivity last = open(ContentActivity.class, index(51));
		assertEquals("石膏", title(last));
		swipe(last, 300, 100);
		assertEquals("已经到最后一项了，请进入其他部！", ShadowToast.getTextOfLatestToast());
		assertNull(started(last));
		swipe(last, 100, 300);
		assertOpens(last, 50);
	}

	@Test
	public void searchListsEveryMatchingEntryAndOpensOne() {
		BenCaoActivity main = open(BenCaoActivity.class, null);
		((EditText) main.findViewById(R.id.search_edit)).setText("润肠通便");
		main.findViewById(R.id.search_button).performClick();
		// The search button hands the typed query to SearchActivity rather than searching in
		// place.
		Intent query = started(main);
		assertEquals(SearchActivity.class.getName(), query.getComponent().getClassName());

		SearchActivity results = open(SearchActivity.class, query);
		assertEquals("润肠通便", title(results));
		// Every entry whose text contains the phrase is listed; here there are two.
		assertArrayEquals(new String[] {"当归", "蜂蜜"}, rows(results, R.id.health_list));
		((ListView) results.findViewById(R.id.health_list)).performItemClick(null, 1, 0);

		// The intent started by tapping a result opens SearchActivity again, this time titled with
		// the entry name and showing that entry's paragraphs.
		SearchActivity entry = open(SearchActivity.class, started(results));
		assertEquals("蜂蜜", title(entry));
		String[] rows = rows(entry, R.id.health_list);
		assertEquals(3, rows.length);
		assertTrue(rows[2].startsWith("性味甘平，能补中缓急"));
	}

	@Test
	public void emptyQueryAndPromptOnlyShowAToast() {
		// The same search-field rules hold on the main list, an entry page and search results. The
		// field starts out holding the prompt, and searching for either an empty string or the
		// prompt itself only shows a toast.
		Activity[] screens = {open(BenCaoActivity.class, null), open(ContentActivity.class, index(19)),
				open(SearchActivity.class, new Intent().putExtra("SEARCH", "人参"))};
		for (Activity screen : screens) {
			EditText field = screen.findViewById(R.id.search_edit);
			assertEquals("请输入药草名", field.getText().toString());
			for (String value : new String[] {"", "请输入药草名"}) {
				// Reset so that the assertion sees this click's toast and not one left from the
				// previous round.
				ShadowToast.reset();
				field.setText(value);
				screen.findViewById(R.id.search_button).performClick();
				assertEquals("请输入正确的药草名进行搜索！", ShadowToast.getTextOfLatestToast());
				assertNull(started(screen));
			}
		}
	}

	@Test
	public void aboutListsTheRowsOfAboutDat() {
		AboutActivity about = open(AboutActivity.class, null);
		assertEquals("关于", title(about));
		String[] rows = rows(about, R.id.listView);
		// The rows come straight from MyData.abouts, in the same order.
		assertArrayEquals(MyData.abouts, rows);
		assertEquals(4, rows.length);
		assertEquals("本草纲目", rows[0]);
		assertEquals("版本：1.0", rows[1]);
	}
}
