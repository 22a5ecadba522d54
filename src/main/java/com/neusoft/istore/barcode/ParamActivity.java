/*
 * Shows an item's parameters as a two-column list. On create it downloads and parses the item
 * through AndroidSaxXml, then copies each row's title and content into two static lists. The
 * static adapter reads those lists by position. Because onDestroy nulls the lists, the adapter can
 * work only while the activity is alive.
 */
package com.neusoft.istore.barcode;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.istore.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ParamActivity extends Activity
{

	public static List<Map<String, Object>> data;
	public static List<String> titleStr = null;
	public static List<String> contentStr = null;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// New lists on each create, so rows from an earlier item are not carried over.
		titleStr = new ArrayList<String>();
		contentStr = new ArrayList<String>();
		setContentView(R.layout.prama_list_view);

		AndroidSaxXml asx = new AndroidSaxXml();
		data = asx.packageParam();
		for (Map<String, Object> map : data)
		{
			// Titles and contents are appended together, so index i in both lists belongs to the
			// same row.
			titleStr.add(map.get("title").toString());
			contentStr.add(map.get("content").toString());
		}
		ListView listView = (ListView) findViewById(R.id.pramalistview);
		listView.setAdapter(new MySimpleAdapter(this));
	}

	/**
	 * Being static, the adapter holds no activity reference and reads the static lists; getCount
	 * follows titleStr.
	 */
	public static class MySimpleAdapter extends BaseAdapter
	{
		private String TAG = "ParamActivity";
		private LayoutInflater mInflater;

		public MySimpleAdapter(Context context)
		{
			mInflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount()
		{
			return titleStr.size();
		}

		@Override
		public Object getItem(int position)
		{
			// Returns the position itself, not the row's data.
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
			ViewHolder holder;
			// A new row view is inflated and its TextViews are cached in a ViewHolder through
			// setTag; recycled rows get the holder back with getTag.
			if (convertView == null)
			{
				Log.e(TAG, "convertView == null");
				convertView = mInflater.inflate(R.layout.item_text_view, null);
				Log.e(TAG, "convertView now is " + convertView.toString());
				holder = new ViewHolder();
				holder.text = (TextView) convertView.findViewById(R.id.text);
				// The title goes into the view with id icon and the content into the view with id
				// text.
				holder.title = (TextView) convertView.findViewById(R.id.icon);
				Log
						.e(TAG,
								"holder.text = (TextView) convertView.findViewById(R.id.text);");
				convertView.setTag(holder);
				Log.e(TAG, "convertView.setTag(holder);  holder is "
						+ holder.toString());
				// 隔行设置背景颜色
				if ((position & 1) == 1)
				{
					convertView.setBackgroundResource(R.color.gray);
				} else
				{
					convertView.setBackgroundResource(R.color.light);
				}
				Log.e(TAG, "position is " + position);
			} else
			{
				// A recycled view keeps the background of its last position, so the background is
				// set again here; position 3 gives 3 & 1 = 1 and gray, position 4 gives light.
				holder = (ViewHolder) convertView.getTag();
				Log.e(TAG, "in else , holder is " + holder.toString());
				// 隔行设置背景颜色
				if ((position & 1) == 1)
				{
					convertView.setBackgroundResource(R.color.gray);
				} else
				{
					convertView.setBackgroundResource(R.color.light);
				}
				Log.e(TAG, "in else , position is " + position);
			}
			// 设置标题和内容文本
			Log.e(TAG, "At last , position is " + position);
			holder.title.setText(titleStr.get(position));
			holder.text.setText(contentStr.get(position));
			return convertView;
		}

		// 建立一个静态内部类，不用每次都调用findviewbyid来查找控件
		static class ViewHolder
		{
			TextView title;
			TextView text;
		}

	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// The adapter depends on these lists, so it must not be asked for rows after this point.
		titleStr = null;
		contentStr = null;
	}
}
