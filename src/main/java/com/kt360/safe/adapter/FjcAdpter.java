/*
 * Subclasses fill the list through setList and use getList to read it. Count, item and id come
 * from the list, and Holder offers shared view-holder fields for subclasses.
 */
package com.kt360.safe.adapter;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据列表，子类只写 getView。
 */
public abstract class FjcAdpter<T> extends BaseAdapter {
	protected Context mContext;
	protected List<T> mList = new ArrayList<T>();

	public FjcAdpter(Context context) {
		this.mContext = context;
	}

	public List<T> getList() {
		return mList;
	}

	public void setList(List<T> list) {
		// A null list becomes an empty one, so getCount never fails. The given list object itself
		// is kept, and no refresh is triggered here.
		this.mList = list == null ? new ArrayList<T>() : list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * A ready-made view holder; subclasses use whichever fields their rows need.
	 */
	public static class Holder {
		public TextView text1;
		public TextView text2;
		public ImageView imageView1;
		public ImageView imageView2;
		public ImageView imageView3;
	}
}
