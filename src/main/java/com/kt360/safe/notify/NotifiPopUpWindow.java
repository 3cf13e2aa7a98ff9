/*
 * Shows a full-screen popup for choosing where a notification goes, with three tabs: an expandable
 * address-book tree, a list of clusters, and a list of rosters with to-type 4, taken from the
 * caller or read from the database when the caller's list is empty. The tree is built on a worker
 * thread by loadRousterFromDb and handed back through the handler, which installs it in the
 * expandable adapter. The cluster tab reads cached clusters into mList, registers on EventBus and
 * starts GetCluster; each IClusterEvent rereads that cache, and dismiss unregisters. Picking any
 * entry builds a StudyMessage carrying the image content and opens MoreFormatActivity with type,
 * level and from extras.
 */
package com.kt360.safe.notify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.adapter.MyExpandableAdapter;
import com.kt360.safe.asynctask.DelRousterAsyn;
import com.kt360.safe.asynctask.GetCluster;
import com.kt360.safe.asynctask.ImageAsy;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.UrlConstant;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.ViewHolder;
import com.kt360.safe.view.IphoneTreeView;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NotifiPopUpWindow extends PopupWindow implements View.OnClickListener {

	private Context mActivity;
	private MyItemAdapter mItemAdapter;
	/**
	 * Rosters for the friend tab. The constructor keeps the caller's list itself and may add to
	 * it, so it must not be null, since size() is called on it at once.
	 */
	private List<StudyRouster> mListPubSubItem = new ArrayList<StudyRouster>();
	private LayoutInflater mInflater;
	private ListView mListViewPubSubItem;
	View popupWindowView;

	private MyExpandableAdapter adapter;

	/**
	 * Index 0, 1 and 2 of lines and text match the public, group and friend tabs, as updateLines
	 * assumes.
	 */
	private TextView[] lines = new TextView[3];
	private TextView[] text = new TextView[3];
	/**
	 * A value of 0 hides the change-send-type row and its divider.
	 */
	private int type;
	private ProgressBar mProgressBar;
	private IphoneTreeView eListView;
	/**
	 * Cluster cache shared by getDbList, GroupAdapter and groupitemClickListener; list positions
	 * index it directly, so it is refilled in place and never replaced.
	 */
	private List<StudyCluster> mList = new ArrayList<StudyCluster>();
	private GroupAdapter mAdapter;
	private ImageAsy mAsy;
	private String myJid;

	/**
	 * Corner radius in pixels for the round-cornered head images.
	 */
	private int cornerPix;
	private String imageContent;

	private OnItemClickCallBack itemClickCallBack;

	/**
	 * Created with no Looper argument, so it binds to the constructing thread, which must have a
	 * Looper. It installs the worker thread's tree in whatever adapter the field holds when the
	 * message arrives, which is the newest one if the public tab was tapped again.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Bundle bundle = msg.getData();
			List<StudyGroup> list = (List<StudyGroup>) bundle
					.getSerializable("list");
			adapter.setGroup(list);
			eListView.setVisibility(View.VISIBLE);
			adapter.notifyDataSetChanged();
		}
	};

	public NotifiPopUpWindow(Context activity,
			List<StudyRouster> mListPubSubItem, int type, String img) {
		super(activity);
		mActivity = activity;
		this.mListPubSubItem = mListPubSubItem;
		this.type = type;
		this.imageContent = img;

		// Converts 23 dp to pixels by the screen density, e.g. 46 at density 2.0; the cast drops
		// any fraction.
		cornerPix = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 23, activity.getResources()
						.getDisplayMetrics());

		mItemAdapter = new MyItemAdapter(activity);
		mInflater = LayoutInflater.from(activity);
		popupWindowView = mInflater.inflate(R.layout.activity_org_select, null);
		mListViewPubSubItem = (ListView) popupWindowView
				.findViewById(R.id.sel_on_list);
		mListViewPubSubItem.setAdapter(mItemAdapter);
		mListViewPubSubItem.setOnItemClickListener(itemClicklistener);
		mProgressBar = (ProgressBar) popupWindowView
				.findViewById(R.id.progressabr);

		// With an empty list from the caller, rosters are read from the database and only those
		// whose to-type is 4 are kept. The friend tab is hidden later only if none are found.
		if (this.mListPubSubItem.size() <= 0) {

			List<StudyRouster> roussers = new ArrayList<StudyRouster>();
			DBManager.Instance(mActivity).getRousterDb()
					.queryRousterByGroupId("", roussers, 4);

			for (int i = 0; i < roussers.size(); i++) {
				if (roussers.get(i).getToType() == 4) {
					this.mListPubSubItem.add(roussers.get(i));
				}
			}
		}

		// Must run after the list is filled, because initPopUpWindow hides the friend tab when the
		// list is empty.
		initPopUpWindow();
	}

	/**
	 * Wires the tab headers, hides the friend tab when there are no rosters, builds the tree tab
	 * as the default view and sets the popup up as a focusable window that fills the screen.
	 */
	private void initPopUpWindow() {
		if (type == 0) {
			popupWindowView.findViewById(R.id.change_send_type).setVisibility(
					View.GONE);
			popupWindowView.findViewById(R.id.change_send_line).setVisibility(
					View.GONE);
		}

		popupWindowView.findViewById(R.id.tv_cancle).setOnClickListener(this);
		popupWindowView.findViewById(R.id.tv_public).setOnClickListener(this);
		popupWindowView.findViewById(R.id.tv_group).setOnClickListener(this);
		popupWindowView.findViewById(R.id.tv_friend).setOnClickListener(this);

		lines[0] = (TextView) popupWindowView.findViewById(R.id.public_line);
		lines[1] = (TextView) popupWindowView.findViewById(R.id.group_line);
		lines[2] = (TextView) popupWindowView.findViewById(R.id.friend_line);
		text[0] = (TextView) popupWindowView.findViewById(R.id.tv_public);
		text[1] = (TextView) popupWindowView.findViewById(R.id.tv_group);
		text[2] = (TextView) popupWindowView.findViewById(R.id.tv_friend);

		// Hidden as GONE, not INVISIBLE, so updateLines later leaves this underline alone.
		if (!(mListPubSubItem != null && mListPubSubItem.size() != 0)) {
			text[2].setVisibility(View.GONE);
			lines[2].setVisibility(View.GONE);
		}
		// The public tab is the default, so its underline starts shown.
		lines[0].setVisibility(View.VISIBLE);

		eListView = (IphoneTreeView) popupWindowView
				.findViewById(R.id.expand_listview);

		// The flat list is shared by the group and friend tabs; it stays hidden while the tree is
		// active.
		mListViewPubSubItem.setVisibility(View.GONE);

		eListView.setHeaderView(mInflater.inflate(
				R.layout.list_chat_group_director, eListView, false));
		adapter = new MyExpandableAdapter(mActivity, eListView, false);
		eListView.setAdapter(adapter);
		eListView.setOnChildClickListener(new onChildClickListenerImpl());
		eListView.setOnGroupClickListener(new onGroupClickListenerImpl());
		eListView.setOnGroupExpandListener(new onGroupExpandListenerImpl());
		eListView.setOnGroupCollapseListener(new onGroupCollapseListenerImpl());

		// Null removes the default expand arrow from group rows.
		eListView.setGroupIndicator(null);
		// Loads asynchronously; the tree stays empty until the handler delivers the groups.
		loadData();
		eListView.setVisibility(View.VISIBLE);

		this.setContentView(popupWindowView);
		this.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		// A focusable popup takes input focus, so it receives key events such as Back.
		this.setFocusable(true);
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.setAnimationStyle(R.style.AnimTop2);
		// Clicks on the root view reach the default branch of onClick and are ignored.
		popupWindowView.setOnClickListener(this);
	}

	/**
	 * Clears mList and refills it from the cluster cache. It is filled in place because
	 * GroupAdapter reads mList directly and only needs notifyDataSetChanged afterwards.
	 */
	public void getDbList() {
		mList.clear();
		DBManager.Instance(mActivity).getClusterDb()
				.queryClusterList(mList);

	}

	/**
	 * Delivered on the main thread after GetCluster completes: the group list is reread from the
	 * cache and redrawn.
	 */
	public void onEventMainThread(IClusterEvent event) {
		// mAdapter is assigned before registration in the group-tab branch, so it is set whenever
		// this event can arrive.
		getDbList();
		mAdapter.notifyDataSetChanged();
	}

	@Override
	public void dismiss() {
		// Unregisters before closing, so no cluster event reaches a closed popup. This also runs
		// after a roster pick and on the cancel tab.
		EventBus.getDefault().unregister(this);
		super.dismiss();
	}

	/**
	 * Shows a long-click style dialog titled with the roster's nickname. Type 0 offers delete and
	 * runs DelRousterAsyn; any other type offers add and only checks the network.
	 */
	public void showDialog(final StudyRouster object, final int type) {
		String first;
		if (type == 0)
			first = mActivity.getResources().getString(R.string.delete_rouster);
		else
			first = mActivity.getResources().getString(R.string.add_rouster);
		String second = "取消";
		final String[] items = { first, second };

		View view = mInflater.inflate(R.layout.item_long_click, null);
		final Dialog dlg = new Dialog(mActivity, R.style.alertdialog_theme);

		dlg.setContentView(view);
		dlg.setCancelable(true);
		dlg.setCanceledOnTouchOutside(true);
		TextView title = (TextView) view.findViewById(R.id.title);
		TextView one = (TextView) view.findViewById(R.id.textView1);
		TextView two = (TextView) view.findViewById(R.id.textView2);
		title.setText(object.getNickName());
		one.setText(first);
		two.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dlg.dismiss();
			}
		});

		one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (type == 0)
					new DelRousterAsyn(object, mActivity).execute("");
				else {
					// When offline, the message is shown and return skips dlg.dismiss, so the
					// dialog stays open.
					if (!UrlConstant.mIsNetConnect) {
						PreferencesUtils.showMsg(mActivity,
								mActivity.getString(R.string.net_error));
						return;
					}
				}
				dlg.dismiss();

			}
		});
		// Widens the dialog window to the full width before it is shown.
		dlg.getWindow().getAttributes().width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;

		dlg.show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_public:
			// Each visit builds a fresh adapter and reloads the tree from the database; nothing is
			// reused from a previous visit.
			updateLines(0);
			mListViewPubSubItem.setVisibility(View.GONE);

			eListView.setHeaderView(mInflater.inflate(
					R.layout.list_chat_group_director, eListView, false));
			adapter = new MyExpandableAdapter(mActivity, eListView, false);
			eListView.setAdapter(adapter);

			eListView.setOnChildClickListener(new onChildClickListenerImpl());
			eListView.setOnGroupClickListener(new onGroupClickListenerImpl());
			eListView.setOnGroupExpandListener(new onGroupExpandListenerImpl());
			eListView
					.setOnGroupCollapseListener(new onGroupCollapseListenerImpl());

			eListView.setGroupIndicator(null);
			loadData();
			eListView.setVisibility(View.VISIBLE);

			break;
		// Swaps the shared list to clusters; mAdapter, mAsy and myJid are all set before the list
		// is shown.
		case R.id.tv_group:
			updateLines(1);
			eListView.setVisibility(View.GONE);
			mAdapter = new GroupAdapter(mActivity);
			mListViewPubSubItem.setAdapter(mAdapter);
			mListViewPubSubItem.setOnItemClickListener(groupitemClickListener);
			mAsy = new ImageAsy(mActivity, R.drawable.cluster_head);
			// The account name, trimmed, is compared with each cluster's manager so GroupAdapter
			// can show the edit icon.
			myJid = PreferencesUtils.getSharePreStr(mActivity,
					"account_username").trim();
			getDbList();
			// The flag passed to GetCluster depends on whether the local cluster cache is empty;
			// the list shows the cache read just before, and is reread when GetCluster posts its
			// IClusterEvent.
			if (!EventBus.getDefault().isRegistered(this)) {
				EventBus.getDefault().register(this);
			}
			if (mList.size() == 0) {
				new GetCluster(mActivity, IClusterEvent.eClusterStatus.update)
						.asyExcue(true);
			} else {
				new GetCluster(mActivity, IClusterEvent.eClusterStatus.update)
						.asyExcue(false);
			}
			// Shows the cached clusters at once; the IClusterEvent reread refreshes them later.
			mListViewPubSubItem.setVisibility(View.VISIBLE);

			break;
		// Puts the roster adapter and listener back, since the group tab replaced both on the same
		// list view.
		case R.id.tv_friend:
			updateLines(2);
			eListView.setVisibility(View.GONE);

			mListViewPubSubItem.setAdapter(mItemAdapter);
			mListViewPubSubItem.setOnItemClickListener(itemClicklistener);
			mListViewPubSubItem.setVisibility(View.VISIBLE);
			break;
		case R.id.tv_cancle:
			this.dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * Example with position 1: underlines 0 and 1 become INVISIBLE (a GONE friend underline stays
	 * GONE), text 1 gets the highlight color, the others turn black, then underline 1 is shown.
	 * INVISIBLE keeps the tab spacing unchanged.
	 */
	private void updateLines(int position) {
		for (TextView line : lines) {
			if (line.getVisibility() != View.GONE) {
				line.setVisibility(View.INVISIBLE);
			}
		}
		int color;
		for (int i = 0; i < text.length; i++) {
			if (i == position) {
				color = Color.parseColor("#FF9C00");
				text[i].setTextColor(color);
			} else {
				color = Color.parseColor("#000000");
				text[i].setTextColor(color);
			}
		}
		lines[position].setVisibility(View.VISIBLE);
	}

	public void loadData() {
		// Runs the database reads off the UI thread; the result comes back only through the
		// handler.
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadRousterFromDb();
			}
		}).start();
	}

	/**
	 * 从数据库加载联系人
	 */
	public void loadRousterFromDb() {
		// The list starts with a synthetic group whose id is HEAD, then the address-book groups
		// are appended. Each group, HEAD included, has its roster list filled by its group id.
		List<StudyGroup> list = new ArrayList<StudyGroup>();
		StudyGroup group = new StudyGroup();
		group.setGroupId("HEAD");
		list.add(group);
		DBManager.Instance(mActivity).getRousterDb()
				.queryAddressBookGroup(list, "post", 0);
		for (int i = 0; i < list.size(); i++) {
			DBManager
					.Instance(mActivity)
					.getRousterDb()
					.queryRousterByGroupId(list.get(i).getGroupId(),
							list.get(i).getRousterList(), 0);
		}

		// An ArrayList is Serializable, so the cast holds for the list built here.
		Message msg = new Message();
		msg.what = 1;
		Bundle data = new Bundle();
		data.putSerializable("list", (Serializable) list);
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * The click position indexes mList as GroupAdapter shows it. It opens MoreFormatActivity with
	 * type 2 and level 4 and leaves the popup open.
	 */
	private AdapterView.OnItemClickListener groupitemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View v, int which,
				long id) {
			StudyMessage msg = new StudyMessage();
			String jidname = PreferencesUtils.getSharePreStr(mActivity,
					"account_username").trim();
			msg.setToJid(mList.get(which).getId());
			msg.setToName(mList.get(which).getName());
			msg.setFromJID(jidname.trim());
			msg.setImgContent(imageContent);
			Intent intent = new Intent();
			intent.putExtra("type", 2);
			intent.putExtra("level", 4);
			intent.putExtra("from", 1);
			intent.putExtra("notifymessage", msg);
			intent.setClass(mActivity, MoreFormatActivity.class);
			mActivity.startActivity(intent);
		}
	};
	/**
	 * The callback runs before the activity starts, and the popup is dismissed after. Any
	 * exception, such as a position past the list, is printed and swallowed, so nothing opens.
	 */
	private AdapterView.OnItemClickListener itemClicklistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			StudyRouster rouster = new StudyRouster();
			try {
				rouster = mListPubSubItem.get(position);
				if (itemClickCallBack != null) {
					itemClickCallBack.onItemClick();
				}
				Intent intent = new Intent();
				StudyMessage msg = new StudyMessage();
				String jidname = PreferencesUtils.getSharePreStr(mActivity,
						"account_username").trim();
				msg.setToJid(rouster.getJid());
				msg.setToName(rouster.getNickName());
				msg.setLevel(rouster.getLevel());
				msg.setFromJID(jidname.trim());
				msg.setImgContent(imageContent);

				// The roster's level decides the extra: level 1 stays 1, and any other level, e.g.
				// 2, becomes 3; type is 1 either way.
				if (rouster.getLevel() == 1) {
					intent.putExtra("level", 1);
					intent.putExtra("type", 1);
				} else {
					intent.putExtra("type", 1);
					intent.putExtra("level", 3);
				}
				intent.putExtra("from", 1);
				intent.putExtra("notifymessage", msg);
				intent.setClass(mActivity, MoreFormatActivity.class);
				mActivity.startActivity(intent);
				if (NotifiPopUpWindow.this.isShowing()) {
					NotifiPopUpWindow.this.dismiss();
				}

			} catch (Exception e) {
				e.printStackTrace();

			}
		}
	};

	public void setOnItemClickCallBack(OnItemClickCallBack itemClickCallBack) {
		this.itemClickCallBack = itemClickCallBack;
	}

	/**
	 * Notified when a roster on the friend tab is picked, before MoreFormatActivity starts.
	 */
	public interface OnItemClickCallBack {
		public void onItemClick();
	}

	/**
	 * Reads the outer mListPubSubItem on every call, so added rosters show after a data change.
	 * getItem returns null; listeners index the list directly instead.
	 */
	private class MyItemAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public MyItemAdapter(Context context) {
			this.mInflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return mListPubSubItem.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHolderItem holder = null;
			if (convertView != null) {
				holder = (ViewHolderItem) convertView.getTag();
			} else {
				holder = new ViewHolderItem();
				convertView = mInflater.inflate(R.layout.list_chat_child_item,
						null);
				holder.name = (TextView) convertView.findViewById(R.id.nick);
				holder.signture = (TextView) convertView
						.findViewById(R.id.signature);
				holder.headImg = (ImageView) convertView
						.findViewById(R.id.head_photo);
				convertView.setTag(holder);
			}
			// Only the last row shows the alternate separator; with 3 rosters, position 2 gets
			// tv_spline1 and positions 0 and 1 get tv_spline.
			if (position == mListPubSubItem.size() - 1) {
				convertView.findViewById(R.id.tv_spline).setVisibility(
						View.GONE);
				convertView.findViewById(R.id.tv_spline1).setVisibility(
						View.VISIBLE);
			} else {
				convertView.findViewById(R.id.tv_spline).setVisibility(
						View.VISIBLE);
				convertView.findViewById(R.id.tv_spline1).setVisibility(
						View.GONE);
			}

			StudyRouster allItem = mListPubSubItem.get(position);
			if (allItem != null) {
				holder.name.setText(allItem.getNickName());
				holder.signture.setText(allItem.getSignature());
				if (allItem.getSignature() != null
						&& allItem.getSignature().length() != 0) {
					holder.signture.setVisibility(View.VISIBLE);
				} else {
					holder.signture.setVisibility(View.GONE);
				}
				// A stored head image that decodes is used first. Otherwise the default depends on
				// the roster: to-type 4 with ROLE "2" gets the notify icon and other to-type 4
				// rosters the subscribe icon; the rest get the boy icon when sex is "Y", else the
				// girl icon.
				byte[] head_photo = allItem.getHeadImage();
				if (head_photo != null && head_photo.length > 0
						&& Utils.Bytes2Bimap(head_photo) != null) {
					holder.headImg.setImageBitmap(ImageTools.toRoundCorner(
							Utils.Bytes2Bimap(head_photo), cornerPix, 0));
				} else {
					if (allItem.getToType() == 4) {
						if (allItem.getROLE().equals("2")) {
							Bitmap bmp = BitmapFactory.decodeResource(
									mActivity.getResources(),
									R.drawable.head_notify);
							holder.headImg.setImageBitmap(ImageTools
									.toRoundCorner(bmp, cornerPix, 0));
						} else {
							Bitmap bmp = BitmapFactory.decodeResource(
									mActivity.getResources(),
									R.drawable.head_subscribe);
							holder.headImg.setImageBitmap(ImageTools
									.toRoundCorner(bmp, cornerPix, 0));
						}
					} else {
						if (allItem.getSex().equals("Y")) {
							Bitmap bmp = BitmapFactory.decodeResource(
									mActivity.getResources(),
									R.drawable.head_boy);
							holder.headImg.setImageBitmap(ImageTools
									.toRoundCorner(bmp, cornerPix, 0));
						} else {
							Bitmap bmp = BitmapFactory.decodeResource(
									mActivity.getResources(),
									R.drawable.head_girl);
							holder.headImg.setImageBitmap(ImageTools
									.toRoundCorner(bmp, cornerPix, 0));
						}
					}
				}
			}
			return convertView;
		}
	}

	/**
	 * Resolves the child through the adapter's current group list and opens MoreFormatActivity
	 * with level 2 and type 0; returning false reports the click as not handled, and the popup
	 * stays open.
	 */
	private class onChildClickListenerImpl implements ExpandableListView.OnChildClickListener {
		@Override
		public boolean onChildClick(ExpandableListView parent, View v,
				int groupPosition, int childPosition, long id) {

			StudyGroup group = adapter.getGroup().get(groupPosition);
			StudyRouster subItem = group.getRousterList().get(childPosition);

			Intent intent = new Intent();
			StudyMessage msg = new StudyMessage();
			String jidname = PreferencesUtils.getSharePreStr(mActivity,
					"account_username").trim();
			msg.setToJid(subItem.getJid());
			msg.setToName(subItem.getNickName());
			msg.setFromJID(jidname.trim());
			msg.setImgContent(imageContent);
			intent.putExtra("level", 2);
			intent.putExtra("type", 0);
			intent.putExtra("from", 1);
			intent.putExtra("notifymessage", msg);
			intent.setClass(mActivity, MoreFormatActivity.class);
			mActivity.startActivity(intent);
			return false;
		}
	}

	/**
	 * Returning false lets the list expand or collapse the group as usual.
	 */
	private class onGroupClickListenerImpl implements ExpandableListView.OnGroupClickListener {
		@Override
		public boolean onGroupClick(ExpandableListView parent, View v,
				int groupPosition, long id) {
			return false;
		}
	}

	/**
	 * Reports the expansion to the adapter with state 1; collapse reports 0.
	 */
	private class onGroupExpandListenerImpl implements ExpandableListView.OnGroupExpandListener {
		@Override
		public void onGroupExpand(int groupPosition) {
			adapter.onHeadViewClick(groupPosition, 1);
		}
	}

	/**
	 * MyItemAdapter sets only name, headImg and signture.
	 */
	public final class ViewHolderItem {
		TextView name;// 名字
		ImageView headImg;
		TextView signture;
		public RelativeLayout select;
		public ImageView select_image;
		public TextView class_name;
	}

	/**
	 * Reads mList on every call. getView needs myJid and mAsy, which the group-tab click assigns
	 * in the same handler that attaches this adapter.
	 */
	private class GroupAdapter extends BaseAdapter {
		private LayoutInflater mInflater;

		public GroupAdapter(Context context) {
			mInflater = LayoutInflater.from(context);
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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView != null) {
				holder = (ViewHolder) convertView.getTag();
			} else {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.list_chat_child_item,
						null);
				holder.name = (TextView) convertView.findViewById(R.id.nick);
				holder.content = (TextView) convertView
						.findViewById(R.id.signature);
				holder.photo = (ImageView) convertView
						.findViewById(R.id.head_photo);
				holder.image = (ImageView) convertView
						.findViewById(R.id.can_edit);
				convertView.setTag(holder);
			}
			StudyCluster object = mList.get(position);
			holder.name.setText(object.getName());
			holder.content.setText(object.getRemark());
			// The edit icon appears only on clusters whose manager is the current account.
			if (myJid.equals(object.getManager())) {
				holder.image.setVisibility(View.VISIBLE);
			} else {
				holder.image.setVisibility(View.GONE);
			}
			// The default cluster image sits behind the photo while ImageAsy loads the cluster's
			// head image.
			holder.photo.setBackgroundDrawable(mActivity.getResources()
					.getDrawable(R.drawable.cluster_head));
			mAsy.showImage(object.getHeadPhoto(), holder.photo);
			return convertView;
		}
	}

	private class onGroupCollapseListenerImpl implements ExpandableListView.OnGroupCollapseListener {
		@Override
		public void onGroupCollapse(int groupPosition) {
			adapter.onHeadViewClick(groupPosition, 0);
		}
	}
}
