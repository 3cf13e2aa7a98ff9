/*
 * Shows a list of image URLs, and for some types a matching list of names, as grid cells whose
 * layout and URL handling depend on type. Each getView call inflates a new cell, sizes its
 * ImageView from itemWidth, and passes the URL to the Universal Image Loader singleton with either
 * the given or the default DisplayImageOptions. itemHeigh is a static field shared by all
 * instances and overwritten on every getView call.
 */
package com.kt360.safe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.utils.PreferencesUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

public class MyGridViewAdapter extends BaseAdapter {
	private List<String> mList;
	DisplayImageOptions options;
	private Context mContext;
	/**
	 * Types 1 and 2 read this at the same position as mList, so it needs at least as many entries;
	 * only the last constructor sets it.
	 */
	private List<String> nameList;
	private int itemWidth;
	private boolean flagWidth = false;
	/**
	 * 0, 3 and 4 use danger_gridview_item, 1 homework_good_grid_item, 2 notify_confirm_grid_item;
	 * any other value returns convertView as passed.
	 */
	private int type = 0;

	/**
	 * Used only for type 1 entries marked as head URLs: stretched to the view, 8 px rounded
	 * corners, and head_boy while loading, for empty URLs and on failure.
	 */
	private DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
    .showStubImage(R.drawable.head_boy)
    .showImageForEmptyUri(R.drawable.head_boy)
    .showImageOnFail(R.drawable.head_boy).cacheInMemory(true)
    .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(8))
    .build();

	public MyGridViewAdapter(Context mContext, List<String> mList,
			int itemWidth) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.itemWidth = itemWidth;
		// Default options: power-of-two sampling with defult_bg_img as loading, empty and failure
		// image.
		options = new DisplayImageOptions.Builder()
		.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.showStubImage(R.drawable.defult_bg_img)
				.showImageForEmptyUri(R.drawable.defult_bg_img)
				.showImageOnFail(R.drawable.defult_bg_img).cacheInMemory(true)
				.cacheOnDisc(true).build();
	}

	public MyGridViewAdapter(Context mContext, List<String> mList,
			int itemWidth, DisplayImageOptions options) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.itemWidth = itemWidth;
		this.options = options;
	}

	public MyGridViewAdapter(Context mContext, List<String> mList,
			List<String> nameList, int itemWidth, int type,
			DisplayImageOptions options) {
		super();
		this.mContext = mContext;
		this.mList = mList;
		this.nameList = nameList;
		this.itemWidth = itemWidth;
		this.type = type;
		this.options = options;
	}

	public void setType(int type) {
		this.type = type;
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
	 * Static, so the last cell bound by any instance sets it; a freshly inflated cell has not been
	 * laid out yet, so its getHeight reads 0.
	 */
	public static int itemHeigh;
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each of the three branches inflates a new view and ignores convertView, so cells are
		// never recycled.
		if (type == 0 || type == 3 || type == 4) {
			convertView = View.inflate(mContext, R.layout.danger_gridview_item,
					null);
			ImageView imgView = (ImageView) convertView
					.findViewById(R.id.iv_friend_pic);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView
					.getLayoutParams();
			// Types 0 and 4 get a square of itemWidth; type 3 shrinks it by 10 dp, e.g. itemWidth
			// 200 px at density 2 gives 180 px.
			if (type == 0 || type == 4) {
				params.width = itemWidth;
				params.height = itemWidth;
			} else if (type == 3) {
				params.width = itemWidth
						- PreferencesUtils.dip2px(mContext, 10);
				params.height = itemWidth
						- PreferencesUtils.dip2px(mContext, 10);
			}

			imgView.setLayoutParams(params);
			// The "addpic" entry shows the add icon instead of loading a URL.
			if (mList.get(position).equals("addpic")) {
				imgView.setImageResource(R.drawable.add_pics);
			} else {
				// Types 0 and 3 keep URLs containing "_120" as they are and append "_200x" to all
				// others, e.g. "a.jpg" becomes "a.jpg_200x"; type 4 loads the URL unchanged.
				if (type == 0 || type == 3) {
					if (mList.get(position).contains("_120")) {
						ImageLoader.getInstance().displayImage(mList.get(position),
								imgView, options);
					}
					else {
						String tempString = mList.get(position);
						tempString+="_200x";
						ImageLoader.getInstance().displayImage(tempString, imgView,
								options);
					}
				} else {
					ImageLoader.getInstance().displayImage(mList.get(position),
							imgView, options);
				}

			}
		} else if (type == 1) {
			convertView = View.inflate(mContext,
					R.layout.homework_good_grid_item, null);
			ImageView imgView = (ImageView) convertView
					.findViewById(R.id.iv_image);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView
					.getLayoutParams();
			// Type 1 images are a square of itemWidth minus 10 dp.
			params.height = itemWidth - PreferencesUtils.dip2px(mContext, 10);
			params.width = itemWidth - PreferencesUtils.dip2px(mContext, 10);
			imgView.setLayoutParams(params);
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			// 以"0"开头的是头像地址
			if(mList.get(position).startsWith("0")){
				// The leading "0" is stripped before loading and the rounded head options are
				// used; other entries get "_200x" appended and use the default options.
				ImageLoader.getInstance().displayImage(mList.get(position).substring(1),
						imgView,
						headOptions);
			}else{
				ImageLoader.getInstance().displayImage(mList.get(position)+"_200x",
						imgView,
						options);
			}

			tv_name.setText(nameList.get(position));
		} else if (type == 2) {
			convertView = View.inflate(mContext,
					R.layout.notify_confirm_grid_item, null);
			ImageView imgView = (ImageView) convertView
					.findViewById(R.id.iv_image);
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imgView
					.getLayoutParams();
			params.height = itemWidth - PreferencesUtils.dip2px(mContext, 10);
			params.width = itemWidth - PreferencesUtils.dip2px(mContext, 10);
			imgView.setLayoutParams(params);
			TextView tv_name = (TextView) convertView.findViewById(R.id.tv_name);

			// Type 2 loads the URL unchanged with the adapter's options.
			ImageLoader.getInstance().displayImage(mList.get(position),
					imgView,
					options);
			tv_name.setText(nameList.get(position));
		}

		itemHeigh=convertView.getHeight();
		return convertView;
	}
}
