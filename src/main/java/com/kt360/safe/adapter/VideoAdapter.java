/*
 * Lists cameras by name in one text view per row, colouring the row at selpos orange and all
 * others white. setSelPos only stores the index, so a row takes its new colour the next time
 * getView binds it.
 */
package com.kt360.safe.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.entity.CameraData;

import java.util.ArrayList;

public class VideoAdapter extends BaseAdapter {

	Context mContext;
	private ArrayList<CameraData> lists;
	/**
	 * Starts at 0, so the first camera is highlighted until setSelPos is called.
	 */
	private int selpos=0;//当前选中的位置

	public VideoAdapter(Context context, ArrayList<CameraData> list) {
		mContext = context;
		lists = list;
	}

	public void setSelPos(int pos){
		try {
			this.selpos=pos;
		}catch (Exception e){

		}
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	public class Holder {
		TextView nameTxt;
		TextView desText;
		ImageView imageView;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public class OnClickEvent implements View.OnClickListener {
		private int mpos;

		public OnClickEvent(int pos) {
			this.mpos = pos;
		}

		@Override
		public void onClick(View v) {

		}
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup paramViewGroup) {

		Holder holder = new Holder();
		// A new row caches only the name TextView; a reused row supplies its holder from the tag.
		if (convertView == null) {
			convertView = View.inflate(mContext, R.layout.campus_video_camera_item, null);
			holder.nameTxt = (TextView) convertView.findViewById(R.id.camera_name);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}

		// Lookup and styling share one try block, so an exception such as a bad position leaves
		// the row as it was.
		try {
			final CameraData cameraData = lists.get(position);
			holder.nameTxt.setText(cameraData.getName());
			// Both colours are set on every bind because a recycled row keeps its previous colour.
			if(position==selpos){
				holder.nameTxt.setTextColor(mContext.getResources().getColor(R.color.orangetxt));
			}else{
				holder.nameTxt.setTextColor(mContext.getResources().getColor(R.color.white));
			}
		}catch (Exception e){

		}


		return convertView;
	}



}
