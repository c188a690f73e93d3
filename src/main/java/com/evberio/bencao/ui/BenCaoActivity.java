/*
 * Main screen: lists every entry of MyData.bencaos, opens ContentActivity for a tapped entry, and
 * sends typed search text to SearchActivity. onCreate finds the views and runs init, which sets
 * the title, attaches HealthAdapter and the item listener, wires the search button and adds the
 * MenuUI bar. After that, onCreate resets isSet, registers with ActivityTools, and asks Tools to
 * add the ad and run update. The back key goes through Tools.exit rather than the default finish.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.KeyEvent;
import android.view.View;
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

public class BenCaoActivity extends Activity implements OnItemClickListener {

	private HealthAdapter adapter;
	private ListView healthList;
	private TextView title;
	private EditText serach_text;
	private ImageButton search_button;
	
	private TextView exit_button;
	
	private LinearLayout menuLayout;
	private MenuUI menuUI;
	
	private RelativeLayout whole_ui;
	
	/**
	 * Static, so it is shared across instances; onCreate sets it back to false each time this
	 * screen is created.
	 */
	public static boolean isSet = false; //设置状态
	
	private LinearLayout layout;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.bencao);

		healthList = (ListView) findViewById(R.id.health_list);
		title = (TextView) findViewById(R.id.title);
		serach_text = (EditText) findViewById(R.id.search_edit);
		search_button = (ImageButton) findViewById(R.id.search_button);
		
		menuLayout = (LinearLayout) findViewById(R.id.menu_buttom);
		whole_ui = (RelativeLayout) findViewById(R.id.whole_ui);
		
		exit_button = (TextView) findViewById(R.id.next_button);
		
		init();
		
		isSet = false;
		ActivityTools.getActivityTools().addApp(this);
		Tools.getTools().addAd(this, R.id.adLayout);
		Tools.getTools().update(this);
	}
	
	public void onResume() {
		super.onResume();
		
	}
	
	public void onDestroy() {
		super.onDestroy();
		
	}
	
	
	/**
	 * Only installs the click listener; the query is read from the text field at the moment of
	 * each click, not when search() runs.
	 */
	private void search() {
		search_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Bundle buntle = new Bundle();
				String value = serach_text.getText().toString();
				// An empty field or the unchanged placeholder prompt shows a toast instead of
				// opening the search; any other text, such as a herb name, is passed under the key
				// SEARCH.
				if(value.equalsIgnoreCase("") || value.equalsIgnoreCase("请输入药草名")) {
					Toast.makeText(BenCaoActivity.this, "请输入正确的药草名进行搜索！", Toast.LENGTH_LONG).show();
				} else {
					buntle.putString("SEARCH", value);
					Tools.getTools().goToUI(BenCaoActivity.this, SearchActivity.class, buntle);
				}
				
			
			}
		});
	}
	
	/**
	 * Must run after the findViewById calls in onCreate, since title, healthList and search_button
	 * are used here without null checks.
	 */
	private void init() {
		
		title.setText("本草纲目");
		
		adapter = new HealthAdapter();
		healthList.setAdapter(adapter);
		healthList.setOnItemClickListener(this);
		
		search();
		
		if(menuLayout != null) {
			menuUI = new MenuUI(this);
			menuLayout.addView(menuUI.getMenuLayout());
		}
	}

	/**
	 * The tapped row position is passed as INDEX; because HealthAdapter shows
	 * MyData.bencaos[position], that index points into the same array.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle buntle = new Bundle();
		buntle.putInt("INDEX", position);
		Tools.getTools().goToUI(this, ContentActivity.class, buntle);
	}


	/**
	 * Row count and text come straight from MyData.bencaos; getItem and getItemId return fixed
	 * placeholders, so the click handler relies on position alone.
	 */
	class HealthAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return MyData.bencaos.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new health_item row is inflated on every call, and convertView is not reused.
			View layout = LinearLayout.inflate(
					BenCaoActivity.this, R.layout.health_item, null);
			TextView text = (TextView) layout.findViewById(R.id.list_text);
			text.setText(MyData.bencaos[position]);
			return layout;
		}

	}
	
	
	/**
	 * Builds a dialog around the MyData.about text; Linkify.ALL turns web links, email addresses,
	 * phone numbers and map addresses in that text into tappable links.
	 */
	private void about() {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("说明");
		
		TextView textView = new TextView(this);
		textView.setAutoLinkMask(Linkify.ALL);
		textView.setTextSize(20);
		textView.setText(MyData.about);
		
		builder.setView(textView);
		
	
		
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		builder.show();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back exits through Tools.exit; other keys go to the default handler, but its result is
		// dropped and false is returned in both cases.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Tools.getTools().exit(this);
		} else {
			super.onKeyDown(keyCode, event);
		}
		return false;
	}

	
	
}
