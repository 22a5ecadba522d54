/*
 * scan is bound through the layout's onClick and sends the SCAN action with REQUEST_SCAN. The
 * platform later calls onActivityResult, which passes the SCAN_RESULT text on to
 * CellPresentActivity under the key scanResult.
 */
package com.neusoft.istore;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.neusoft.istore.barcode.CellPresentActivity;

/**
 * The scan button asks a barcode scanner app for a code; its answer opens the product screen.
 */
public class MainActivity extends Activity{
	private static final String TAG = "MainActivity";
	/**
	 * This request code lets onActivityResult tell the scanner's reply apart from any other
	 * result.
	 */
	private static final int REQUEST_SCAN = 1;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
	}

	// 扫描按钮 (android:onClick)
	public void scan(View view) {
		Intent intent = new Intent("com.google.zxing.client.android.SCAN");
		startActivityForResult(intent, REQUEST_SCAN);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only an OK reply to REQUEST_SCAN is read, since a cancelled scan may come back with null
		// data, as in the cancel test.
		if(requestCode == REQUEST_SCAN && resultCode == RESULT_OK){
			String code = data.getStringExtra("SCAN_RESULT");
			Log.v(TAG, "scanResult " + code);
			Intent intent = new Intent(this, CellPresentActivity.class);
			intent.putExtra("scanResult", code);
			startActivity(intent);
		}
	}
}
