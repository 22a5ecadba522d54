/*
 * Shows a splash layout and then opens MainActivity, either when a delayed handler message fires
 * or as soon as the user touches the screen. onResume posts the delayed message and onPause
 * removes it. Because both the timer and touches call enterMain, that method decides whether the
 * switch still has to happen.
 */
package com.neusoft.istore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;

public class WelcomeActivity extends Activity{
	private static final String TAG = "WelcomeActivity";
	private static final int SPLASH_TIME = 3000;
	private static final int MSG_ID_STARTMAIN = 1;
	/**
	 * Set once MainActivity has been started, so a later touch or a message still in the queue
	 * cannot start it a second time.
	 */
	private boolean isStartMain = false;
	Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == MSG_ID_STARTMAIN){
				enterMain();
			}
			super.handleMessage(msg);
		}		
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.v(TAG, "Before onCreate");
		super.onCreate(savedInstanceState);
		Log.v(TAG, "After onCreate");
		Log.v(TAG, "Before setContentView");
		setContentView(R.layout.welcome);
		Log.v(TAG, "After setContentView");
	
	}
	
	private void enterMain() {
		if(!isStartMain){
			Intent intent=new Intent(this,MainActivity.class);
			this.startActivity(intent);
			isStartMain = true;
			this.finish();
		}
	}
	
	@Override
    public boolean onTouchEvent(MotionEvent event){
        enterMain();
        return super.onTouchEvent(event);
    }
	
	@Override
	protected void onPause() {
		super.onPause();
		// Drops the pending message so the app does not leave the splash while it is in the
		// background; onResume posts a new one, so the full 3000 ms delay starts again on each
		// return.
		mHandler.removeMessages(MSG_ID_STARTMAIN);
	}
	@Override
 	protected void onResume() {
		Log.v(TAG, "Before onResume");
 		super.onResume();
		mHandler.sendEmptyMessageDelayed(MSG_ID_STARTMAIN, SPLASH_TIME);
		Log.v(TAG, "After onResume");
 	}
}
