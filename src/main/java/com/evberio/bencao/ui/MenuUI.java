/*
 * Builds the bottom bar of four image buttons from menu_item and wires them up: home and about
 * switch screens, while help and exit hand off to Tools. The constructor must run init before
 * action, because action attaches listeners to the buttons that init finds. Activities obtain the
 * bar through getMenuLayout and add it to their own container.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.evberio.util.Tools;

public class MenuUI {

	private Activity context;
	private LinearLayout menuLayout;

	private ImageButton home_button;
	private ImageButton about_button;
	private ImageButton help_button;
	private ImageButton exit_button;
	
	
	
	public MenuUI(Activity context) {
		this.context = context;
		init();
		action();
	}

	public void init() {

		menuLayout = (LinearLayout) context.getLayoutInflater().inflate(
				R.layout.menu_item, null);

		DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
		
		int widthPixels= dm.widthPixels;
		int screenH = dm.heightPixels;
		
		
		// Bar height is set in raw pixels from the screen height: above 800 gives 90, 480 through
		// 800 gives 80, and below 480 gives 60. For example, a height of 854 gives 90 and 800
		// gives 80.
		if(screenH > 800) {
			menuLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 90));
		} else if(screenH >= 480 && screenH <= 800) {
			menuLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 80));
		} else {
			menuLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, 60));
		}
		
		menuLayout.setBackgroundResource(R.drawable.buttom_bg);
		
		home_button = (ImageButton) menuLayout.findViewById(R.id.home_button);
		about_button = (ImageButton) menuLayout.findViewById(R.id.about_button);
		help_button = (ImageButton) menuLayout.findViewById(R.id.help_button);
		exit_button = (ImageButton) menuLayout.findViewById(R.id.exit_button);
	}

	private void action() {
		
		home_button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Navigation is skipped when the hosting activity's class name already contains
				// BenCaoActivity, so home does nothing on the home screen.
				if(context.getClass().getName().indexOf("BenCaoActivity") == -1) {
					Tools.getTools().goToUI(context,
							BenCaoActivity.class, null);
				}	
	
			}
		});
		
		about_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// The same substring test keeps the about button from opening AboutActivity over
				// itself.
				if(context.getClass().getName().indexOf("AboutActivity") == -1) {
					Tools.getTools().goToUI(context,
							AboutActivity.class, null);
				}	

			}
		});
		
		help_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Tools.getTools().help(context);
			}
		});
		
		
		exit_button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Tools.getTools().exit(context);
			}
		});
		
		
		

	}

	public LinearLayout getMenuLayout() {
		return menuLayout;
	}

	/**
	 * Replacing the layout does not move the listeners; they stay on the buttons found in the
	 * layout inflated by init.
	 */
	public void setMenuLayout(LinearLayout menuLayout) {
		this.menuLayout = menuLayout;
	}
	
	
	
	

}
