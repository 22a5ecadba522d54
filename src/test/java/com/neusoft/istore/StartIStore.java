/*
 * Walks the whole app in one run: splash, main screen, scan, product screen, and then each of the
 * three tabs in turn. Each screen is built from the intent the previous one started, so a change
 * in what any activity starts breaks the walk at that step.
 */
package com.neusoft.istore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.istore.barcode.CellPresentActivity;
import com.neusoft.istore.barcode.GalleryActivity;
import com.neusoft.istore.barcode.GalleryFlow;
import com.neusoft.istore.barcode.ParamActivity;
import com.neusoft.istore.barcode.ReviewActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): Robolectric hosts the app and this class does the host's part only. It
 * gives the scanner's answer (-Dscan) in place of the scanner app and camera, and builds each
 * tab's activity from the tab's intent, since Robolectric's TabHost starts none. It prints what
 * each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartIStore {
	@Test
	public void start() {
		Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		System.out.println("启动画面: " + welcome.getClass().getSimpleName());
		// This moves the paused main looper 3000 ms ahead, which WelcomeActivityTest pins as the
		// exact moment the splash starts MainActivity.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		Intent next = shadowOf(welcome).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		// The button is found as the first content child, just as MainActivityTest clicks it.
		Button scan = (Button) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("主界面: 按钮 " + scan.getText());
		scan.performClick();
		Intent ask = shadowOf(main).getNextStartedActivity();
		System.out.println("请求扫描: " + ask.getAction());
		// Without the scan system property, this default code is given back.
		String code = System.getProperty("scan", "6901234567892");
		shadowOf(main).receiveResult(ask, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", code));

		// The product intent carries the code as scanResult, and once the screen is set up urlXml
		// holds that code.
		Intent product = shadowOf(main).getNextStartedActivity();
		TabHost tabs = Robolectric.buildActivity(CellPresentActivity.class, product).setup().get().getTabHost();
		System.out.println("商品 " + CellPresentActivity.urlXml);

		System.out.println("[参数]");
		// tab_test1, tab_test2 and tab_test3 are the parameter, picture and review tabs, and each
		// is built from the content intent of its spec.
		Activity param = Robolectric.buildActivity(ParamActivity.class, tabIntent(tabs, "tab_test1")).setup().get();
		ListView list = (ListView) param.findViewById(R.id.pramalistview);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// A null convertView makes the adapter produce a fresh row, where R.id.icon shows the
			// label and R.id.text the value.
			ViewGroup row = (ViewGroup) list.getAdapter().getView(i, null, list);
			System.out.println("  " + ((TextView) row.findViewById(R.id.icon)).getText() + ": "
					+ ((TextView) row.findViewById(R.id.text)).getText());
		}

		System.out.println("[图片]");
		Activity gallery = Robolectric.buildActivity(GalleryActivity.class, tabIntent(tabs, "tab_test2")).setup().get();
		Adapter images = ((GalleryFlow) gallery.findViewById(R.id.Gallery01)).getAdapter();
		System.out.println("  " + images.getCount() + " 张");
		for (int i = 0; i < images.getCount(); i++) {
			ImageView image = (ImageView) images.getView(i, null, null);
			// The printed height includes the reflection, so it is half again the picture's
			// height.
			System.out.println("  " + image.getDrawable().getIntrinsicWidth() + "x" + image.getDrawable().getIntrinsicHeight()
					+ " (含倒影)");
		}

		System.out.println("[评论]");
		Activity review = Robolectric.buildActivity(ReviewActivity.class, tabIntent(tabs, "tab_test3")).setup().get();
		ImageView picture = (ImageView) ((ViewGroup) review.findViewById(android.R.id.content)).getChildAt(0);
		System.out.println("  评论图片" + (picture.getDrawable() != null ? "已显示" : "未显示"));
	}

	private static Intent tabIntent(TabHost tabs, String tag) {
		// Returns the content intent that the product screen registered for the tab with this tag.
		return shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
	}
}
