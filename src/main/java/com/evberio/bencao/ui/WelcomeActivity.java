/*
 * Shows a splash screen with a progress dialog while data loads, then opens BenCaoActivity.
 * onResume resets the counter and stop flag, then starts MyThread. Every 100 ms the thread loads
 * content if MyData.bencao_jianjie is null and counts a tick. After 10 ticks it posts message 8
 * and stops. The Handler dismisses the dialog for both messages, and for 8 also opens the main
 * screen and finishes. onPause sets isRun so the loop stops.
 */
package com.evberio.bencao.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Window;

import com.evberio.data.MyData;
import com.evberio.util.Tools;

public class WelcomeActivity extends Activity {
	public int welcomeTime;
	private boolean isRun = false;
	// 进度条
	private ProgressDialog pressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.welcome);

	}

	// 线程拓展
	class MyThread extends Thread {

		@Override
		public void run() {
			try {
				while (!isRun) {
					// 每隔100毫秒计数一次
					Thread.sleep(100);
					// If loading leaves the field null, it is tried again on each tick.
					if (MyData.bencao_jianjie == null) {
						Tools.getTools()
								.getHealthContent(WelcomeActivity.this);
						handle.sendEmptyMessage(1);
					}
					welcomeTime++;
					// 跳入主界面
					if (welcomeTime >= 10) {
						handle.sendEmptyMessage(8);
						isRun = true;
					}
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		pressDialog = ProgressDialog.show(WelcomeActivity.this, "请稍等",
				"正在加载数据请稍等.....");
		// Reset before start(); the thread reads isRun as soon as it starts.
		welcomeTime = 0;
		isRun = false;
		MyThread mt = new MyThread();
		mt.start();

	}

	@Override
	public void onPause() {
		super.onPause();
		isRun = true;
		pressDialog.dismiss();
	}

	// 关闭
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Created on the main thread, so the dialog and navigation calls run there, not on MyThread.
	 */
	Handler handle = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 8:
				pressDialog.dismiss();
				Tools.getTools().goToUI(WelcomeActivity.this,
						BenCaoActivity.class, null);
				finish();
				welcomeTime = 0;
				break;
			case 1:
				pressDialog.dismiss();
				break;

			}

		}
	};
}
