package com.neusoft.istore.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The picture tab's gallery (layout gallery, id Gallery01).
 */
public class GalleryFlow extends Gallery
{
	public GalleryFlow(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
}
