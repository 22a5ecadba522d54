package com.neusoft.istore.barcode;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.neusoft.istore.R;

import java.io.IOException;
import java.util.List;

public class GalleryActivity extends Activity
{

	public static List<String> imgs;
	public String[] imgStr;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gallery);

		// A failed download gives no paths; on any other failure imgStr stays null, and the adapter
		// below still receives it.
		try
		{
			// 下载并解析商品XML，取出图片列表
			AndroidSaxXml asx = new AndroidSaxXml();
			imgs = asx.packageImg();
			
			Log.e("GalleryActivity", imgs.toString());
			imgStr = new String[imgs.size()];
			for(int i= 0;i<imgs.size();i++){
				// The XML gives paths relative to the server's istore root. Each path is joined
				// onto that root here.
				imgStr[i]=System.getProperty("istore.server", "http://203.0.113.10/istore/")+imgs.get(i);
				Log.e("GalleryActivity", imgStr[i]);
			}	
		} catch (Exception e)
		{
			Log.e("GalleryActivity", e.toString());
		}

		ImageAdapter imgAdapter = new ImageAdapter(this, imgStr);
		try
		{
			// Reflections are built before the adapter is attached, so the gallery draws finished
			// images.
			imgAdapter.createReflectedImages();
		} catch (IOException e)
		{
			e.printStackTrace();
		}

		// Reference the Gallery view
		GalleryFlow gFlow = (GalleryFlow) findViewById(R.id.Gallery01);
		gFlow.setAdapter(imgAdapter);

	}

	@Override
	protected void onResume()
	{
		super.onResume();

	}

}
