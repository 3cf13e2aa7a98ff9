/*
 * Lets the user pick notification recipients from five categories: colleagues (1), grade (7),
 * class (3), friends (5) and a secretary list (4). onCreate reads the stored account, the caller's
 * previous category and any earlier picks from the intent, then iniUi builds one tab per category.
 * selectCategory calls getMember, which loads groups and members from DBManager through loadData
 * and marks earlier picks through setExist, setSelectGroup and setSelct. onFresh keeps the shared
 * selection list in step as members are toggled. The confirm handler in onClick packs the chosen
 * secretary, groups or members into a result intent.
 */
package com.kt360.safe.notify.adjust;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.adapter.FastSelExpandable;
import com.kt360.safe.adapter.FjcAdpter;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class SelectNotifyMemberActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Shown as the screen title through iniTitle in onCreate.
	 */
	private String							titleName		= "请选择接收人";
	private TextView						title;
	private String							usercode		= "";
	private String							token			= "";
	/**
	 * Parallel lists: entry i names tab i and holds its category code, so selectCategory maps a
	 * tab position to a type through sectionTypeList.
	 */
	private ArrayList<String>				sectionNameList	= new ArrayList<String>();
	private ArrayList<Integer>				sectionTypeList	= new ArrayList<Integer>();
	private int								selectCategoryposition = 0;
	private ExpandableListView				expandableListView;
	private ListView						listView;
	private FastSelExpandable				mAdapter;
	private PusubAdapter					mPusubAdapter;
	private LinearLayout					manngerTypeLayout;
	private int								screenWidth		= 0;
	/**
	 * type is the category now shown; oldtype is the caller's category from the "type" extra,
	 * where 0 means none.
	 */
	private int								type			= 0, oldtype = 0, num = 0;
	/**
	 * pub is the chosen secretary entry; mine holds the roster row whose jid equals usercode,
	 * found in loadData.
	 */
	private StudyRouster					pub, oldPub, mine;
	private List<StudyRouster>				pubs			= new ArrayList<StudyRouster>();
	private List<StudyRouster>				rousters		= new ArrayList<StudyRouster>();
	/**
	 * After a category is shown, this points at one of the four per-category lists below, so
	 * adding to it adds to that category's list.
	 */
	private List<StudyRouster>				mAddRousters	= new ArrayList<StudyRouster>();										// 选中的成员
	/**
	 * Replaced in onCreate by the intent extra, so it can be null when the extra is absent.
	 */
	private List<StudyRouster>				oldRousters		= new ArrayList<StudyRouster>();										// 原来已经选中的成员,更新用
	private List<StudyRouster>				mAddCorworkers	= new ArrayList<StudyRouster>();										// 同事
	private List<StudyRouster>				mAddGrades		= new ArrayList<StudyRouster>();										// 年级
	private List<StudyRouster>				mAddClass		= new ArrayList<StudyRouster>();										// 班级
	private List<StudyRouster>				mAddFriends		= new ArrayList<StudyRouster>();										// 好友

	private List<StudyGroup>				addGroups		= new ArrayList<StudyGroup>();											// 选中的分组
	private List<StudyGroup>				oldGroups		= new ArrayList<StudyGroup>();											// 原来选中的分组

	/**
	 * Kept as a field, so it holds the empty groups from every loadData call so far.
	 */
	private List<StudyGroup>				emptyGroups		= new ArrayList<StudyGroup>();
	/**
	 * Category codes already shown; getMember uses it to restore picks from the per-category list
	 * instead of the caller's earlier picks.
	 */
	private List<Integer>					typeList		= new ArrayList<Integer>();
	/**
	 * True until the end of the first getMember call; the caller's earlier picks (oldGroups,
	 * oldRousters, pub) are applied only during that call.
	 */
	private boolean							first	= true; // 第一次进来
	private String							selectName		= "";
	private DisplayImageOptions				options;

	/**
	 * When 3, onCreate reads extra resource extras and onClick builds the node string instead of
	 * returning a result.
	 */
	private int								from = 1;// 1表示通知,3表示通用
	/**
	 * node is built in onClick as a comma-joined list of group ids or member jids.
	 */
	private String							url		= "", node = "", resId = "", userName = "", restitle = "", pic = "";
	/**
	 * 23dp in pixels; used as the loader's corner radius and doubled for secretary head images.
	 */
	private int								cornerPix;
	private TextView						tvSelectName, tvSure;

	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_select_member);
		iniTitle(titleName);
		// Any exception here, such as a failed cast of a serializable extra, is swallowed, leaving
		// the remaining fields unchanged.
		try {
			usercode = PreferencesUtils.getSharePreStr(SelectNotifyMemberActivity.this, "account_username");
			token = PreferencesUtils.getSharePreStr(SelectNotifyMemberActivity.this, "EncodeStr");
			// A missing extra gives 0, which matches no tab, so iniUi falls back to the first tab.
			oldtype = getIntent().getIntExtra("type", 0);
			from = getIntent().getIntExtra("from", 1);
			if (from == 3) {
				url = getIntent().getStringExtra("url");
				resId = getIntent().getStringExtra("resId");
				userName = getIntent().getStringExtra("userName");
				restitle = getIntent().getStringExtra("restitle");
				pic = getIntent().getStringExtra("pic");
			}
			// getSerializableExtra returns null for an absent key, replacing the empty-list
			// defaults; later code null-checks these fields.
			pub = (StudyRouster) getIntent().getSerializableExtra("addPub");
			oldRousters = (List<StudyRouster>) getIntent().getSerializableExtra("addRousters");
			oldGroups = (List<StudyGroup>) getIntent().getSerializableExtra("addGroups");
			num = getIntent().getIntExtra("num", 0);
		} catch (Exception e) {

		}

		// Converts 23dp for the screen density; at density 2.0 this gives 46 pixels.
		cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 23, getResources()
				.getDisplayMetrics());
		// cluster_head is used while loading, for an empty URI and on failure.
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.cluster_head)
				.showImageForEmptyUri(R.drawable.cluster_head).showImageOnFail(R.drawable.cluster_head)
				.cacheInMemory().cacheOnDisc().displayer(new RoundedBitmapDisplayer(cornerPix)).build();

		// Must follow setContentView and the intent reads, because iniUi calls selectCategory,
		// which uses oldtype and the views.
		iniUi();
	}

	@SuppressLint("NewApi")
	private void iniUi() {
		manngerTypeLayout = (LinearLayout) findViewById(R.id.category_layout_attendance); // 分类管理
		listView = (ListView) findViewById(R.id.listview);
		expandableListView = (ExpandableListView) findViewById(R.id.expand_listview);
		// Screen width in pixels, split evenly among the tabs below.
		screenWidth = getWindowManager().getDefaultDisplay().getWidth();

		mAdapter = new FastSelExpandable(SelectNotifyMemberActivity.this);
		expandableListView.setAdapter(mAdapter);
		expandableListView.setGroupIndicator(null);
		tvSelectName = (TextView) findViewById(R.id.tv_selectname);
		tvSure = (TextView) findViewById(R.id.tv_save_modify);
		tvSure.setText("确定");
		tvSure.setOnClickListener(this);
		title = (TextView) findViewById(R.id.content_info);

		// 分类: 同事 1, 年级 7, 班级 3, 好友 5, 小秘书 4; 每个分类一个按钮, 宽度平分屏幕
		String[] names = { "同事", "年级", "班级", "好友", "小秘书" };
		// Category codes in the same order as names.
		int[] types = { 1, 7, 3, 5, 4 };
		int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
		for (int i = 0; i < names.length; i++) {
			sectionNameList.add(names[i]);
			sectionTypeList.add(types[i]);
			TextView category = new TextView(SelectNotifyMemberActivity.this);
			category.setText(names[i]);
			category.setGravity(Gravity.CENTER);
			category.setPadding(0, padding, 0, padding);
			category.setBackgroundResource(R.drawable.a_bg_select);
			// Final copy of the index for the anonymous click listener.
			final int position = i;
			category.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					selectCategory(position);
				}
			});
			// Integer division: a 1080-pixel screen gives each of the five tabs 216 pixels.
			manngerTypeLayout.addView(category, new LinearLayout.LayoutParams(screenWidth / names.length,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		// 打开时选中调用方的分类, 没有则选第一个
		selectCategory(Math.max(0, sectionTypeList.indexOf(oldtype)));
	}

	/** 选中分类并显示它的通讯录 */
	private void selectCategory(int position) {
		// Marks only the chosen tab as selected, so its a_bg_select background shows the selected
		// state.
		for (int i = 0; i < manngerTypeLayout.getChildCount(); i++) {
			manngerTypeLayout.getChildAt(i).setSelected(i == position);
		}
		selectCategoryposition = position;
		type = sectionTypeList.get(position);
		// getMember runs before type is added to typeList, so on a category's first visit the
		// per-category list is not used for restoring picks.
		getMember(type);
		if (!typeList.contains(type)) {
			typeList.add(type);
		}
	}

	/** 选择分类获取通讯录 */
	private void getMember(int type) {

		// Groups are rebuilt from the database on every tab switch, so members' sel flags come
		// only from the lists passed to setExist.
		List<StudyGroup> groups = new ArrayList<StudyGroup>();
		List<StudyGroup> existGroups = new ArrayList<StudyGroup>();// 已经选中的分组
		List<StudyRouster> existRouster = new ArrayList<StudyRouster>();// 已经选中的人员
		// Applies the caller's earlier picks only on the first call, and only when the opening
		// category matches the caller's.
		if (oldtype != 0 && oldtype == type && first) {
			if (oldGroups != null) {
				existGroups = oldGroups;
			}
			if (oldRousters != null) {
				existRouster = oldRousters;
			}
			setSelectName();
		}

		// On a revisit the category's own list replaces the caller's picks; type 4 has no list
		// here.
		if (typeList.contains(type)) {
			if (type == 1) {
				existRouster = mAddCorworkers;
			} else if (type == 7) {
				existRouster = mAddGrades;
			} else if (type == 3) {
				existRouster = mAddClass;
			} else if (type == 5) {
				existRouster = mAddFriends;
			}
		}

		// The confirm button shows only when something is already picked.
		if ((existGroups != null && existGroups.size() != 0)
				|| (existRouster != null && existRouster.size() != 0)) {
			tvSure.setVisibility(View.VISIBLE);
		} else {
			tvSure.setVisibility(View.GONE);
		}

		// The secretary list is queried once into pubs and kept across tab switches, so its sel
		// flags persist between visits.
		if (type == 4) {// 小秘书
			if (pubs.size() == 0) {
				DBManager.Instance(SelectNotifyMemberActivity.this).getRousterDb().queryRousterByGroupId("", pubs, 4);
			}
			selectName = "";
			// On the first call the caller's pub is marked by jid; otherwise the last entry with
			// sel set becomes pub.
			if (pub != null && first) {
				for (int i = 0; i < pubs.size(); i++) {
					if (pub.getJid().equals(pubs.get(i).getJid())) {
						pubs.get(i).setSel(true);
					}
				}
				selectName = pub.getNickName();
				tvSure.setVisibility(View.VISIBLE);
			} else {
				for (int i = 0; i < pubs.size(); i++) {
					if (pubs.get(i).getSel()) {
						pub = pubs.get(i);
						selectName = pubs.get(i).getNickName();
						tvSure.setVisibility(View.VISIBLE);
					}
				}

			}

			tvSelectName.setText(selectName);
			// A new adapter is made on each visit, but over the same pubs list.
			mPusubAdapter = new PusubAdapter(SelectNotifyMemberActivity.this);
			listView.setAdapter(mPusubAdapter);
			mPusubAdapter.setList(pubs);
			title.setText("请选择接收人");
			expandableListView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
			// Single choice: tapping a selected entry clears it; tapping another selects it and
			// clears every other entry.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int position,
						long arg3) {
					StudyRouster rouster = mPusubAdapter.getList().get(position);
					if (!rouster.getSel()) {
						rouster.setSel(true);
						tvSure.setVisibility(View.VISIBLE);
						oldPub = rouster;
						selectName = rouster.getNickName();
					} else {
						rouster.setSel(false);
						tvSure.setVisibility(View.GONE);
						selectName = "";
						oldPub = null;
					}
					// Clearing every other position keeps at most one entry selected.
					for (int i = 0; i < mPusubAdapter.getList().size(); i++) {
						if (i != position) {
							mPusubAdapter.getList().get(i).setSel(false);
						}
					}

					tvSelectName.setText(selectName);
					mPusubAdapter.notifyDataSetChanged();
				}
			});

		} else if (type == 1) {
			// Aliases the colleague list, so setSelct and onFresh add to mAddCorworkers.
			mAddRousters = mAddCorworkers;

			groups.clear();
			listView.setVisibility(View.GONE);
			expandableListView.setVisibility(View.VISIBLE);
			loadData(groups, String.valueOf(type));
			selectName = "";
			setExist(existGroups, groups, existRouster);
			// Grade passes 1 to SetType; the other three categories pass 0.
			mAdapter.SetType(0);
			mAdapter.setGroups(groups);
		} else if (type == 7) {
			mAddRousters = mAddGrades;
			groups.clear();
			listView.setVisibility(View.GONE);
			expandableListView.setVisibility(View.VISIBLE);
			loadData(groups, String.valueOf(type));
			selectName = "";
			setExist(existGroups, groups, existRouster);
			mAdapter.SetType(1);
			mAdapter.setGroups(groups);
		} else if (type == 3) {
			mAddRousters = mAddClass;
			groups.clear();
			listView.setVisibility(View.GONE);
			expandableListView.setVisibility(View.VISIBLE);
			loadData(groups, String.valueOf(type));
			selectName = "";
			setExist(existGroups, groups, existRouster);
			mAdapter.SetType(0);
			mAdapter.setGroups(groups);
		} else if (type == 5) {
			mAddRousters = mAddFriends;
			groups.clear();
			listView.setVisibility(View.GONE);
			expandableListView.setVisibility(View.VISIBLE);
			loadData(groups, String.valueOf(type));
			selectName = "";
			setExist(existGroups, groups, existRouster);
			mAdapter.SetType(0);
			mAdapter.setGroups(groups);
		}
		// The expandable adapter is refreshed for every category except the secretary list.
		if (type != 4) {
			mAdapter.notifyDataSetChanged();
		}
		// Cleared after any category, so the intent's earlier picks are used only once.
		first = false;
	}

	/**
	 * Groups take precedence: with groups "A" and "B" the label is "A,B"; only when there are none
	 * are member nicknames joined instead.
	 */
	private void setSelectName() {
		selectName = "";
		if (oldGroups != null && oldGroups.size() > 0) {
			for (int i = 0; i < oldGroups.size(); i++) {
				if (i == 0) {
					selectName = oldGroups.get(0).getName();
				} else {
					selectName += ("," + oldGroups.get(i).getName());
				}

			}
		} else {
			selectName = "";
			if (oldRousters != null && oldRousters.size() > 0) {
				for (int i = 0; i < oldRousters.size(); i++) {
					if (i == 0) {
						selectName = oldRousters.get(0).getNickName();
					} else {
						selectName += ("," + oldRousters.get(i).getNickName());
					}
				}
			}
		}
		tvSelectName.setText(selectName);

	}

	/**
	 * 加载组数据
	 * 
	 * @param groups
	 *            组数据
	 * @param type
	 *            分组类型
	 */
	private void loadData(List<StudyGroup> groups, String type) {
		// Fills groups with the category's groups, then fills each group's roster list by group
		// id.
		DBManager.Instance(SelectNotifyMemberActivity.this).getRousterDb()
				.queryAddressBookGroup(groups, type, 0);
		for (int i = 0; i < groups.size(); i++) {
			DBManager.Instance(SelectNotifyMemberActivity.this).getRousterDb()
					.queryRousterByGroupId(groups.get(i).getGroupId(), groups.get(i).getRousterList(), 0);
			if (groups.get(i).getRousterList() != null && groups.get(i).getRousterList().size() > 0) {
				for (int j = 0; j < groups.get(i).getRousterList().size(); j++) {
					// Finds the current user's own entry so it can be taken out of the roster.
					if (groups.get(i).getRousterList().get(j).getJid().equals(usercode)) {
						mine = groups.get(i).getRousterList().get(j);
					}
				}
				// mine keeps its value from earlier groups; List.remove leaves the list unchanged
				// when the object is not in it.
				groups.get(i).getRousterList().remove(mine);
			}

			// Groups with no members left are gathered and removed after the loop, so the index
			// loop never sees the list shrink.
			if (groups.get(i).getRousterList() == null || groups.get(i).getRousterList().size() == 0) {
				emptyGroups.add(groups.get(i));
			}
		}
		groups.removeAll(emptyGroups);
	}

	/**
	 * 设置已经存在的数据
	 * 
	 * @param existGroups
	 *            已经选中的分组
	 * @param groups
	 *            原始数据
	 * @param existRouster
	 *            已经选中的人
	 */
	private void setExist(List<StudyGroup> existGroups, List<StudyGroup> groups,
			List<StudyRouster> existRouster) {
		// Without earlier groups, individual members are marked; otherwise whole groups are.
		if (existGroups == null || existGroups.size() == 0) {
			// Marks the matching members in every group and adds them to mAddRousters.
			setSelec(groups, existRouster);
			// Nicknames are joined with commas; a later entry whose jid matches one in rousters is
			// left out of the label.
			rousters.clear();
			for (int i = 0; i < existRouster.size(); i++) {
				if (i == 0) {
					rousters.add(existRouster.get(0));
					selectName = existRouster.get(0).getNickName();
				} else {
					if (!isExist(rousters, existRouster.get(i))) {
						selectName += ("," + existRouster.get(i).getNickName());
					}
				}
			}
			tvSelectName.setText(selectName);

		} else {
			setSelectGroup(groups, existGroups);
		}
	}

	/**
	 * A prior group matching by id is marked, and all its members are marked by passing its own
	 * roster to setSelct. The label uses the names from addTemp even when no group matches.
	 */
	private void setSelectGroup(List<StudyGroup> groups, List<StudyGroup> addTemp) {
		for (int i = 0; i < addTemp.size(); i++) {
			for (int j = 0; j < groups.size(); j++) {
				if (addTemp.get(i).getGroupId().equals(groups.get(j).getGroupId())) {
					groups.get(j).setSel(true);
					setSelct(groups.get(j), groups.get(j).getRousterList());
				}
			}

			if (i == 0) {
				selectName = addTemp.get(i).getName();
			} else {
				selectName += ("," + addTemp.get(i).getName());
			}
		}

		tvSelectName.setText(selectName);
	}

	private void setSelec(List<StudyGroup> groups, List<StudyRouster> exist) {
		for (int i = 0; i < groups.size(); i++) {

			setSelct(groups.get(i), exist);
		}
	}

	/**
	 * 设置每组成员选中
	 * 
	 * @param addTemp
	 */
	public void setSelct(StudyGroup group, List<StudyRouster> addTemp) {
		// A member counts as picked when bIsExist finds the same jid and group id in addTemp. The
		// group is marked once all its members are picked.
		List<StudyRouster> rousterList = group.getRousterList();

		for (int i = 0; i < rousterList.size(); i++) {
			StudyRouster rouster = rousterList.get(i);
			if (bIsExist(addTemp, rouster)) {
				rouster.setSel(true);
				// Prevents a duplicate jid and group pair in mAddRousters.
				if (!bIsExist(mAddRousters, rouster)) {
					mAddRousters.add(rouster);
				}
			}
		}
		if (isGroupSelect(group)) {
			group.setSel(true);
		}
	}

	/**
	 * 判断成员在组中是否存在
	 * 
	 * @param sel
	 *            成员数据
	 * @param isSel
	 *            当前人员
	 */
	private boolean bIsExist(List<StudyRouster> sel, StudyRouster isSel) {
		// Null or empty lists never match.
		if (sel == null || sel.size() == 0) {
			return false;
		}
		boolean isExist = false;
		for (int i = 0; i < sel.size(); i++) {
			StudyRouster rou = sel.get(i);
			// Both jid and group id must match, so one person in two groups counts as two entries;
			// isExist below matches on jid alone.
			if (rou.getJid().equals(isSel.getJid())) {
				if (rou.getGroupId().equals(isSel.getGroupId())) {
					isExist = true;
					break;
				}
			}
		}
		return isExist;
	}

	/**
	 * 判断成员是否存在
	 * 
	 * @param sel
	 *            成员数据
	 * @param isSel
	 *            当前人员
	 */
	private boolean isExist(List<StudyRouster> sel, StudyRouster isSel) {
		if (sel == null || sel.size() == 0) {
			return false;
		}
		boolean isExist = false;
		for (int i = 0; i < sel.size(); i++) {
			StudyRouster rou = sel.get(i);
			if (rou.getJid().equals(isSel.getJid())) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}

	/**
	 * Called after a member's sel flag has changed; it brings mAddRousters and the label in line
	 * with it. On select, the member is added if absent and its group is marked when every member
	 * is now picked. On deselect, the last matching entry is removed.
	 */
	public void onFresh(StudyRouster rouster) {
		if (rouster.getSel()) {
			if (!bIsExist(mAddRousters, rouster)) {
				mAddRousters.add(rouster);

				for (int i = 0; i < mAdapter.getGroups().size(); i++) {
					if (mAdapter.getGroups().get(i).getGroupId().equals(rouster.getGroupId())) {
						if (isGroupSelect(mAdapter.getGroups().get(i))) {
							mAdapter.getGroups().get(i).setSel(true);
						}
					}
				}
			}
		} else {
			if (!rouster.getSel()) {
				int index = -1;
				// index ends at the last entry matching both group id and jid, or -1 when none
				// matches.
				for (int i = 0; i < mAddRousters.size(); i++) {
					if (mAddRousters.get(i).getGroupId().equals(rouster.getGroupId())) {
						if (mAddRousters.get(i).getJid().equals(rouster.getJid())) {
							index = i;
						}
					}
				}
				if (index != -1) {
					mAddRousters.remove(index);
				}
			}
		}
		mAdapter.notifyDataSetChanged();
		// Confirm is shown exactly when at least one member entry is held.
		if (mAddRousters.size() > 0) {
			tvSure.setVisibility(View.VISIBLE);
		} else {
			tvSure.setVisibility(View.GONE);
		}

		selectName = "";
		// Except for grade and friends, the adapter's isAllGroup result decides whether the label
		// lists selected group names or member nicknames.
		if (mAdapter.isAllGroup() && type != 7 && type != 5) {
			for (int i = 0; i < mAdapter.getGroups().size(); i++) {
				if (mAdapter.getGroups().get(i).getSel()) {
					if (selectName.equals("")) {
						selectName = mAdapter.getGroups().get(i).getName();
					} else {
						selectName += ("," + mAdapter.getGroups().get(i).getName());
					}
				}
			}
		} else {
			rousters.clear();
			// rousters is rebuilt with one entry per jid, so a person picked in groups A and B
			// appears once in the label.
			for (int i = 0; i < mAddRousters.size(); i++) {
				if (i == 0) {
					selectName = mAddRousters.get(0).getNickName();
					rousters.add(mAddRousters.get(0));
				} else {
					if (!isExist(rousters, mAddRousters.get(i))) {
						rousters.add(mAddRousters.get(i));
						selectName += ("," + mAddRousters.get(i).getNickName());
					}

				}
			}
			// The limit counts distinct jids: with 101 distinct people, confirm is hidden and a
			// warning is shown.
			if (rousters.size() > 100) {
				tvSure.setVisibility(View.GONE);
				Toast.makeText(SelectNotifyMemberActivity.this, "选择成员超过100,请分开发送！", Toast.LENGTH_SHORT)
						.show();
			}
		}

		tvSelectName.setText(selectName);

	}

	/**
	 * 判断组是否全部选中
	 */
	public boolean isGroupSelect(StudyGroup group) {
		// An empty roster counts as fully selected, since the loop never returns false.
		for (int i = 0; i < group.getRousterList().size(); i++) {
			if (!group.getRousterList().get(i).getSel()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Rows for the secretary list; each row's views are cached in a Holder kept as the view's tag.
	 */
	class PusubAdapter extends FjcAdpter<StudyRouster> {

		public PusubAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FjcAdpter.Holder mHolder;
			// A recycled row already carries its Holder, so its views are not looked up again.
			if (convertView != null) {
				mHolder = (FjcAdpter.Holder) convertView.getTag();
			} else {
				mHolder = new FjcAdpter.Holder();
				convertView = LayoutInflater.from(SelectNotifyMemberActivity.this).inflate(
						R.layout.cluster_child_item,
						null);
				mHolder.text1 = (TextView) convertView.findViewById(R.id.nick);
				mHolder.text2 = (TextView) convertView.findViewById(R.id.signature);
				mHolder.imageView1 = (ImageView) convertView.findViewById(R.id.head_photo);
				mHolder.imageView3 = (ImageView) convertView.findViewById(R.id.check_image);
				convertView.setTag(mHolder);
			}

			StudyRouster pusub = mList.get(position);
			// The check image follows the entry's sel flag.
			if (pusub.getSel()) {
				mHolder.imageView3.setImageResource(R.drawable.selected);
			} else {
				mHolder.imageView3.setImageResource(R.drawable.login_check_no);
			}
			mHolder.imageView3.setVisibility(View.VISIBLE);
			mHolder.text1.setText(pusub.getNickName());
			mHolder.text2.setText(pusub.getSignature());
			// Null, empty or undecodable bytes fall back to pubsub_address_book; a decoded image
			// is rounded with radius cornerPix * 2.
			byte[] image = pusub.getHeadImage();
			if (image != null) {
				if (image.length > 0) {
					Bitmap bm = Utils.Bytes2Bimap(image);
					if (bm != null) {
						bm = ImageTools.bitmap2Round(bm, cornerPix * 2);
						mHolder.imageView1.setImageBitmap(bm);
					} else {
						mHolder.imageView1.setImageResource(R.drawable.pubsub_address_book);
					}
				} else {
					mHolder.imageView1.setImageResource(R.drawable.pubsub_address_book);
				}
			} else {
				mHolder.imageView1.setImageResource(R.drawable.pubsub_address_book);
			}
			return convertView;
		}

	}

	@Override
	public void onClick(View view) {
		// The back controls close the screen without setting a result.
		switch (view.getId()) {
		case R.id.back_btn:
		case R.id.content_info:
		case R.id.left_back_layout:
			finish();
			break;
		case R.id.tv_save_modify:// 确定按钮被点击
			// Clears head image bytes on the shared member objects, so the image data is not
			// carried in the serialized extras.
			for (int i = 0; i < mAddRousters.size(); i++) {
				mAddRousters.get(i).setHeadImage(null);
			}
			Intent intent = new Intent();
			// The last selected secretary entry becomes pub, and its jid becomes node.
			if (type == 4) {
				for (int i = 0; i < mPusubAdapter.getList().size(); i++) {
					if (mPusubAdapter.getList().get(i).getSel()) {
						pub = mPusubAdapter.getList().get(i);
					}
				}
				node = pub.getJid();
				intent.putExtra("addPub", pub);
			} else {
				// Returns whole groups under "addGroups" or individual members under "addMembers",
				// using the same rule as the label in onFresh.
				if (mAdapter.isAllGroup() && type != 7 && type != 5) {
					List<StudyGroup> allSelect = new ArrayList<StudyGroup>();
					for (int i = 0; i < mAdapter.getGroups().size(); i++) {
						if (mAdapter.getGroups().get(i).getSel()) {
							allSelect.add(mAdapter.getGroups().get(i));
						}
					}

					// For from 3, node joins the chosen group ids, e.g. "g1,g2".
					if (from == 3) {
						node = "";
						for (int i = 0; i < allSelect.size(); i++) {
							if (i == 0) {
								node = allSelect.get(i).getGroupId();
							} else {
								node += ("," + allSelect.get(i).getGroupId());
							}
						}
					}
					intent.putExtra("addGroups", (Serializable) allSelect);
				} else {

					// For from 3, type is remapped: grade becomes 5 and every other category
					// becomes 2, and node joins member jids.
					if (from == 3) {
						node = "";
						if (type == 7) {
							type = 5;// 好友
						} else {
							type = 2;// 成员
						}
						for (int i = 0; i < mAddRousters.size(); i++) {
							if (i == 0) {
								node = mAddRousters.get(i).getJid();
							} else {
								node += ("," + mAddRousters.get(i).getJid());
							}
						}

					}
					intent.putExtra("addMembers", (Serializable) mAddRousters);
				}
			}
			// Other callers get result code 99 with the possibly remapped type under "mType"; for
			// from 3 nothing more is done.
			if (from != 3) {
				intent.setClass(SelectNotifyMemberActivity.this, NotifySendActivity.class);
				intent.putExtra("mType", type);
				setResult(99, intent);
				finish();
			} else {

			}
			break;

		default:
			break;
		}

	}
}
