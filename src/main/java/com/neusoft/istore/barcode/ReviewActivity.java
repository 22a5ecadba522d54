/*
 * Shows one fixed review drawable as the whole content, through an ImageView built in code without
 * a layout.
 */
package com.neusoft.istore.barcode;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import com.neusoft.istore.R;

public class ReviewActivity extends Activity
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// 显示评论图片
		ImageView review = new ImageView(this);
		review.setImageResource(R.drawable.review);
		setContentView(review);
	}
}
