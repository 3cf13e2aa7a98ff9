/*
 * Expandable list adapter over ContactStruct groups, each holding a list of ContacPserson
 * children; the list is kept by reference, not copied. Group rows show the group name with its
 * child count. Child rows show name, phone and a circular avatar loaded from
 * Constants.BUSINESS_URL plus the person's photo path, along with a call icon and a message icon.
 * Both icons get an OnEventClick holding the row's positions, which branches on the clicked view's
 * id. The call icon goes through callPhone and its runtime permission check, and the message icon
 * opens ChatActivity with the person's user code.
 */
package com.kt360.safe.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.ChatActivity;
import com.kt360.safe.anew.component.ImageLoader;
import com.kt360.safe.entity.ContacPserson;
import com.kt360.safe.entity.ContactStruct;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;

public class ContactsAdapter extends BaseExpandableListAdapter {

	private Context context;
	private ArrayList<ContactStruct> listStructs;
	private LayoutInflater mInflater;

	public ContactsAdapter(Context context, ArrayList<ContactStruct> listStructs) {
		this.context = context;
		this.listStructs = listStructs;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getGroupCount() {
		return listStructs.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listStructs.get(groupPosition).getListPerson().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listStructs.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listStructs.get(groupPosition).getListPerson().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Ids are positions. BaseExpandableListAdapter packs the child id with its group id, so child
	 * 2 of group 0 and child 2 of group 1 still get different combined ids.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		// A fresh row is inflated on each call and convertView is ignored, so group rows are never
		// recycled.
		View view = mInflater.inflate(R.layout.campus_list_group_item, null);
		TextView group_name = (TextView) view.findViewById(R.id.group_name);
		String classNameString = ((ContactStruct) getGroup(groupPosition)).getGroupName();
		// For example, a group "Teachers" with 5 people shows "Teachers(5)". A null or empty name
		// leaves the layout's default text.
		if (classNameString != null && classNameString.length() > 0) {
			group_name.setText(classNameString + "(" + getChildrenCount(groupPosition) + ")");
		}
		group_name.setTextColor(context.getResources().getColor(R.color.dark_color));
		group_name.setBackgroundColor(context.getResources().getColor(R.color.background_new));
		return view;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		Holder holder;
		View view;
		// Recycled child rows keep their Holder in the view tag, so view lookups happen only on
		// first inflation.
		if (convertView == null) {
			view = mInflater.inflate(R.layout.campus_list_child_item, null);
			holder = new Holder();
			holder.name = (TextView) view.findViewById(R.id.campus_name);
			holder.phoneNum = (TextView) view.findViewById(R.id.campus_telnum);
			holder.imgMsg = (ImageView) view.findViewById(R.id.campus_message_image);
			holder.imgCall = (ImageView) view.findViewById(R.id.campus_tel_image);
			holder.campus_head_photo = (ImageView) view.findViewById(R.id.campus_head_photo);
			view.setTag(holder);

		}
		else {
			view = convertView;
			holder = (Holder) view.getTag();
		}
		ContacPserson pserson = (ContacPserson) getChild(groupPosition, childPosition);
		holder.name.setText(pserson.getUserName());
		holder.phoneNum.setText(pserson.getUserPhone());
		ImageLoader.loadCircle(context, Constants.BUSINESS_URL + pserson.getUserHeadPhoto(), holder.campus_head_photo);

		// New listeners are set on every bind, so a recycled row acts on its current positions and
		// not on those it was first made for.
		holder.imgCall.setOnClickListener(new OnEventClick(groupPosition, childPosition));
		holder.imgMsg.setOnClickListener(new OnEventClick(groupPosition, childPosition));
		return view;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class Holder {
		public ImageView campus_head_photo;
		TextView name;
		TextView phoneNum;
		ImageView imgMsg;
		ImageView imgCall;
	}

	public class OnEventClick implements OnClickListener {
		private int groupPos;
		private int childPos;

		public OnEventClick(int groupPos, int childPos) {
			this.groupPos = groupPos;
			this.childPos = childPos;
		}

		@Override
		public void onClick(View v) {
			// One listener class serves both icons and tells them apart by view id.
			switch (v.getId()) {
				case R.id.campus_tel_image:
					// 电话
					ContacPserson pe = (ContacPserson) getChild(groupPos, childPos);
					callPhone(pe.getUserPhone());
					break;
				case R.id.campus_message_image:
					// 消息
					ContacPserson child = (ContacPserson) getChild(groupPos, childPos);
					String curID = child.getUserCode();
					Intent intent = new Intent();
					intent.putExtra("ID", curID);
					intent.setClass(context, ChatActivity.class);
					context.startActivity(intent);
					break;
				default:
					break;
			}
		}
	}

	private void callPhone(String phoneNumber) {
		try {
			// Without CALL_PHONE, the method only asks for it with request code 10111 and places
			// no call, so the user must tap again after granting. The cast needs the adapter's
			// context to be an Activity; otherwise the ClassCastException is caught and only
			// printed.
			if (ContextCompat.checkSelfPermission(context,
					Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {

				ActivityCompat.requestPermissions((Activity) context,
						new String[] { Manifest.permission.CALL_PHONE },
						10111);
			}
			else {
				// ACTION_CALL dials the tel: URI straight away rather than opening the dialer.
				Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
				context.startActivity(intent);
			}

		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
