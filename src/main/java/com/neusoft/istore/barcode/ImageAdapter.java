/*
 * createReflectedImages downloads and composes every picture into mImages ahead of time, and the
 * adapter methods only read that list. Until that call has run, or if it stops partway on an
 * IOException, the gallery holds just the images built so far. All network reads happen inside
 * that call.
 */
package com.neusoft.istore.barcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads the product's pictures and hands each out with its reflection beneath it. A null or
 * empty url array (the product could not be had) gives an empty gallery.
 */
public class ImageAdapter extends BaseAdapter
{
	private static final String TAG = "ImageAdapter";
	private Context mContext;
	private String[] mUrls;
	/**
	 * Only createReflectedImages adds to this list, and getCount and getView read it.
	 */
	private List<Bitmap> mImages = new ArrayList<Bitmap>();

	public ImageAdapter(Context context, String[] urls)
	{
		mContext = context;
		mUrls = urls;
	}

	public void createReflectedImages() throws IOException
	{
		if (mUrls == null)
		{
			return;
		}
		for (String url : mUrls)
		{
			// 下载图片
			InputStream is = new URL(url).openStream();
			Bitmap src = BitmapFactory.decodeStream(is);
			is.close();
			int width = src.getWidth();
			int height = src.getHeight();
			// 倒影取原图下半部分，上下翻转
			Matrix matrix = new Matrix();
			matrix.preScale(1, -1);
			Bitmap reflection = Bitmap.createBitmap(src, 0, height / 2, width, height / 2, matrix, false);
			// The output is the picture plus a reflection half its height, so 80x60 gives
			// 80x(60+30)=80x90, as the gallery test checks; integer halving makes 80x61 give
			// 80x91.
			Bitmap image = Bitmap.createBitmap(width, height + height / 2, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.drawBitmap(src, 0, 0, null);
			canvas.drawBitmap(reflection, 0, height, null);
			// 倒影渐隐
			Paint paint = new Paint();
			// Alpha runs from 0x70 at the reflection's top to 0 at the bottom, and with DST_IN
			// only that alpha is applied to what is already drawn, so the rectangle fades the
			// reflection instead of painting over it.
			paint.setShader(new LinearGradient(0, height, 0, image.getHeight(), 0x70ffffff, 0x00ffffff,
					Shader.TileMode.CLAMP));
			paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
			canvas.drawRect(0, height, width, image.getHeight(), paint);
			mImages.add(image);
			Log.v(TAG, url + " " + width + "x" + image.getHeight());
		}
	}

	@Override
	public int getCount()
	{
		return mImages.size();
	}

	@Override
	public Object getItem(int position)
	{
		// This returns the position itself rather than the bitmap, so the picture can only be
		// reached through getView.
		return position;
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		// A new ImageView is made on every call, and convertView is never reused.
		ImageView imageView = new ImageView(mContext);
		imageView.setImageBitmap(mImages.get(position));
		return imageView;
	}
}
