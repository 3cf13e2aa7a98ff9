/*
 * Feeds an IphoneTreeView with study groups as group rows and their StudyRouster members as child
 * rows, and also fills the pinned header the tree draws above the list. getGroupView and
 * getChildView reuse inflated rows through holder objects kept as the untyped view tag, and also
 * tag each row with its group position and child position (-1 for group rows) under the nick and
 * signature ids. A group whose id is "HEAD" is drawn as a special block whose entries come from a
 * database query, not from the group list. setGroup stores the caller's list itself, so later
 * changes to it are seen by every count, view and header method.
 */
package com.kt360.safe.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.asynctask.ImageAsy;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.view.IphoneTreeView;

import java.util.ArrayList;
import java.util.List;

public class MyExpandableAdapter extends BaseExpandableListAdapter implements
		IphoneTreeView.IphoneTreeHeaderAdapter {

	/**
	 * When false, getGroupView hides the layout_friend_title part of every group row; it is only
	 * set in the constructor.
	 */
	private boolean titleVisible;
	/**
	 * Maps a group position to the status given to onHeadViewClick; group 0 is never stored, and
	 * groups with no entry read as 0.
	 */
	private SparseIntArray groupStatus;// 记录分组头部的点击状态

	private Context context;
	private LayoutInflater mInflater;
	/**
	 * getTreeHeaderState asks this view whether a group is expanded; the one-argument constructor
	 * leaves it null.
	 */
	private IphoneTreeView mIphoneTreeView;
	private List<StudyGroup> mGroups = new ArrayList<StudyGroup>();
	/**
	 * 23 dp converted to pixels for the current display; getChildView passes twice this value to
	 * bitmap2Round, e.g. 46 px and 92 on a density of 2.0.
	 */
	private int cornerPix;
	/**
	 * Members without usable stored head image bytes are loaded through one of these two loaders,
	 * built with the boy and girl circle drawables and picked by the member's sex flag.
	 */
	private ImageAsy mAsyboy;
	private ImageAsy mAsygirl;

	public void setGroup(List<StudyGroup> groups) {
		mGroups = groups;
	}

	public List<StudyGroup> getGroup() {
		return mGroups;
	}

	/**
	 * Builds an adapter with no tree view and group titles hidden.
	 */
	public MyExpandableAdapter(Context context) {
		this(context, null, false);
	}

	public MyExpandableAdapter(Context context, IphoneTreeView iphoneTreeView,
			boolean titleVisible) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		groupStatus = new SparseIntArray();
		this.titleVisible = titleVisible;
		this.mIphoneTreeView = iphoneTreeView;
		cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				23, context.getResources().getDisplayMetrics());
		mAsyboy = new ImageAsy(context, R.drawable.head_boy_circle, 23);
		mAsygirl = new ImageAsy(context, R.drawable.head_girl_circle, 23);
	}

	public boolean hasStableIds() {
		return true;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return mGroups.get(groupPosition).getRousterList().get(childPosition);
	}

	/**
	 * Child ids are only the child's position, so the same id appears in every group.
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder viewHolder = null;
		// All child binding runs in one try block, so an exception, such as a null jid or sex
		// value, is printed and the partly bound row is still returned.
		try {
			if (convertView != null) {
				// A reused row already carries the ChildViewHolder set when it was first inflated.
				viewHolder = (ChildViewHolder) convertView.getTag();
			} else {
				viewHolder = new ChildViewHolder();

				convertView = mInflater.inflate(R.layout.list_chat_child_item,
						null);
				viewHolder.name = (TextView) convertView.findViewById(R.id.nick);
				viewHolder.signture = (TextView) convertView.findViewById(R.id.signature);
				viewHolder.headImg = (ImageView) convertView.findViewById(R.id.head_photo);
				viewHolder.canEdit = (ImageView) convertView.findViewById(R.id.can_edit);
				viewHolder.role = (TextView) convertView.findViewById(R.id.tv_role1);
				viewHolder.firstLogin = (TextView) convertView.findViewById(R.id.tv_login);
				convertView.setTag(viewHolder);
			}


			// The last member of a group shows tv_spline1 and hides tv_spline; both are set on
			// every bind because a recycled row keeps its old state, e.g. with 3 members only
			// child 2 gets tv_spline1.
			if (childPosition==mGroups.get(groupPosition).getRousterList().size()-1){
				convertView.findViewById(R.id.tv_spline).setVisibility(View.GONE);
				convertView.findViewById(R.id.tv_spline1).setVisibility(View.VISIBLE);
			}else {
				convertView.findViewById(R.id.tv_spline).setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.tv_spline1).setVisibility(View.GONE);
			}


			StudyRouster child = mGroups.get(groupPosition).getRousterList()
					.get(childPosition);
			// A null member leaves the recycled row's old content and position tags in place.
			if (child != null) {
				StudyGroup group = mGroups.get(groupPosition);
				viewHolder.name.setText(child.getNickName());
				viewHolder.signture.setText(child.getSignature());
				String firstLogin = child.getFirstLogin();
				// The signed-in account, matched against the stored account_username, never shows
				// the login badge; other members show red "从未登录" (never logged in) text when
				// firstLogin is null or empty.
				if (child.getJid().equals(
						PreferencesUtils.getSharePreStr(context,
								"account_username"))) {
					viewHolder.firstLogin.setVisibility(View.GONE);
				} else {
					if (firstLogin == null || firstLogin.length() == 0) {
						viewHolder.firstLogin.setVisibility(View.VISIBLE);
						viewHolder.firstLogin.setText("从未登录");
						viewHolder.firstLogin.setTextColor(Color.RED);
					} else {
						viewHolder.firstLogin.setVisibility(View.GONE);
					}
				}
				if (child.getSignature() == null
						|| child.getSignature().length() == 0) {
					viewHolder.signture.setVisibility(View.GONE);
				} else {
					viewHolder.signture.setVisibility(View.VISIBLE);
				}
				// Only the first comma-separated entry of the role string is shown, e.g. "2,5"
				// shows "2".
				if (child.getROLE() == null || child.getROLE().length() == 0) {
					viewHolder.role.setVisibility(View.GONE);
				} else {
					viewHolder.role.setText(child.getROLE().split(",")[0]);
					viewHolder.role.setVisibility(View.VISIBLE);
				}
				// Stored bytes take priority: if they decode to a bitmap it is rounded and shown,
				// and can_edit appears only when the role string equals exactly "2", so "2,5"
				// hides it.
				byte[] headImg=child.getHeadImage();
				Bitmap bitmap;
				if(headImg!=null&&headImg.length>0&&(bitmap=Utils.Bytes2Bimap(headImg))!=null){
					viewHolder.headImg.setImageBitmap(ImageTools.bitmap2Round(bitmap,cornerPix*2));

					if("2".equals(child.getROLE())){
						viewHolder.canEdit.setVisibility(View.VISIBLE);
					}else{
						viewHolder.canEdit.setVisibility(View.GONE);
					}
				}else {
					// Without decodable bytes the image comes from the head URL; sex "Y" uses the
					// boy loader, any other value the girl loader, and can_edit is hidden after
					// the load call.
					if (child.getSex().equals("Y")) {
						// 男
						mAsyboy.showImage(child.getHeadUrl(), viewHolder.headImg);
					} else {
						// 女
						mAsygirl.showImage(child.getHeadUrl(), viewHolder.headImg);
					}
					viewHolder.canEdit.setVisibility(View.GONE);
				}

				// Group rows use the same two keys with -1 as the child position, so the tags tell
				// a member row from a group row.
				convertView.setTag(R.id.nick, groupPosition);
				convertView.setTag(R.id.signature, childPosition);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Any failure reading the group, such as a bad position or a null member list, counts as 0
		// children.
		try {
			return mGroups.get(groupPosition).getRousterList().size();
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public Object getGroup(int groupPosition) {
		return mGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return mGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder groupHolder = null;
		if (convertView != null) {
			groupHolder = (GroupViewHolder) convertView.getTag();
		} else {
			convertView = mInflater.inflate(R.layout.list_chat_group_item2,
					null);
			groupHolder = new GroupViewHolder();
			groupHolder.relativeLayout = (RelativeLayout) convertView
					.findViewById(R.id.expand_layout);
			groupHolder.groupName = (TextView) convertView
					.findViewById(R.id.list_group_name);
			groupHolder.image = (ImageView) convertView
					.findViewById(R.id.exe_pand);
			groupHolder.groupView = convertView;
			groupHolder.childrenCoun = (TextView) convertView
					.findViewById(R.id.member_count);
			groupHolder.director = (TextView) convertView
					.findViewById(R.id.divider);
			groupHolder.rootLayout = (LinearLayout) convertView
					.findViewById(R.id.head);
			convertView.setTag(groupHolder);

		}
		// Only hides the title; since titleVisible never changes, no row needs it shown again.
		if (!titleVisible) {
			convertView.findViewById(R.id.layout_friend_title).setVisibility(
					View.GONE);
		}
		StudyGroup group = mGroups.get(groupPosition);
		if (group != null) {
			// The HEAD group swaps the normal group header for rootLayout and runs the address
			// book query each time this row is bound.
			if (group.getGroupId().equals("HEAD")) {
				groupHolder.relativeLayout.setVisibility(View.GONE);
				groupHolder.rootLayout.setVisibility(View.VISIBLE);
				ArrayList<StudyGroup> groups=new ArrayList<StudyGroup>();
				// Each returned group's toType picks its entry: 1 fills rl_pub_address_book, 3
				// rl_myclazz_address_book, 4 pubsub; other types are recorded in ranks but draw
				// nothing.
				DBManager.Instance(context).getRousterDb().queryAddressBookGroup(groups, "post", 1);
				ArrayList<Integer> ranks=new ArrayList<Integer>();
				for (int i = 0; i < groups.size(); i++) {
					ranks.add(groups.get(i).getToType());
					switch (groups.get(i).getToType()) {
						case 1:
							convertView.findViewById(R.id.rl_pub_address_book).setVisibility(View.VISIBLE);
							String content=groups.get(i).getName();
							TextView tv_content=(TextView) convertView.findViewById(R.id.tv_pub_addressbook_icon);
							tv_content.setText(content);
							// An entry's divider is hidden only when it is the last returned
							// group, e.g. types [1, 3] show tv_spline11 and hide tv_spline12.
							if(i==groups.size()-1){
								convertView.findViewById(R.id.tv_spline11).setVisibility(View.GONE);
							}else {
								convertView.findViewById(R.id.tv_spline11).setVisibility(View.VISIBLE);
							}
							break;
						case 3:
							convertView.findViewById(R.id.rl_myclazz_address_book).setVisibility(View.VISIBLE);
							content=groups.get(i).getName();
							 tv_content=(TextView) convertView.findViewById(R.id.tv_myclazz_addressbook_icon);
							tv_content.setText(content);
							if(i==groups.size()-1){
								convertView.findViewById(R.id.tv_spline12).setVisibility(View.GONE);
							}else {
								convertView.findViewById(R.id.tv_spline12).setVisibility(View.VISIBLE);
							}
							break;
						case 4:
							convertView.findViewById(R.id.pubsub).setVisibility(View.VISIBLE);
							content=groups.get(i).getName();
							 tv_content=(TextView) convertView.findViewById(R.id.tv_pubsub);
							tv_content.setText(content);
							if(i==groups.size()-1){
								convertView.findViewById(R.id.tv_spline13).setVisibility(View.GONE);
							}else {
								convertView.findViewById(R.id.tv_spline13).setVisibility(View.VISIBLE);
							}
							break;
					}
				}
				// Entries whose type did not come back from this query are hidden, clearing what a
				// recycled row or an earlier bind showed.
				if(!ranks.contains(1)){
					convertView.findViewById(R.id.rl_pub_address_book).setVisibility(View.GONE);
				}
				if(!ranks.contains(3)){
					convertView.findViewById(R.id.rl_myclazz_address_book).setVisibility(View.GONE);
				}
				if(!ranks.contains(4)){
					convertView.findViewById(R.id.pubsub).setVisibility(View.GONE);
				}
			} else {
				groupHolder.relativeLayout.setVisibility(View.VISIBLE);
				groupHolder.rootLayout.setVisibility(View.GONE);

			}
			// Name and count are set for every group, HEAD included; the count is the member list
			// size followed by the people string.
			groupHolder.groupName.setText(group.getName());
			groupHolder.childrenCoun.setText(
					String.valueOf(group.getRousterList().size())
							+ context.getString(R.string.people));
		}

		convertView.setTag(R.id.nick, groupPosition);
		convertView.setTag(R.id.signature, -1);

		// An expanded group shows the open arrow and hides the divider under its header; a
		// collapsed one shows both the closed arrow and the divider.
		if (isExpanded) {
			groupHolder.image.setImageResource(R.drawable.open_expand);
			groupHolder.director.setVisibility(View.GONE);
		} else {
			groupHolder.image.setImageResource(R.drawable.close_expand);
			groupHolder.director.setVisibility(View.VISIBLE);
		}

		return convertView;
	}

	/**
	 * Group 0 never gets a pinned header; otherwise the last child of a group pushes the header
	 * up, a collapsed group's own row hides it, and any other row shows it, e.g. child 4 of a
	 * 5-member group returns pushed up. A group with 0 members has childCount - 1 equal to -1, so
	 * its own row matches the first test and returns pushed up before the collapsed check.
	 */
	@Override
	public int getTreeHeaderState(int groupPosition, int childPosition) {

		if (groupPosition == 0) {
			return PINNED_HEADER_GONE;
		} else {
			final int childCount = getChildrenCount(groupPosition);
			if (childPosition == childCount - 1) {
				return PINNED_HEADER_PUSHED_UP;
			} else if (childPosition == -1
					&& !mIphoneTreeView.isGroupExpanded(groupPosition)) {
				return PINNED_HEADER_GONE;
			} else {
				return PINNED_HEADER_VISIBLE;
			}
		}
	}

	/**
	 * Fills the single header view with the group's name and member count; alpha and childPosition
	 * are not read, and the open arrow is set unconditionally.
	 */
	@Override
	public void configureTreeHeader(View header, int groupPosition,
			int childPosition, int alpha) {
		TextView groupName = ((TextView) header
				.findViewById(R.id.list_group_name));
		ImageView imageExpand = ((ImageView) header.findViewById(R.id.exe_pand));
		TextView childrenCoun = (TextView) header.findViewById(R.id.member_count);
		StudyGroup group = (StudyGroup) getGroup(groupPosition);
		if (group != null) {
			groupName.setText(group.getName());
			childrenCoun.setText(String.valueOf(group.getRousterList().size())
					+ context.getString(R.string.people));
		}
		imageExpand.setImageResource(R.drawable.open_expand);
	}

	/**
	 * Caches the views found once per inflated group row so rebinding skips the findViewById
	 * lookups.
	 */
	private class GroupViewHolder {
		LinearLayout rootLayout;
		RelativeLayout relativeLayout;
		TextView groupName;
		ImageView image;
		View groupView;
		TextView childrenCoun;
		TextView director;
	}

	private class ChildViewHolder {
		TextView name;
		ImageView headImg;
		TextView signture;
		public ImageView canEdit;

		TextView role;

		TextView firstLogin;
	}

	/**
	 * Clicks on group 0 are ignored, so its status stays 0.
	 */
	@Override
	public void onHeadViewClick(int groupPosition, int status) {
		if (groupPosition == 0) {
			return;
		}
		groupStatus.put(groupPosition, status);

	}

	@Override
	public int getHeadViewClickStatus(int groupPosition) {
		// Groups with no recorded click give 0 both through this key check and through the default
		// passed to get.
		if (groupStatus.indexOfKey(groupPosition) >= 0) {
			return groupStatus.get(groupPosition, 0);
		} else {
			return 0;
		}
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
