/*
 * Expandable list adapter for picking recipients: StudyGroup groups hold StudyRouster members, and
 * both carry a selected flag that the checkboxes flip directly. Group rows show the name and
 * member count, an expand arrow, and a checkbox that copies the group's new flag to every member.
 * Child rows show nickname, signature, a checkbox and an avatar. Every checkbox change is reported
 * member by member to the owning activity's onFresh; the two constructors limit that owner to a
 * FastSelectListExActivity or a SelectNotifyMemberActivity. isAllGroup lets callers check whether
 * all selected members lie in selected groups.
 */
package com.kt360.safe.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.asynctask.ImageAsy;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.notify.FastSelectListExActivity;
import com.kt360.safe.notify.adjust.SelectNotifyMemberActivity;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class FastSelExpandable extends BaseExpandableListAdapter {

	private Activity context;
	private List<StudyGroup> listGroups;
	private LayoutInflater mInflater;
	private int cornerPix;
	/**
	 * Avatar loaders that fall back to a boy or girl placeholder image when a member has no usable
	 * stored photo.
	 */
	private ImageAsy mAsyboy;
	private ImageAsy mAsygirl;
	/**
	 * 0 labels group counts with "人" (people); any other value uses "个" (items).
	 */
	private int type = 0;
	private boolean isAllGroup = false;

	public FastSelExpandable(FastSelectListExActivity context) {
		listGroups = new ArrayList<StudyGroup>();
		this.context = context;
		init(context);
	}

	public FastSelExpandable(SelectNotifyMemberActivity context) {
		listGroups = new ArrayList<StudyGroup>();
		this.context = context;
		init(context);
	}

	/**
	 * Only changes the count label of group rows bound afterwards; rows already drawn pick it up
	 * on the next refresh.
	 */
	public void SetType(int type) {
		this.type = type;
	}

	private void init(Context context) {
		// This is 23dp in pixels, for example 69 px at
		// density 3.0. Twice this value is used as the rounding size of the avatar.
		cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, context.getResources().getDisplayMetrics());
		mInflater = LayoutInflater.from(context);
		mAsyboy = new ImageAsy(context, R.drawable.head_boy_circle, 23);
		mAsygirl = new ImageAsy(context, R.drawable.head_girl_circle, 23);
	}

	/**
	 * Replaces the list by reference without notifying the view, so callers must trigger a refresh
	 * to show the new groups.
	 */
	public void setGroups(List<StudyGroup> groups) {
		this.listGroups = groups;
	}

	public List<StudyGroup> getGroups() {
		return listGroups;
	}

	@Override
	public int getGroupCount() {
		return listGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return listGroups.get(groupPosition).getRousterList().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return listGroups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return listGroups.get(groupPosition).getRousterList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}
		else {
			convertView = mInflater.inflate(R.layout.cluster_group_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.list_group_name);
			holder.image = (ImageView) convertView.findViewById(R.id.check_image);
			holder.divider = (TextView) convertView.findViewById(R.id.divider);
			holder.expand = (ImageView) convertView.findViewById(R.id.exe_pand);
			convertView.setTag(holder);
		}
		// The divider under a group row shows only while the group is collapsed.
		if (isExpanded) {
			holder.expand.setImageResource(R.drawable.open_expand);
			holder.divider.setVisibility(View.GONE);
		}
		else {
			holder.expand.setImageResource(R.drawable.close_expand);
			holder.divider.setVisibility(View.VISIBLE);
		}
		// Final so the checkbox listener below acts on this row's group.
		final StudyGroup luster = listGroups.get(groupPosition);
		if (type == 0) {
			holder.name.setText(luster.getName() + "    (" + String.valueOf(luster.getRousterList().size()) + "人)");
		}
		else {
			holder.name.setText(luster.getName() + "    (" + String.valueOf(luster.getRousterList().size()) + "个)");
		}

		if (luster.getSel()) {
			holder.image.setImageResource(R.drawable.selected);
		}
		else {
			holder.image.setImageResource(R.drawable.login_check_no);
		}

		holder.image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Flips the group, then gives each member the group's new value. A group with 3
				// members therefore calls onFresh 3 times, and an empty group calls it not at all.
				luster.setSel(!luster.getSel());
				for (int i = 0; i < luster.getRousterList().size(); i++) {
					StudyRouster tr = luster.getRousterList().get(i);
					tr.setSel(luster.getSel());
					// The first cast throws ClassCastException when the owner is a
					// SelectNotifyMemberActivity, which sends the call to the second branch.
					try {
						((FastSelectListExActivity) context).onFresh(tr);
					}
					catch (Exception e) {
						((SelectNotifyMemberActivity) context).onFresh(tr);
					}
				}
			}
		});

		return convertView;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {

		ViewHolder holder;
		if (convertView != null) {
			holder = (ViewHolder) convertView.getTag();
		}
		else {
			convertView = mInflater.inflate(R.layout.cluster_child_item, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.nick);
			holder.content = (TextView) convertView.findViewById(R.id.signature);
			holder.photo = (ImageView) convertView.findViewById(R.id.head_photo);
			holder.image = (ImageView) convertView.findViewById(R.id.check_image);
			convertView.setTag(holder);
		}
		// The last member of a group shows the tv_spline1 separator and the others show tv_spline.
		// Both are set on every bind because rows are recycled.
		if (childPosition == listGroups.get(groupPosition).getRousterList().size() - 1) {
			convertView.findViewById(R.id.tv_spline).setVisibility(View.GONE);
			convertView.findViewById(R.id.tv_spline1).setVisibility(View.VISIBLE);
		}
		else {
			convertView.findViewById(R.id.tv_spline).setVisibility(View.VISIBLE);
			convertView.findViewById(R.id.tv_spline1).setVisibility(View.GONE);
		}
		final StudyRouster rouster = listGroups.get(groupPosition).getRousterList().get(childPosition);
		holder.name.setText(rouster.getNickName());
		holder.content.setText(rouster.getSignature());
		if (rouster.getSel()) {
			holder.image.setImageResource(R.drawable.selected);
		}
		else {
			holder.image.setImageResource(R.drawable.login_check_no);
		}

		// Stored avatar bytes win when they decode to a bitmap, rounded with twice cornerPix;
		// otherwise the image is loaded from the head URL.
		if (rouster.getHeadImage() != null && rouster.getHeadImage().length > 0
				&& Utils.Bytes2Bimap(rouster.getHeadImage()) != null) {
			holder.photo
					.setImageBitmap(ImageTools.bitmap2Round(Utils.Bytes2Bimap(rouster.getHeadImage()), (cornerPix) * 2));
		}
		else {
			// Sex "Y" selects the boy placeholder; any other value selects the girl one.
			if (rouster.getSex().equals("Y")) {
				mAsyboy.showImage(rouster.getHeadUrl(), holder.photo);
			}
			else {
				mAsygirl.showImage(rouster.getHeadUrl(), holder.photo);
			}
		}

		holder.image.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				rouster.setSel(!rouster.getSel());
				// Deselecting a member clears its group's flag, but selecting one never sets it,
				// even when the whole group ends up selected.
				if (!rouster.getSel()) {
					listGroups.get(groupPosition).setSel(false);
				}
				try {
					((FastSelectListExActivity) context).onFresh(rouster);
				}
				catch (Exception e) {
					((SelectNotifyMemberActivity) context).onFresh(rouster);
				}
			}
		});
		return convertView;
	}

	/**
	 * Returns false when some unselected group holds a selected member, and true otherwise,
	 * including when there are no groups. For example, an unselected group with one selected
	 * member gives false, while selected members of a selected group are not checked at all.
	 */
	public boolean isAllGroup() {
		boolean isAll = true;
		for (int i = 0; i < listGroups.size(); i++) {
			List<StudyRouster> list = listGroups.get(i).getRousterList();
			for (int j = 0; j < list.size(); j++) {
				if (!listGroups.get(i).getSel()) {
					if (list.get(j).getSel()) {
						isAll = false;
					}
				}
			}
		}
		return isAll;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	private class GroupViewHolder {
		RelativeLayout relativeLayout;
		LinearLayout rootLayout;
		View groupView;
		ImageView canEdit;
		TextView groupName;
		TextView childrenCoun;
		TextView director;
		ImageView image;

	}

	private class ChildViewHolder {
		TextView name;
		TextView signture;
		ImageView headImg;
		public ImageView canEdit;
	}
}
