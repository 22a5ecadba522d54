/*
 * Builds the product screen for a code, then builds each tab from the content intent its TabHost
 * spec holds, checking labels, parameter rows, pictures and the review image. An unknown code must
 * leave both data tabs empty without the setup throwing.
 */
package com.neusoft.istore.barcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.neusoft.istore.R;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The product screen and its tabs, against the shop server stand-in's files in stubs/server. */
@RunWith(RobolectricTestRunner.class)
public class ProductScreenTest
{
	private static final String CODE = "6901234567892";

	@Before
	public void pointAtStandIn()
	{
		// A file: URI fits because ImageAdapter opens each picture with java.net.URL, which reads
		// file URLs from disk; this runs before each test so the product screen sees it when
		// built.
		System.setProperty("istore.server", new File("stubs/server/istore").toURI().toString());
	}

	private static TabHost tabs(String code)
	{
		Intent scan = new Intent().putExtra("scanResult", code);
		// Only the scanResult extra is needed, the same one MainActivity sends.
		return Robolectric.buildActivity(CellPresentActivity.class, scan).setup().get().getTabHost();
	}

	private static <T extends Activity> T tab(TabHost tabs, String tag, Class<T> type)
	{
		Intent intent = shadowOf(shadowOf(tabs).getSpecByTag(tag)).getContentAsIntent();
		// Checking the component first makes a tab wired to the wrong activity fail here rather
		// than as a cast error.
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	private static int background(View row)
	{
		// Rows are expected to carry a plain ColorDrawable background, and anything else fails the
		// cast.
		return ((ColorDrawable) row.getBackground()).getColor();
	}

	@Test
	public void productScreenHasThreeTabs()
	{
		TabHost tabs = tabs(CODE);
		// urlXml is static and holds the scanned code once the screen has been set up.
		assertEquals(CODE, CellPresentActivity.urlXml);
		String labels = "";
		for (String tag : new String[] { "tab_test1", "tab_test2", "tab_test3" })
		{
			labels += shadowOf(shadowOf(tabs).getSpecByTag(tag)).getIndicatorLabel();
		}
		assertEquals("参数图片评论", labels);
		assertEquals(0, tabs.getCurrentTab());
	}

	@Test
	public void parameterRowsInOrderOnAlternatingBackgrounds()
	{
		ParamActivity param = tab(tabs(CODE), "tab_test1", ParamActivity.class);
		ListView list = (ListView) param.findViewById(R.id.pramalistview);
		Adapter rows = list.getAdapter();
		String shown = "";
		for (int i = 0; i < rows.getCount(); i++)
		{
			View row = rows.getView(i, null, list);
			shown += ((TextView) row.findViewById(R.id.icon)).getText() + "=" + ((TextView) row.findViewById(R.id.text)).getText() + ";";
		}
		// The nine basic rows come in field order, followed by the detail rows in the order of the
		// product file.
		assertEquals("品牌=东软;型号=NS-200;价格=1999元;市场=2011年3月;颜色=黑色;操作系统=Android 2.2;状态=在售;"
				+ "价格区间=1500-2000元;功能=拍照,蓝牙,WIFI;屏幕=3.7英寸 800x480;摄像头=500万像素;电池=1500mAh;", shown);
		int light = RuntimeEnvironment.getApplication().getResources().getColor(R.color.light);
		int gray = RuntimeEnvironment.getApplication().getResources().getColor(R.color.gray);
		// Backgrounds alternate from light at position 0, so even positions are light and odd ones
		// gray; reusing row 1's view for position 2 gives light again.
		View row = rows.getView(0, null, list);
		assertEquals(light, background(row));
		// a recycled row takes the background of its new position
		assertEquals(gray, background(rows.getView(1, row, list)));
		assertEquals(light, background(rows.getView(2, row, list)));
	}

	@Test
	public void galleryShowsEachPictureWithItsReflection()
	{
		GalleryActivity gallery = tab(tabs(CODE), "tab_test2", GalleryActivity.class);
		Adapter images = ((GalleryFlow) gallery.findViewById(R.id.Gallery01)).getAdapter();
		// The product file for this code lists three pictures, so the gallery holds three images.
		assertEquals(3, images.getCount());
		for (int i = 0; i < images.getCount(); i++)
		{
			// each stand-in picture is 80x60; its reflection adds half its height
			BitmapDrawable image = (BitmapDrawable) ((ImageView) images.getView(i, null, null)).getDrawable();
			assertEquals(80, image.getBitmap().getWidth());
			// 60 plus 60/2 gives the 90.
			assertEquals(90, image.getBitmap().getHeight());
		}
	}

	@Test
	public void unknownProductGivesEmptyTabs()
	{
		// No product data exists for this code, so both adapters must come back empty.
		TabHost tabs = tabs("0000000000000");
		ParamActivity param = tab(tabs, "tab_test1", ParamActivity.class);
		assertEquals(0, ((ListView) param.findViewById(R.id.pramalistview)).getAdapter().getCount());
		GalleryActivity gallery = tab(tabs, "tab_test2", GalleryActivity.class);
		assertEquals(0, ((GalleryFlow) gallery.findViewById(R.id.Gallery01)).getAdapter().getCount());
	}

	@Test
	public void reviewTabShowsReviewPicture()
	{
		ReviewActivity review = tab(tabs(CODE), "tab_test3", ReviewActivity.class);
		ImageView picture = (ImageView) ((ViewGroup) review.findViewById(android.R.id.content)).getChildAt(0);
		// The drawable's source resource id is compared, since no pixels are checked.
		assertEquals(R.drawable.review, shadowOf(picture.getDrawable()).getCreatedFromResId());
	}
}
