/*
 * pressScan builds the main screen and clicks its first content child. scan checks that the click
 * asked for the SCAN action, feeds back a chosen result and returns the next started activity. An
 * OK result must open the product screen with the code, and a cancelled one must start nothing.
 */
package com.neusoft.istore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.neusoft.istore.barcode.CellPresentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private static Intent scan(ShadowActivity main, int resultCode, Intent answer) {
		Intent ask = main.getNextStartedActivity();
		assertEquals("com.google.zxing.client.android.SCAN", ask.getAction());
		main.receiveResult(ask, resultCode, answer);
		return main.getNextStartedActivity();
	}

	private static ShadowActivity pressScan() {
		Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0).performClick();
		return shadowOf(main);
	}

	@Test
	public void scanAnswerOpensProduct() {
		// The code must reach the product screen unchanged under the extra name scanResult.
		Intent product = scan(pressScan(), Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
		assertEquals(CellPresentActivity.class.getName(), product.getComponent().getClassName());
		assertEquals("6901234567892", product.getStringExtra("scanResult"));
	}

	@Test
	public void cancelledScanOpensNothing() {
		assertNull(scan(pressScan(), Activity.RESULT_CANCELED, null));
	}
}
