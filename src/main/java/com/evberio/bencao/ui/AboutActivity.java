/*
 * Shows a fixed list of about entries from MyData.abouts in a ListView, with a title and the
 * shared bottom menu built by MenuUI. onCreate binds the views, registers the activity with
 * ActivityTools, runs init, and then has Tools add the ad to the adLayout container.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evberio.data.MyData;
import com.evberio.util.ActivityTools;
import com.evberio.util.Tools;

public class AboutActivity extends Activity{

	
	private TextView title;
	private ListView mListView;
	private ListAdapter mListAdapter;
	private ImageButton back_button;
	
	private LinearLayout menuLayout;
	private MenuUI menuUI;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
		
		title = (TextView) findViewById(R.id.title);
		mListView = (ListView) findViewById(R.id.listView);
		menuLayout = (LinearLayout) findViewById(R.id.menu_buttom);
		
		ActivityTools.getActivityTools().addApp(this);
		
		init();
		Tools.getTools().addAd(this, R.id.adLayout);
	}
	
	public void onResume() {
		super.onResume();
		
	}
	
	public void onDestroy() {
		super.onDestroy();
		
	}
	
	
	private void init() {
		if(title != null) {
			title.setText("关于");
		}

		// Each string in MyData.abouts becomes one row through ListAdapter.
		mListView.setAdapter(new ListAdapter(this, MyData.abouts));
		
		if(back_button != null) {
			back_button.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
		
		
		// The bottom menu is built only when the about layout provides the menu_buttom container.
		if(menuLayout != null) {
			menuUI = new MenuUI(this);
			menuLayout.addView(menuUI.getMenuLayout());
		}
	}
	
	
	

}
