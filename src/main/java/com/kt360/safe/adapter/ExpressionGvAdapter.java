/*
 * getCount, getItem, getItemId and getView all turn the position on a page into the index
 * pageIndex * pageItemCount + position in imageIds. Each cell is a plain ImageView built in code,
 * not inflated.
 */
package com.kt360.safe.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * 表情页 GridView 适配器：第 pageIndex 页显示 imageIds 中从 pageIndex * pageItemCount 起的最多
 * pageItemCount 个表情。
 */
public class ExpressionGvAdapter extends BaseAdapter {
	private int pageIndex;
	private int pageItemCount;
	private int[] imageIds;
	private LayoutInflater inflater;

	public ExpressionGvAdapter(int pageIndex, int pageItemCount, int[] imageIds, LayoutInflater inflater) {
		this.pageIndex = pageIndex;
		this.pageItemCount = pageItemCount;
		this.imageIds = imageIds;
		this.inflater = inflater;
	}

	@Override
	public int getCount() {
		// With 50 ids and 21 per page, page 2 has 50 - 42 = 8 left and shows 8; page 3 has -13
		// left and shows 0.
		int left = imageIds.length - pageIndex * pageItemCount;
		return Math.max(0, Math.min(pageItemCount, left));
	}

	@Override
	public Object getItem(int position) {
		return imageIds[pageIndex * pageItemCount + position];
	}

	@Override
	public long getItemId(int position) {
		return pageIndex * pageItemCount + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		// Only an ImageView is reused; any other recycled view is replaced.
		if (convertView instanceof ImageView) {
			imageView = (ImageView) convertView;
		} else {
			imageView = new ImageView(inflater.getContext());
			// 36 dp converted to pixels, e.g. 72 px at density 2.
			int size = (int) (36 * inflater.getContext().getResources().getDisplayMetrics().density);
			imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		imageView.setImageResource(imageIds[pageIndex * pageItemCount + position]);
		return imageView;
	}
}
