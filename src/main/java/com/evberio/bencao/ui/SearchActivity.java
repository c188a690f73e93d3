/*
 * Shows one screen in one of two modes, chosen by whether the incoming extras carry a "SEARCH"
 * value. In search mode it scans the fixed category arrays in MyData for entries containing the
 * query and lists the matching names. Otherwise it shows the "TITLE" extra as the heading and
 * lists the "CONTENT" extra split on "&". onCreate binds the views, then init reads the extras,
 * builds the data, installs HealthAdapter and wires the search button. Both a new search and a tap
 * on a result open a fresh SearchActivity with a new Bundle, so each screen state lives in its own
 * instance. search_value being non-null is the mode switch checked by the adapter, the title and
 * the click handler.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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

public class SearchActivity extends Activity implements OnItemClickListener {

	// 滚动列表
	private ListView healthList;

	// 控件添加
	private LinearLayout layout, menuLayout;
	// 全局布局
	private RelativeLayout whole_ui;

	// 菜单界面
	private MenuUI menuUI;

	// 保存上一个界面传过来的内容
	private Bundle bundle;
	// 搜索
	private EditText serach_text;
	private ImageButton search_button;
	private String search_value;
	/**
	 * Display names of the matches, kept index-aligned with search_contents so a list position
	 * picks the name and its text together.
	 */
	private Vector<String> search_list;
	/**
	 * Matched full text for each entry in search_list, at the same index.
	 */
	private Vector<String> search_contents;
	private TextView title, exit_button;
	/**
	 * search_con holds the "CONTENT" extra split on "&", one list row per piece.
	 */
	private String title_con, search_con[];
	public static final int SEARCH_START = 10000;
	// 健康列表适配器，用于自动添加控件到窗口
	private HealthAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, or the framework throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// May be null when the activity is started without extras; init then leaves every input
		// null, the title gets null and the list is empty.
		bundle = getIntent().getExtras();
		// 设置内容
		setContentView(R.layout.bencao);
		// 滚动列表
		healthList = (ListView) findViewById(R.id.health_list);
		title = (TextView) findViewById(R.id.title);
		serach_text = (EditText) findViewById(R.id.search_edit);
		search_button = (ImageButton) findViewById(R.id.search_button);
		whole_ui = (RelativeLayout) findViewById(R.id.whole_ui);
		exit_button = (TextView) findViewById(R.id.next_button);
		menuLayout = (LinearLayout) findViewById(R.id.menu_buttom);

		// 控件添加
		init();
		ActivityTools.getActivityTools().addApp(SearchActivity.this);
		// 广告加载
		Tools.getTools().addAd(SearchActivity.this, R.id.adLayout);
		// 全屏广告
		Tools.getTools().fullAd(SearchActivity.this);
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// 广告删除
		Tools.getTools().delectAd();
	}

	// 控件添加
	private void init() {
		// 获得上一个界面的数据
		if (bundle != null) {
			search_value = bundle.getString("SEARCH");
			title_con = bundle.getString("TITLE");
			String temp = bundle.getString("CONTENT");
			if (temp != null) {
				// The text is trimmed before splitting, so " a&b " gives ["a", "b"]; a leading "&"
				// would still produce an empty first row.
				search_con = temp.trim().split("&");
			}

		}
		// 按照输入框的内容查询相关内容
		if (search_value != null) {
			// 清除上一次查询的数据
			if (search_list != null) {
				// The old vectors are dropped and rebuilt, so running init again does not append
				// to earlier results.
				search_list.clear();
				search_list = null;
			}
			if (search_contents != null) {
				search_contents.clear();
				search_contents = null;
			}
			// 初始化
			search_list = new Vector<String>();
			search_contents = new Vector<String>();
			// 处理输入数据，去掉多余的空格
			String search_key = search_value.trim();

			// 根据输入的内容查询对应的信息
			// 查询菜部信息
			for (int i = 0; i < MyData.bencao_caibus.length; i++) {
				// Each loop tests the text array (name ending in "s") and takes the name from the
				// same index of its sibling array, so each pair must line up. Results follow the
				// loop order: category first, then array index.
				if (MyData.bencao_caibus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_caibu[i]);
					search_contents.add(MyData.bencao_caibus[i]);
				}
			}

			// 查询草部信息
			for (int i = 0; i < MyData.bencao_caobu1s.length; i++) {
				if (MyData.bencao_caobu1s[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_caobu1[i]);
					search_contents.add(MyData.bencao_caobu1s[i]);
				}
			}

			// 查询草部信息
			for (int i = 0; i < MyData.bencao_caobu2s.length; i++) {
				if (MyData.bencao_caobu2s[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_caobu2[i]);
					search_contents.add(MyData.bencao_caobu2s[i]);
				}
			}

			// 查询草部信息
			for (int i = 0; i < MyData.bencao_caobu3s.length; i++) {
				if (MyData.bencao_caobu3s[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_caobu3[i]);
					search_contents.add(MyData.bencao_caobu3s[i]);
				}
			}

			// 查询虫部信息
			for (int i = 0; i < MyData.bencao_chongbus.length; i++) {
				if (MyData.bencao_chongbus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_chongbu[i]);
					search_contents.add(MyData.bencao_chongbus[i]);
				}
			}

			// 查询谷部信息
			for (int i = 0; i < MyData.bencao_gubus.length; i++) {
				if (MyData.bencao_gubus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_gubu[i]);
					search_contents.add(MyData.bencao_gubus[i]);
				}
			}

			// 查询果部信息
			for (int i = 0; i < MyData.bencao_guobus.length; i++) {
				if (MyData.bencao_guobus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_guobu[i]);
					search_contents.add(MyData.bencao_guobus[i]);
				}
			}

			// 查询火部信息
			for (int i = 0; i < MyData.bencao_huobus.length; i++) {
				if (MyData.bencao_huobus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_huobu[i]);
					search_contents.add(MyData.bencao_huobus[i]);
				}
			}

			// 查询介部信息
			for (int i = 0; i < MyData.bencao_jiebus.length; i++) {
				if (MyData.bencao_jiebus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_jiebu[i]);
					search_contents.add(MyData.bencao_jiebus[i]);
				}
			}

			// 查询金石信息
			for (int i = 0; i < MyData.bencao_jinshibus.length; i++) {
				if (MyData.bencao_jinshibus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_jinshibu[i]);
					search_contents.add(MyData.bencao_jinshibus[i]);
				}
			}

			// 查询鳞部信息
			for (int i = 0; i < MyData.bencao_linbus.length; i++) {
				if (MyData.bencao_linbus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_linbu[i]);
					search_contents.add(MyData.bencao_linbus[i]);
				}
			}

			// 查询木部信息
			for (int i = 0; i < MyData.bencao_mubus.length; i++) {
				if (MyData.bencao_mubus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_mubu[i]);
					search_contents.add(MyData.bencao_mubus[i]);
				}
			}

			// 查询禽部信息
			for (int i = 0; i < MyData.bencao_qinbus.length; i++) {
				if (MyData.bencao_qinbus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_qinbu[i]);
					search_contents.add(MyData.bencao_qinbus[i]);
				}
			}

			// 查询人部信息
			for (int i = 0; i < MyData.bencao_renbus.length; i++) {
				if (MyData.bencao_renbus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_renbu[i]);
					search_contents.add(MyData.bencao_renbus[i]);
				}
			}

			// 查询兽部信息
			for (int i = 0; i < MyData.bencao_shoubus.length; i++) {
				if (MyData.bencao_shoubus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_shoubu[i]);
					search_contents.add(MyData.bencao_shoubus[i]);
				}
			}

			// 查询水部信息
			for (int i = 0; i < MyData.bencao_shuibus.length; i++) {
				if (MyData.bencao_shuibus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_shuibu[i]);
					search_contents.add(MyData.bencao_shuibus[i]);
				}
			}

			// 查询土部信息
			for (int i = 0; i < MyData.bencao_tubus.length; i++) {
				if (MyData.bencao_tubus[i].indexOf(search_key) != -1) {
					search_list.add(MyData.bencao_tubu[i]);
					search_contents.add(MyData.bencao_tubus[i]);
				}
			}

		}

		// 标题
		if (search_value != null) {
			// Search mode shows the query as typed, untrimmed; content mode shows the passed
			// title.
			title.setText(search_value);
		} else {
			title.setText(title_con);
		}
		// 初始化健康列表适配器
		adapter = new HealthAdapter();
		// 设置健康列表适配器
		healthList.setAdapter(adapter);
		// 滚动列表单击监听器
		healthList.setOnItemClickListener(this);
		// The menu is only added when the layout contains menu_buttom.
		if (menuLayout != null) {
			// 初始化菜单
			menuUI = new MenuUI(SearchActivity.this);
			// 添加菜单
			menuLayout.addView(menuUI.getMenuLayout());
		}
		// 搜索监听
		search();

	}

	// 搜索监听
	private void search() {
		// 单击查询
		search_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle buntle = new Bundle();
				String value = serach_text.getText().toString();
				// Rejects an empty field and the hint text; a value of only spaces passes and,
				// once trimmed in the new screen, lists every entry.
				if (!value.equalsIgnoreCase("")
						&& !value.equalsIgnoreCase("请输入药草名")) {
					buntle.putString("SEARCH", value);
					// Starts a new SearchActivity carrying only "SEARCH" instead of refreshing
					// this one.
					Tools.getTools().goToUI(SearchActivity.this,
							SearchActivity.class, buntle);
				} else {
					// Runs for an empty field or the hint text; no new screen is opened.
					Toast.makeText(SearchActivity.this, "请输入正确的药草名进行搜索！",
							Toast.LENGTH_LONG).show();
				}
			}

		});
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Taps in content mode are ignored; only search results lead further.
		if (search_value != null) {
			Bundle buntle = new Bundle();
			// The new screen gets no "SEARCH" key, so it opens in content mode with the name as
			// title and the matched text split on "&".
			buntle.putString("TITLE", search_list.elementAt(position));
			buntle.putString("CONTENT", search_contents.elementAt(position));
			// 点击某条目时显示相关内容
			Tools.getTools().goToUI(SearchActivity.this, SearchActivity.class,
					buntle);
		}

	}

	// 健康列表适配器
	class HealthAdapter extends BaseAdapter {

		// 获得数据数量
		public int getCount() {
			// Returns 0 when a search finds nothing; in content mode it is the number of "&"
			// pieces.
			if (search_value != null) {
				if (search_list.size() > 0) {
					return search_list.size();
				}
			} else if (search_con != null) {
				return search_con.length;
			}
			return 0;
		}

		/**
		 * Returns null; onItemClick works from the position alone, not from the item.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		// 为列表项添加控件
		public View getView(int position, View convertView, ViewGroup parent) {
			View layout;
			// 在滚动列表中添加视图
			if (search_value != null) {
				// A new row view is inflated for every position; convertView is not reused.
				layout = LinearLayout
						.inflate(SearchActivity.this, R.layout.health_item, null);
				// 依据layout边局文件设置显示内容
				TextView text = (TextView) layout.findViewById(R.id.list_text);
				// 设置内容
				text.setText(search_list.elementAt(position));
			} else {
				// Content mode uses the content_item layout instead of health_item.
				layout = LinearLayout
						.inflate(SearchActivity.this, R.layout.content_item,
								null);
				// 依据layout边局文件设置显示内容
				TextView text = (TextView) layout.findViewById(R.id.list_text);
				// 设置内容
				text.setText(search_con[position]);
			}

			return layout;
		}

	}
}
