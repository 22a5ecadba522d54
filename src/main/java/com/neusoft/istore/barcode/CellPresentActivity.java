/*
 * Builds a three-tab screen for one scanned item: parameters, pictures and reviews, each run by
 * its own activity. The scan result taken from the launching intent is kept in the static urlXml
 * field, and AndroidSaxXml reads it when the tab activities create it.
 */
package com.neusoft.istore.barcode;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

import com.neusoft.istore.R;

public class CellPresentActivity extends TabActivity
{

	public static String urlXml = null;
	TabHost mTabHost;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cellpre);
		// Stored before any tab is added, so the tab activities find the code when they build
		// their AndroidSaxXml.
		urlXml = getIntent().getExtras().getString("scanResult");
		mTabHost = getTabHost();
		Intent intent1 = new Intent();
		intent1.setClass(this, ParamActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("tab_test1").setIndicator("参数")
				.setContent(intent1));
		Intent intent2 = new Intent();
		intent2.setClass(this, GalleryActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("tab_test2").setIndicator("图片")
				.setContent(intent2));
		Intent intent3 = new Intent();
		intent3.setClass(this, ReviewActivity.class);
		mTabHost.addTab(mTabHost.newTabSpec("tab_test3").setIndicator("评论")
				.setContent(intent3));
		mTabHost.setCurrentTab(0);
		mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener()
		{
			@Override
			public void onTabChanged(String tabId)
			{
			}
		});
	}
}
