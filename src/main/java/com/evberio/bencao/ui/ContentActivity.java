/*
 * Shows one page of a herbal-text reader, picked by an integer "INDEX" extra that addresses one
 * flat index space. Indices below MyData.bencaos.length are top pages: 0 is an introduction split
 * into paragraphs, and 1 to 17 are catalogs listing the entry titles of one section. Indices from
 * bencaos.length upward are the entries of seventeen sections laid end to end. onCreate reads
 * INDEX, computes where each section starts, fills the vector with the selected text's paragraphs,
 * and then calls init, which sets the title, the HealthAdapter and the listeners. The adapter and
 * every handler re-read INDEX from the stored bundle and use those start offsets, so both must be
 * set before init runs; moving to another entry always starts a new ContentActivity with a new
 * INDEX.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evberio.data.MyData;
import com.evberio.util.ActivityTools;
import com.evberio.util.Tools;

import java.util.Vector;

/**
 * 具体页面
 */
public class ContentActivity extends Activity implements AdapterView.OnItemClickListener {
	/**
	 * 主菜单栏
	 */
	private LinearLayout menuLayout;
	/**
	 * Bottom menu built in init; its layout is added into menuLayout only when the inflated page
	 * has a view with that id.
	 */
	private MenuUI menuUI;
	/**
	 * 内容列表
	 */
	private ListView healthList;
	private LinearLayout layout;

	/**
	 * Created in init; every method it has decides what to return by INDEX alone, so one adapter
	 * class serves the introduction, the catalogs and the entry pages.
	 */
	private HealthAdapter adapter;
	/**
	 * title shows the page name; pre_button and next_button are plain text views used as buttons,
	 * and init gives them the click drawables only on entry pages.
	 */
	private TextView title, pre_button, next_button;
	private ImageButton search_button;
	/**
	 * Read by the search button's click handler; its text is compared with the hint wording so
	 * that an untouched field is not searched.
	 */
	private EditText serach_text;

	/**
	 * Paragraphs of the current text page, one list row each. It is filled only for index 0 and
	 * for entry indices, and stays null on catalog pages, where the adapter reads titles from
	 * MyData instead. Any code path that reads it must therefore be limited to those indices, as
	 * getCount and getView are.
	 */
	private Vector vector;
	/**
	 * 参数
	 */
	private Bundle bundle;
	private RelativeLayout whole_ui;

	/**
	 * When true the next button calls Tools.exit instead of moving forward; every assignment to it
	 * in this class sets it to false.
	 */
	private boolean exitOrContent = false;
	/**
	 * 各部的起始位置
	 */
	private int caobu2, caobu3, mubu, tubu, huobu, gubu, guobu, linbu, shoubu,
			qinbu, chongbu, jiebu, caibu, shuibu, renbu, jinshibu;

	// 屏幕滑动的距离
	public static final int scrollDis = 100;

	/**
	 * Order matters here: the extras bundle is read first, the section offsets are computed before
	 * init, and the vector is filled before init attaches the adapter, whose getCount and getView
	 * read it at once. Bundle.getInt returns 0 for a missing "INDEX" key, so an intent without
	 * that extra opens the introduction; an intent with no extras at all leaves bundle null and
	 * the first getInt throws.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content;
		// placed after it, this call would throw.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		// Kept in a field because the adapter, the click and touch handlers and pre/next all
		// re-read INDEX from it long after onCreate returns.
		bundle = this.getIntent().getExtras();

		setContentView(R.layout.bencao);
		menuLayout = (LinearLayout) this.findViewById(R.id.menu_buttom);
		healthList = (ListView) findViewById(R.id.health_list);
		title = (TextView) findViewById(R.id.title);
		serach_text = (EditText) findViewById(R.id.search_edit);
		search_button = (ImageButton) findViewById(R.id.search_button);
		pre_button = (TextView) findViewById(R.id.pre_button);
		next_button = (TextView) findViewById(R.id.next_button);
		whole_ui = (RelativeLayout) this.findViewById(R.id.whole_ui);

		// 每次重新进入这个页面时要把vector清空一下
		if (vector != null) {
			vector.clear();
			vector = null;
		}

		String str;
		String strs[];
		// 本草纲目简介
		switch (bundle.getInt("INDEX")) {
		case 0:
			vector = new Vector();
			// The text is cut at each "&", then every piece is trimmed and CRLF breaks become LF,
			// giving one row per piece; for example "A&\r\nB\r\nC" becomes the rows "A" and
			// "B\nC".
			strs = MyData.bencao_jianjie.split("&");
			for (int i = 0; i < strs.length; i++) {
				str = strs[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
			break;
		}

		// 各部的起始位置
		caobu2 = MyData.bencaos.length + MyData.bencao_caobu1s.length;
		// Each start offset is the previous offset plus the previous section's array length, so
		// the sections tile the index space with no gap or overlap. Worked example: with 18 top
		// pages and 5 entries in bencao_caobu1s, caobu2 is 23, and caobu3 is 23 plus the length of
		// bencao_caobu2s.
		caobu3 = caobu2 + MyData.bencao_caobu2s.length;
		mubu = caobu3 + MyData.bencao_caobu3s.length;
		tubu = mubu + MyData.bencao_mubus.length;
		huobu = tubu + MyData.bencao_tubus.length;
		gubu = huobu + MyData.bencao_huobus.length;
		guobu = gubu + MyData.bencao_gubus.length;
		linbu = guobu + MyData.bencao_guobus.length;
		shoubu = linbu + MyData.bencao_linbus.length;
		qinbu = shoubu + MyData.bencao_shoubus.length;
		chongbu = qinbu + MyData.bencao_qinbus.length;
		jiebu = chongbu + MyData.bencao_chongbus.length;
		caibu = jiebu + MyData.bencao_jiebus.length;
		shuibu = caibu + MyData.bencao_caibus.length;
		renbu = shuibu + MyData.bencao_shuibus.length;
		// jinshibu plus the length of bencao_jinshibus is the end of the whole entry space; an
		// index at or past it, or a top index other than 0, matches no branch below and the vector
		// stays null.
		jinshibu = renbu + MyData.bencao_renbus.length;
		// 〖目录〗草部 一
		if (bundle.getInt("INDEX") >= MyData.bencaos.length
				&& bundle.getInt("INDEX") < MyData.bencaos.length
						+ MyData.bencao_caobu1s.length) {
			// The first section begins right after the top pages, so the position inside it is
			// INDEX minus bencaos.length; with 18 top pages, INDEX 20 loads bencao_caobu1s[2].
			vector = new Vector();
			strs = MyData.bencao_caobu1s[bundle.getInt("INDEX")
					- MyData.bencaos.length].split("&");
			for (int i = 0; i < strs.length; i++) {
				str = strs[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= caobu2)
				&& (bundle.getInt("INDEX") < caobu2
						+ MyData.bencao_caobu2s.length)) {
			// 〖目录〗草部 二
			vector = new Vector();
			// Every later branch follows the same pattern: the range test keeps INDEX minus the
			// section's offset between 0 and the array length minus 1, and the chosen entry is
			// split into paragraphs exactly like the introduction.
			String[] strtemp = MyData.bencao_caobu2s[bundle.getInt("INDEX")
					- caobu2].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= caobu3)
				&& (bundle.getInt("INDEX") < caobu3
						+ MyData.bencao_caobu3s.length)) {
			// 〖目录〗草部 三
			vector = new Vector();
			String[] strtemp = MyData.bencao_caobu3s[bundle.getInt("INDEX")
					- caobu3].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= mubu)
				&& (bundle.getInt("INDEX") < mubu + MyData.bencao_mubus.length)) {
			// 〖目录〗木部
			vector = new Vector();
			// The 木部 range here is measured with bencao_mubus, while init, pre and next measure it
			// with bencao_mubu; both arrays must keep the same length for these tests to agree.
			String[] strtemp = MyData.bencao_mubus[bundle.getInt("INDEX")
					- mubu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= tubu)
				&& (bundle.getInt("INDEX") < tubu + MyData.bencao_tubus.length)) {
			// 〖目录〗土部
			vector = new Vector();
			String[] strtemp = MyData.bencao_tubus[bundle.getInt("INDEX")
					- tubu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= huobu)
				&& (bundle.getInt("INDEX") < huobu
						+ MyData.bencao_huobus.length)) {
			// 〖目录〗火部
			vector = new Vector();
			String[] strtemp = MyData.bencao_huobus[bundle.getInt("INDEX")
					- huobu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= gubu)
				&& (bundle.getInt("INDEX") < gubu + MyData.bencao_gubus.length)) {
			// 〖目录〗谷部
			vector = new Vector();
			String[] strtemp = MyData.bencao_gubus[bundle.getInt("INDEX")
					- gubu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= guobu)
				&& (bundle.getInt("INDEX") < guobu
						+ MyData.bencao_guobus.length)) {
			// 〖目录〗果部
			vector = new Vector();
			String[] strtemp = MyData.bencao_guobus[bundle.getInt("INDEX")
					- guobu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= linbu)
				&& (bundle.getInt("INDEX") < linbu
						+ MyData.bencao_linbus.length)) {
			// 〖目录〗鳞部
			vector = new Vector();
			String[] strtemp = MyData.bencao_linbus[bundle.getInt("INDEX")
					- linbu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= shoubu)
				&& (bundle.getInt("INDEX") < shoubu
						+ MyData.bencao_shoubus.length)) {
			// 〖目录〗兽部
			vector = new Vector();
			String[] strtemp = MyData.bencao_shoubus[bundle.getInt("INDEX")
					- shoubu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= qinbu)
				&& (bundle.getInt("INDEX") < qinbu
						+ MyData.bencao_qinbus.length)) {
			// 〖目录〗禽部
			vector = new Vector();
			String[] strtemp = MyData.bencao_qinbus[bundle.getInt("INDEX")
					- qinbu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= chongbu)
				&& (bundle.getInt("INDEX") < chongbu
						+ MyData.bencao_chongbus.length)) {
			// 〖目录〗虫部
			vector = new Vector();
			String[] strtemp = MyData.bencao_chongbus[bundle.getInt("INDEX")
					- chongbu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= jiebu)
				&& (bundle.getInt("INDEX") < jiebu
						+ MyData.bencao_jiebus.length)) {
			// 〖目录〗介部
			vector = new Vector();
			String[] strtemp = MyData.bencao_jiebus[bundle.getInt("INDEX")
					- jiebu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= caibu)
				&& (bundle.getInt("INDEX") < caibu
						+ MyData.bencao_caibus.length)) {
			// 〖目录〗菜部
			vector = new Vector();
			String[] strtemp = MyData.bencao_caibus[bundle.getInt("INDEX")
					- caibu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= shuibu)
				&& (bundle.getInt("INDEX") < shuibu
						+ MyData.bencao_shuibus.length)) {
			// 〖目录〗水部
			vector = new Vector();
			String[] strtemp = MyData.bencao_shuibus[bundle.getInt("INDEX")
					- shuibu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= renbu)
				&& (bundle.getInt("INDEX") < renbu
						+ MyData.bencao_renbus.length)) {
			// 〖目录〗人部
			vector = new Vector();
			String[] strtemp = MyData.bencao_renbus[bundle.getInt("INDEX")
					- renbu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		} else if ((bundle.getInt("INDEX") >= jinshibu)
				&& (bundle.getInt("INDEX") < jinshibu
						+ MyData.bencao_jinshibus.length)) {
			// 〖目录〗金石部
			vector = new Vector();
			// Last section; its upper bound is also the upper bound that getCount and getView use
			// to recognise an entry page.
			String[] strtemp = MyData.bencao_jinshibus[bundle.getInt("INDEX")
					- jinshibu].split("&");
			for (int i = 0; i < strtemp.length; i++) {
				str = strtemp[i].trim().replace("\r\n", "\n");
				vector.add(str);
			}
		}

		// Cleared before init so the next button pages forward instead of exiting.
		exitOrContent = false;
		// Registers this activity with the shared ActivityTools instance before the views are
		// wired up.
		ActivityTools.getActivityTools().addApp(this);
		// init must run after the vector and the offsets above are set, because the adapter it
		// installs reads both straight away.
		init();
		// 横幅
		Tools.getTools().addAd(this, R.id.adLayout);
		// 插屏
		Tools.getTools().addInterstitialAD(this, R.id.adLayout);
	}

	/**
	 * onResume runs on every return to this page, not only after onCreate, so the interstitial is
	 * asked to show each time the activity comes back to the front.
	 */
	@Override
	public void onResume() {
		super.onResume();
		// 展示插屏广告
		Tools.getTools().showInterstitialAD(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 初始化
	 */
	private void init() {
		// Starts empty so an index outside every range gets a blank title instead of a null
		// reaching replace below.
		String titleTemp = "";
		// Top pages take their title straight from bencaos and keep the layout's default button
		// backgrounds.
		if (bundle.getInt("INDEX") < MyData.bencaos.length) {
			titleTemp = MyData.bencaos[bundle.getInt("INDEX")];
			ActivityTools.getActivityTools().addApp(this);
		} else if (bundle.getInt("INDEX") >= MyData.bencaos.length
				&& bundle.getInt("INDEX") < MyData.bencaos.length
						+ MyData.bencao_caobu1s.length) {
			// 〖目录〗草部 一
			exitOrContent = false;
			// Entry pages switch both buttons to the click drawables. Titles come from the arrays
			// named without a trailing s, indexed by the same position as the text arrays, so each
			// title array must be at least as long as the text array its range test measures.
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_caobu1[bundle.getInt("INDEX")
					- MyData.bencaos.length];
		} else if (bundle.getInt("INDEX") >= caobu2
				&& bundle.getInt("INDEX") < caobu2
						+ MyData.bencao_caobu2s.length) {
			// 〖目录〗草部 二
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_caobu2[bundle.getInt("INDEX") - caobu2];
		} else if (bundle.getInt("INDEX") >= caobu3
				&& bundle.getInt("INDEX") < caobu3
						+ MyData.bencao_caobu3s.length) {
			// 〖目录〗草部 三
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_caobu3[bundle.getInt("INDEX") - caobu3];
		} else if (bundle.getInt("INDEX") >= mubu
				&& bundle.getInt("INDEX") < mubu + MyData.bencao_mubu.length) {
			// 〖目录〗木部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_mubu[bundle.getInt("INDEX") - mubu];
		} else if (bundle.getInt("INDEX") >= tubu
				&& bundle.getInt("INDEX") < tubu + MyData.bencao_tubus.length) {
			// 〖目录〗土部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_tubu[bundle.getInt("INDEX") - tubu];
		} else if (bundle.getInt("INDEX") >= huobu
				&& bundle.getInt("INDEX") < huobu + MyData.bencao_huobus.length) {
			// 〖目录〗火部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_huobu[bundle.getInt("INDEX") - huobu];
		} else if (bundle.getInt("INDEX") >= gubu
				&& bundle.getInt("INDEX") < gubu + MyData.bencao_gubus.length) {
			// 〖目录〗谷部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_gubu[bundle.getInt("INDEX") - gubu];
		} else if (bundle.getInt("INDEX") >= guobu
				&& bundle.getInt("INDEX") < guobu + MyData.bencao_guobus.length) {
			// 〖目录〗果部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_guobu[bundle.getInt("INDEX") - guobu];
		} else if (bundle.getInt("INDEX") >= linbu
				&& bundle.getInt("INDEX") < linbu + MyData.bencao_linbus.length) {
			// 〖目录〗鳞部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_linbu[bundle.getInt("INDEX") - linbu];
		} else if (bundle.getInt("INDEX") >= shoubu
				&& bundle.getInt("INDEX") < shoubu
						+ MyData.bencao_shoubus.length) {
			// 〖目录〗兽部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_shoubu[bundle.getInt("INDEX") - shoubu];
		} else if (bundle.getInt("INDEX") >= qinbu
				&& bundle.getInt("INDEX") < qinbu + MyData.bencao_qinbus.length) {
			// 〖目录〗禽部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_qinbu[bundle.getInt("INDEX") - qinbu];
		} else if (bundle.getInt("INDEX") >= chongbu
				&& bundle.getInt("INDEX") < chongbu
						+ MyData.bencao_chongbus.length) {
			// 〖目录〗虫部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_chongbu[bundle.getInt("INDEX") - chongbu];
		} else if (bundle.getInt("INDEX") >= jiebu
				&& bundle.getInt("INDEX") < jiebu + MyData.bencao_jiebus.length) {
			// 〖目录〗介部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_jiebu[bundle.getInt("INDEX") - jiebu];
		} else if (bundle.getInt("INDEX") >= caibu
				&& bundle.getInt("INDEX") < caibu + MyData.bencao_caibus.length) {
			// 〖目录〗菜部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_caibu[bundle.getInt("INDEX") - caibu];
		} else if (bundle.getInt("INDEX") >= shuibu
				&& bundle.getInt("INDEX") < shuibu
						+ MyData.bencao_shuibus.length) {
			// 〖目录〗水部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_shuibu[bundle.getInt("INDEX") - shuibu];
		} else if (bundle.getInt("INDEX") >= renbu
				&& bundle.getInt("INDEX") < renbu + MyData.bencao_renbus.length) {
			// 〖目录〗人部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_renbu[bundle.getInt("INDEX") - renbu];
		} else if (bundle.getInt("INDEX") >= jinshibu
				&& bundle.getInt("INDEX") < jinshibu
						+ MyData.bencao_jinshibus.length) {
			// 〖目录〗金石部
			exitOrContent = false;
			next_button.setBackgroundResource(R.drawable.next_click);
			pre_button.setBackgroundResource(R.drawable.pre_click);
			titleTemp = MyData.bencao_jinshibu[bundle.getInt("INDEX")
					- jinshibu];
		}

		// Newlines are removed so a title stored over several lines shows as one line in the
		// header.
		titleTemp = titleTemp.replace("\n", "");
		title.setText(titleTemp);

		// A new adapter is built here; ListView asks it for getCount and getView as soon as it is
		// attached, which is why the vector has to be ready.
		adapter = new HealthAdapter();
		healthList.setAdapter(adapter);
		// The item click listener is set on every page, but onItemClick acts only on catalog
		// indices.
		healthList.setOnItemClickListener(this);

		// These three calls only attach listeners; nothing moves to another page until the user
		// taps or swipes.
		search();
		pre_next();
		turnPage();

		// Guarded because the bencao layout may have no bottom menu container; without the check
		// addView would be called on null.
		if (menuLayout != null) {
			menuUI = new MenuUI(this);
			menuLayout.addView(menuUI.getMenuLayout());
		}
	}

	/**
	 * 搜索，搜索成功后跳到搜索界面，显示搜索结果
	 */
	private void search() {
		// The click handler reads the field at tap time, not at setup, so it always searches the
		// current text.
		search_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle buntle = new Bundle();
				String key = serach_text.getText().toString();
				// Empty input and the hint wording (compared ignoring case) both count as no input
				// and only show a toast; anything else, including a string of spaces, is sent on
				// as the "SEARCH" extra.
				if (key.equalsIgnoreCase("")
						|| key.equalsIgnoreCase("请输入药草名")) {
					Toast.makeText(ContentActivity.this,
							"请输入正确的药草名进行搜索！", Toast.LENGTH_LONG).show();
				} else {
					buntle.putString("SEARCH", key);
					// This activity is not finished here, so going back from the search results
					// returns to this page.
					Tools.getTools().goToUI(ContentActivity.this,
							SearchActivity.class, buntle);
				}
			}
		});
	}
	
	
	/**
	 * 上一页的具体实现
	 * @param index 在当前部中的位置
	 */
	private void pre_action(int index) {
		// index is the position inside the current section, not INDEX. Only positions above 0 move
		// back, so the first entry of a section never steps into the previous section; for example
		// the first 木部 entry shows a toast rather than opening the last 草部 三 entry.
		Bundle buntle = new Bundle();
		if (index > 0) {
			// INDEX minus 1 stays inside the same section because index was above 0.
			buntle.putInt("INDEX", bundle.getInt("INDEX") - 1);
			Tools.getTools().goToUI(this, ContentActivity.class,
					buntle);
			// The current page is finished after the new one starts, so paging through a section
			// does not pile up one activity per entry on the back stack.
			finish();
		} else {
			Toast.makeText(ContentActivity.this,
					"已经到最前一项了，请进入其他部！", Toast.LENGTH_LONG)
					.show();
		}
	}
	
	/**
	 * 下一页的具体实现
	 * @param index 在当前部中的位置
	 * @param length 当前部的长度
	 */
	private void next_action(int index, int length) {
		// length is the section's array length, so the last valid position is length minus 1: with
		// length 5, positions 0 to 3 advance to INDEX plus 1 and position 4 shows the last-item
		// toast.
		Bundle buntle = new Bundle();
		if (index < length - 1) {
			buntle.putInt("INDEX", bundle.getInt("INDEX") + 1);
			Tools.getTools().goToUI(this, ContentActivity.class,
					buntle);
			// Finished for the same reason as in pre_action, keeping one entry page on the stack
			// while paging.
			finish();
		} else {
			Toast.makeText(ContentActivity.this,
					"已经到最后一项了，请进入其他部！", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * 翻页
	 */
	private void turnPage() {
		// Guards against a layout with no list; without it the page would crash here instead of
		// just losing swipe paging.
		if (healthList != null) {
			healthList.setOnTouchListener(new View.OnTouchListener() {
				// These live in the anonymous listener, so the X position from the down event is
				// still there when the matching up event arrives.
				int downX = 0;
				int upX = 0;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						// getRawX is a screen coordinate, so list scrolling between down and up
						// does not shift the measured distance.
						downX = (int) event.getRawX();
					} else if (event.getAction() == MotionEvent.ACTION_UP) {
						upX = (int) event.getRawX();
						// Travel to the right of more than scrollDis raw pixels (not scaled for
						// screen density) goes back: down at 50 and up at 200 gives 150, which is
						// over 100 and calls pre(); a travel of exactly 100 does nothing, and
						// vertical movement is never looked at.
						if ((upX - downX) > scrollDis) {
							// 往前跳
							pre();
						}
						// At most one of the two tests can pass, because only one of upX minus
						// downX and downX minus upX can be positive.
						if ((downX - upX) > scrollDis) {
							// 往后跳
							next();
						}
					}
					// Returning false leaves the event unconsumed, so the ListView still scrolls
					// and still delivers item clicks after a swipe.
					return false;
				}
			});
		}
	}

	/**
	 * 上一页
	 */
	private void pre() {
		// Finds the section that contains INDEX and passes the position inside it. Top pages,
		// including the introduction and the catalogs, are below bencaos.length and match no
		// branch, so a previous tap or right swipe there does nothing.
		if ((bundle.getInt("INDEX") >= MyData.bencaos.length)
				&& (bundle.getInt("INDEX") < MyData.bencaos.length
						+ MyData.bencao_caobu1s.length)) {
			pre_action(bundle.getInt("INDEX") - MyData.bencaos.length);
		} else if (bundle.getInt("INDEX") >= caobu2
				&& bundle.getInt("INDEX") < caobu2 + MyData.bencao_caobu2s.length) {
			// 〖目录〗草部 二
			pre_action(bundle.getInt("INDEX") - caobu2);
		} else if (bundle.getInt("INDEX") >= caobu3
				&& bundle.getInt("INDEX") < caobu3 + MyData.bencao_caobu3s.length) {
			// 〖目录〗草部 三
			pre_action(bundle.getInt("INDEX") - caobu3);
		} else if (bundle.getInt("INDEX") >= mubu
				&& bundle.getInt("INDEX") < mubu + MyData.bencao_mubu.length) {
			// 〖目录〗木部
			pre_action(bundle.getInt("INDEX") - mubu);
		} else if (bundle.getInt("INDEX") >= tubu
				&& bundle.getInt("INDEX") < tubu + MyData.bencao_tubus.length) {
			// 〖目录〗土部
			pre_action(bundle.getInt("INDEX") - tubu);
		} else if (bundle.getInt("INDEX") >= huobu
				&& bundle.getInt("INDEX") < huobu + MyData.bencao_huobus.length) {
			// 〖目录〗火部
			pre_action(bundle.getInt("INDEX") - huobu);
		} else if (bundle.getInt("INDEX") >= gubu
				&& bundle.getInt("INDEX") < gubu + MyData.bencao_gubus.length) {
			// 〖目录〗谷部
			pre_action(bundle.getInt("INDEX") - gubu);
		} else if (bundle.getInt("INDEX") >= guobu
				&& bundle.getInt("INDEX") < guobu + MyData.bencao_guobus.length) {
			// 〖目录〗果部
			pre_action(bundle.getInt("INDEX") - guobu);
		} else if (bundle.getInt("INDEX") >= linbu
				&& bundle.getInt("INDEX") < linbu + MyData.bencao_linbus.length) {
			// 〖目录〗鳞部
			pre_action(bundle.getInt("INDEX") - linbu);
		} else if (bundle.getInt("INDEX") >= shoubu
				&& bundle.getInt("INDEX") < shoubu
						+ MyData.bencao_shoubus.length) {
			// 〖目录〗兽部
			pre_action(bundle.getInt("INDEX") - shoubu);
		} else if (bundle.getInt("INDEX") >= qinbu
				&& bundle.getInt("INDEX") < qinbu + MyData.bencao_qinbus.length) {
			// 〖目录〗禽部
			pre_action(bundle.getInt("INDEX") - qinbu);
		} else if (bundle.getInt("INDEX") >= chongbu
				&& bundle.getInt("INDEX") < chongbu
						+ MyData.bencao_chongbus.length) {
			// 〖目录〗虫部
			pre_action(bundle.getInt("INDEX") - chongbu);
		} else if (bundle.getInt("INDEX") >= jiebu
				&& bundle.getInt("INDEX") < jiebu + MyData.bencao_jiebus.length) {
			// 〖目录〗介部
			pre_action(bundle.getInt("INDEX") - jiebu);
		} else if (bundle.getInt("INDEX") >= caibu
				&& bundle.getInt("INDEX") < caibu + MyData.bencao_caibus.length) {
			// 〖目录〗菜部
			pre_action(bundle.getInt("INDEX") - caibu);
		} else if (bundle.getInt("INDEX") >= shuibu
				&& bundle.getInt("INDEX") < shuibu
						+ MyData.bencao_shuibus.length) {
			// 〖目录〗水部
			pre_action(bundle.getInt("INDEX") - shuibu);
		} else if (bundle.getInt("INDEX") >= renbu
				&& bundle.getInt("INDEX") < renbu + MyData.bencao_renbus.length) {
			// 〖目录〗人部
			pre_action(bundle.getInt("INDEX") - renbu);
		} else if (bundle.getInt("INDEX") >= jinshibu
				&& bundle.getInt("INDEX") < jinshibu
						+ MyData.bencao_jinshibus.length) {
			// 〖目录〗金石部
			pre_action(bundle.getInt("INDEX") - jinshibu);
		}
	}

	/**
	 * 下一页
	 */
	private void next() {
		// Mirror of pre(), with the section's array length passed as well so next_action can stop
		// at the last entry; the length passed must come from the same array as the range test, or
		// the stop point and the range would disagree.
		if ((bundle.getInt("INDEX") >= MyData.bencaos.length)
				&& (bundle.getInt("INDEX") < MyData.bencaos.length
						+ MyData.bencao_caobu1s.length)) {
			next_action(bundle.getInt("INDEX") - MyData.bencaos.length, MyData.bencao_caobu1s.length);
		} else if (bundle.getInt("INDEX") >= caobu2
				&& bundle.getInt("INDEX") < caobu2 + MyData.bencao_caobu2s.length) {
			// 〖目录〗草部 二
			next_action(bundle.getInt("INDEX") - caobu2, MyData.bencao_caobu2s.length);
		} else if (bundle.getInt("INDEX") >= caobu3
				&& bundle.getInt("INDEX") < caobu3 + MyData.bencao_caobu3s.length) {
			// 〖目录〗草部 三
			next_action(bundle.getInt("INDEX") - caobu3, MyData.bencao_caobu3s.length);
		} else if (bundle.getInt("INDEX") >= mubu
				&& bundle.getInt("INDEX") < mubu + MyData.bencao_mubu.length) {
			// 〖目录〗木部
			next_action(bundle.getInt("INDEX") - mubu, MyData.bencao_mubu.length);
		} else if (bundle.getInt("INDEX") >= tubu
				&& bundle.getInt("INDEX") < tubu + MyData.bencao_tubus.length) {
			// 〖目录〗土部
			next_action(bundle.getInt("INDEX") - tubu, MyData.bencao_tubus.length);
		} else if (bundle.getInt("INDEX") >= huobu
				&& bundle.getInt("INDEX") < huobu + MyData.bencao_huobus.length) {
			// 〖目录〗火部
			next_action(bundle.getInt("INDEX") - huobu, MyData.bencao_huobus.length);
		} else if (bundle.getInt("INDEX") >= gubu
				&& bundle.getInt("INDEX") < gubu + MyData.bencao_gubus.length) {
			// 〖目录〗谷部
			next_action(bundle.getInt("INDEX") - gubu, MyData.bencao_gubus.length);
		} else if (bundle.getInt("INDEX") >= guobu
				&& bundle.getInt("INDEX") < guobu + MyData.bencao_guobus.length) {
			// 〖目录〗果部
			next_action(bundle.getInt("INDEX") - guobu, MyData.bencao_guobus.length);
		} else if (bundle.getInt("INDEX") >= linbu
				&& bundle.getInt("INDEX") < linbu + MyData.bencao_linbus.length) {
			// 〖目录〗鳞部
			next_action(bundle.getInt("INDEX") - linbu, MyData.bencao_linbus.length);
		} else if (bundle.getInt("INDEX") >= shoubu
				&& bundle.getInt("INDEX") < shoubu
						+ MyData.bencao_shoubus.length) {
			// 〖目录〗兽部
			next_action(bundle.getInt("INDEX") - shoubu, MyData.bencao_shoubus.length);
		} else if (bundle.getInt("INDEX") >= qinbu
				&& bundle.getInt("INDEX") < qinbu + MyData.bencao_qinbus.length) {
			// 〖目录〗禽部
			next_action(bundle.getInt("INDEX") - qinbu, MyData.bencao_qinbus.length);
		} else if (bundle.getInt("INDEX") >= chongbu
				&& bundle.getInt("INDEX") < chongbu
						+ MyData.bencao_chongbus.length) {
			// 〖目录〗虫部
			next_action(bundle.getInt("INDEX") - chongbu, MyData.bencao_chongbus.length);
		} else if (bundle.getInt("INDEX") >= jiebu
				&& bundle.getInt("INDEX") < jiebu + MyData.bencao_jiebus.length) {
			// 〖目录〗介部
			next_action(bundle.getInt("INDEX") - jiebu, MyData.bencao_jiebus.length);
		} else if (bundle.getInt("INDEX") >= caibu
				&& bundle.getInt("INDEX") < caibu + MyData.bencao_caibus.length) {
			// 〖目录〗菜部
			next_action(bundle.getInt("INDEX") - caibu, MyData.bencao_caibus.length);
		} else if (bundle.getInt("INDEX") >= shuibu
				&& bundle.getInt("INDEX") < shuibu
						+ MyData.bencao_shuibus.length) {
			// 〖目录〗水部
			next_action(bundle.getInt("INDEX") - shuibu, MyData.bencao_shuibus.length);
		} else if (bundle.getInt("INDEX") >= renbu
				&& bundle.getInt("INDEX") < renbu + MyData.bencao_renbus.length) {
			// 〖目录〗人部
			next_action(bundle.getInt("INDEX") - renbu, MyData.bencao_renbus.length);
		} else if (bundle.getInt("INDEX") >= jinshibu
				&& bundle.getInt("INDEX") < jinshibu
						+ MyData.bencao_jinshibus.length) {
			// 〖目录〗金石部
			next_action(bundle.getInt("INDEX") - jinshibu, MyData.bencao_jinshibus.length);
		}
	}

	/**
	 * 上一页下一页功能的实现
	 */
	private void pre_next() {
		// Previous always pages back; it has no exit path, unlike the next button.
		pre_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pre();
			}
		});

		next_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With exitOrContent true the button leaves through Tools.exit; otherwise it
				// behaves like a left swipe.
				if (exitOrContent) {
					Tools.getTools().exit(ContentActivity.this);
				} else {
					next();
				}
			}
		});
	}

	/**
	 * Only catalog pages 1 to 17 react. The tapped row's position is added to that section's start
	 * offset to get the entry's INDEX: on catalog 4 (木部), row 3 opens mubu + 3. On the
	 * introduction or an entry page no case matches and the tap is ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle buntle = new Bundle();
		switch (bundle.getInt("INDEX")) {
		case 1:
			// 〖目录〗草部 一
			buntle.putInt("INDEX", MyData.bencaos.length + position);
			// The catalog page is not finished, so going back from an entry returns to this list.
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 2:
			// 〖目录〗草部 二
			buntle.putInt("INDEX", MyData.bencaos.length
					+ MyData.bencao_caobu1s.length + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 3:
			// 〖目录〗草部 三
			buntle.putInt("INDEX", caobu3 + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 4:
			// 〖目录〗木部
			buntle.putInt("INDEX", mubu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 5:
			// 〖目录〗土部
			buntle.putInt("INDEX", tubu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 6:
			// 〖目录〗火部
			buntle.putInt("INDEX", huobu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 7:
			// 〖目录〗谷部
			buntle.putInt("INDEX", gubu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 8:
			// 〖目录〗果部
			buntle.putInt("INDEX", guobu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 9:
			// 〖目录〗鳞部
			buntle.putInt("INDEX", linbu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 10:
			// 〖目录〗兽部
			buntle.putInt("INDEX", shoubu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 11:
			// 〖目录〗禽部
			buntle.putInt("INDEX", qinbu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 12:
			// 〖目录〗虫部
			buntle.putInt("INDEX", chongbu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 13:
			// 〖目录〗介部
			buntle.putInt("INDEX", jiebu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 14:
			// 〖目录〗菜部
			buntle.putInt("INDEX", caibu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 15:
			// 〖目录〗水部
			buntle.putInt("INDEX", shuibu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 16:
			// 〖目录〗人部
			buntle.putInt("INDEX", renbu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		case 17:
			// 〖目录〗金石部
			buntle.putInt("INDEX", jinshibu + position);
			Tools.getTools().goToUI(this, ContentActivity.class, buntle);
			break;
		}
	}

	/**
	 * 辅助类：adapter
	 */
	class HealthAdapter extends BaseAdapter {
		/**
		 * The row count mirrors getView: the introduction and the entry pages count paragraphs in
		 * the vector, and the catalogs count the section's text array. Any other index gives 0, so
		 * getView is never called for a row that has no data.
		 */
		@Override
		public int getCount() {
			int textCount = 0;
			switch (bundle.getInt("INDEX")) {
			case 0:
				// Safe only because onCreate always fills the vector for index 0 before the
				// adapter is attached.
				textCount = vector.size();
				break;
			case 1:
				// 〖目录〗草部 一
				textCount = MyData.bencao_caobu1s.length;
				break;
			case 2:
				// 〖目录〗草部 二
				textCount = MyData.bencao_caobu2s.length;
				break;
			case 3:
				// 〖目录〗草部 三
				textCount = MyData.bencao_caobu3s.length;
				break;
			case 4:
				// 〖目录〗木部
				textCount = MyData.bencao_mubus.length;
				break;
			case 5:
				// 〖目录〗土部
				textCount = MyData.bencao_tubus.length;
				break;
			case 6:
				// 〖目录〗火部
				textCount = MyData.bencao_huobus.length;
				break;
			case 7:
				// 〖目录〗谷部
				textCount = MyData.bencao_gubus.length;
				break;
			case 8:
				// 〖目录〗 果部
				textCount = MyData.bencao_guobus.length;
				break;
			case 9:
				// 〖目录〗鳞部
				textCount = MyData.bencao_linbus.length;
				break;
			case 10:
				// 〖目录〗兽部
				textCount = MyData.bencao_shoubus.length;
				break;
			case 11:
				// 〖目录〗禽部
				textCount = MyData.bencao_qinbus.length;
				break;
			case 12:
				// 〖目录〗虫部
				textCount = MyData.bencao_chongbus.length;
				break;
			case 13:
				// 〖目录〗介部
				textCount = MyData.bencao_jiebus.length;
				break;
			case 14:
				// 〖目录〗菜部
				textCount = MyData.bencao_caibus.length;
				break;
			case 15:
				// 〖目录〗水部
				textCount = MyData.bencao_shuibus.length;
				break;
			case 16:
				// 〖目录〗人部
				textCount = MyData.bencao_renbus.length;
				break;
			case 17:
				// 〖目录〗金石部
				textCount = MyData.bencao_jinshibus.length;
				break;
			default:
				// The test spans from the first section's start to the last section's end, exactly
				// the indices for which onCreate built the vector.
				if (bundle.getInt("INDEX") >= MyData.bencaos.length
						&& bundle.getInt("INDEX") < jinshibu
								+ MyData.bencao_jinshibus.length) {
					textCount = vector.size();
				}
				break;
			}
			return textCount;
		}

		@Override
		public Object getItem(int position) {
			// onItemClick uses only the row position, so no item object or id is supplied.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row view is inflated on every call and convertView is not reused. Catalog
			// pages use health_item with the title at that position; the introduction and entry
			// pages use content_item with one paragraph from the vector.
			TextView text;
			View view = null;
			switch (bundle.getInt("INDEX")) {
			case 0:
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.content_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				// position stays below vector.size() because getCount returned that size for index
				// 0.
				text.setText(vector.elementAt(position).toString());
				break;
			case 1:
				// 〖目录〗草部 一
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				// Titles are read by row position, while getCount counts bencao_caobu1s, so this
				// title array must be at least as long as that text array.
				text.setText(MyData.bencao_caobu1[position]);
				break;
			case 2:
				// 〖目录〗草部 二
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_caobu2[position]);
				break;
			case 3:
				// 〖目录〗草部 三
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_caobu3[position]);
				break;
			case 4:
				// 〖目录〗木部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_mubu[position]);
				break;
			case 5:
				// 〖目录〗土部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_tubu[position]);
				break;
			case 6:
				// 〖目录〗火部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_huobu[position]);
				break;
			case 7:
				// 〖目录〗谷部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_gubu[position]);
				break;
			case 8:
				// 〖目录〗 果部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_guobu[position]);
				break;
			case 9:
				// 〖目录〗鳞部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_linbu[position]);
				break;
			case 10:
				// 〖目录〗兽部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_shoubu[position]);
				break;
			case 11:
				// 〖目录〗禽部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_qinbu[position]);
				break;
			case 12:
				// 〖目录〗虫部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_chongbu[position]);
				break;
			case 13:
				// 〖目录〗介部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_jiebu[position]);
				break;
			case 14:
				// 〖目录〗菜部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_caibu[position]);
				break;
			case 15:
				// 〖目录〗水部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_shuibu[position]);
				break;
			case 16:
				// 〖目录〗人部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_renbu[position]);
				break;
			case 17:
				// 〖目录〗金石部
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.health_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(MyData.bencao_jinshibu[position]);
				break;
			}
			// 具体条目页面显示正文内容
			if (bundle.getInt("INDEX") >= MyData.bencaos.length
					&& bundle.getInt("INDEX") < jinshibu
							+ MyData.bencao_jinshibus.length) {
				// For entry indices this block builds the row, replacing any view the switch above
				// may have made; for an index matching neither, view stays null, but getCount
				// returned 0 there, so this method is not reached.
				view = LinearLayout.inflate(ContentActivity.this,
						R.layout.content_item, null);
				text = (TextView) view.findViewById(R.id.list_text);
				text.setText(vector.elementAt(position).toString());
			} 
			// The returned view is the one the ListView draws for this position.
			return view;
		}
	}
}
