/*
 * Shows one pick list inside a parent FastSelectTab activity. The "type" extra chooses what the
 * list shows: subscription rosters read from the local database (0), clusters loaded by GetCluster
 * and delivered through EventBus (1), or address-book groups (3). When the "from" extra is 1, the
 * list runs in multi-select mode: each tap toggles a row's sel flag and updates the matching add*
 * list, which starts pre-checked from the list passed in the intent. In that mode close() hands
 * the list back as the parent's result with code 99. Otherwise a tap opens a send or chat screen
 * for the row and finishes the parent.
 */
package com.kt360.safe.notify;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.adapter.FjcAdpter;
import com.kt360.safe.asynctask.GetCluster;
import com.kt360.safe.asynctask.ImageAsy;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.entity.StudyCluster;
import com.kt360.safe.entity.StudyGroup;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.entity.StudyRouster;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.notify.adjust.NotifySendActivity;
import com.kt360.safe.utils.ImageTools;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Each instance serves a single type for its whole life, so only one of the three adapters is ever
 * created and the click handler and close() branch on the same mType.
 */
public class FastSelectListActivity extends BaseActivity {
	@ViewInject(R.id.listview)
	ListView mListView;
	@ViewInject(R.id.expand_listview)
	ExpandableListView mExpandableListView;
	@ViewInject(R.id.tv_cancle)
	TextView mOk;
	private int mType;
	/**
	 * Only index 1 is used; it relabels the cancel button when the screen runs in multi-select
	 * mode.
	 */
	private String ok[] = { "取消", "确定" };
	private boolean moreSelect = false;
	/**
	 * 1 means multi-select and return a result; any other value means a tap opens a screen for the
	 * chosen row.
	 */
	private int from = 0;
	/**
	 * The add* lists hold the rows currently checked, as the same objects the adapter displays;
	 * the old* lists hold what the caller passed in and are used only to pre-check rows.
	 */
	private List<StudyRouster> addPubs = new ArrayList<StudyRouster>();
	private List<StudyRouster> oldPubs = new ArrayList<StudyRouster>();
	private List<StudyCluster> addClusters = new ArrayList<StudyCluster>();
	private List<StudyCluster> oldClusters = new ArrayList<StudyCluster>();
	private List<StudyGroup> addGroups = new ArrayList<StudyGroup>();
	private List<StudyGroup> oldGroups = new ArrayList<StudyGroup>();
	private PusubAdapter mPusubAdapter;
	private ClusterAdapter mGroupAdapter;
	private GroupAdapter groupAdapter;
	/**
	 * Corner radius in pixels for 23dp, e.g. 46 px on a density-2.0 screen; the cluster image
	 * options and the roster avatars both use it.
	 */
	private int cornerPix;
	private DisplayImageOptions options;
    /**
     * Backing list for the cluster adapter; onEventMainThread fills it in place, so the adapter
     * keeps seeing the same list object.
     */
    private List<StudyCluster> clusters = new ArrayList<StudyCluster>();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fast_list);
		ViewUtils.inject(this);
		mListView.setVisibility(View.VISIBLE);
		mExpandableListView.setVisibility(View.GONE);
		mType = getIntent().getIntExtra("type", 0);
		from = getIntent().getIntExtra("from", 0);
		// In multi-select mode the button confirms rather than cancels; close() is what returns
		// the selection.
		if (from == 1) {
			mOk.setText(ok[1]);
		}
		// Registration must come before GetCluster starts below, so the cluster event is not
		// missed; onDestroy unregisters.
		EventBus.getDefault().register(this);
		cornerPix = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
				23, getResources().getDisplayMetrics());
		options = new DisplayImageOptions.Builder()
				.showStubImage(R.drawable.cluster_head)
				.showImageForEmptyUri(R.drawable.cluster_head)
				.showImageOnFail(R.drawable.cluster_head).cacheInMemory()
                .cacheOnDisc().displayer(new RoundedBitmapDisplayer(cornerPix)).build();
		moreSelect = getIntent().getBooleanExtra("moreSelect", moreSelect);
		if (mType == 0) {
			oldPubs = (List<StudyRouster>) getIntent().getSerializableExtra("addPubs");
			
			//订阅号
			mPusubAdapter = new PusubAdapter(FastSelectListActivity.this);
			mListView.setAdapter(mPusubAdapter);
			List<StudyRouster> list = new ArrayList<StudyRouster>();
			List<StudyRouster> list2 = new ArrayList<StudyRouster>();
			// The empty group id and 4 are passed as they stand; rows come back through the
			// supplied list.
			DBManager.Instance(this).getRousterDb()
					.queryRousterByGroupId("", list, 4);
			for (int i = 0; i < list.size(); i++) {
				list2.add(list.get(i));
			}
			// Pre-check by jid, because the intent carries deserialized copies rather than the
			// objects now shown. A jid listed twice in oldPubs adds the row to addPubs twice.
			if (oldPubs!=null&&oldPubs.size()>0) {
				for (int i = 0; i < list2.size(); i++) {
					for (int j = 0; j < oldPubs.size(); j++) {
						if (list2.get(i).getJid().equals(oldPubs.get(j).getJid())) {
							list2.get(i).setSel(true);
							addPubs.add(list2.get(i));
						}
					}
				}
			}
			
			mPusubAdapter.setList(list2);
		} else if (mType == 1) {
			oldClusters = (List<StudyCluster>) getIntent().getSerializableExtra("addClusters");
			mGroupAdapter = new ClusterAdapter(FastSelectListActivity.this);
			mListView.setAdapter(mGroupAdapter);
			// The load finishes asynchronously and posts an IClusterEvent. clusters is still empty
			// here, so the pre-check loop below only matters if the list was already filled;
			// onEventMainThread repeats the marking once rows arrive.
			new GetCluster(this, IClusterEvent.eClusterStatus.update).asyExcue(false);
			if (oldClusters!=null&&oldClusters.size()>0) {
				for (int i = 0; i < clusters.size(); i++) {
					for (int j = 0; j < oldClusters.size(); j++) {
						if (clusters.get(i).getId()
								.equals(oldClusters.get(j).getId())) {
							clusters.get(i).setSel(true);
							addClusters.add(clusters.get(i));
						}
					}
				}
			}
			
			mGroupAdapter.setList(clusters);
		} else if(mType == 3){
			oldGroups = (List<StudyGroup>) getIntent().getSerializableExtra("addGroups");
			groupAdapter = new GroupAdapter(FastSelectListActivity.this);
			mListView.setAdapter(groupAdapter);
			List<StudyGroup> list = new ArrayList<StudyGroup>();
			DBManager.Instance(this).getRousterDb()
			.queryAddressBookGroup(list, "post", 0);
			// Groups are matched on groupId, for the same reason pubs are matched on jid.
			if (oldGroups!=null&&oldGroups.size()>0) {
				for (int i = 0; i < list.size(); i++) {
					for (int j = 0; j < oldGroups.size(); j++) {
						if (list.get(i).getGroupId().equals(oldGroups.get(j).getGroupId())) {
							list.get(i).setSel(true);
							addGroups.add(list.get(i));
						}
					}
				}
			}
			
			groupAdapter.setList(list);
		}
		mListView.setOnItemClickListener(itemClicklistener);

	}

	/**
	 * Rows are read from the adapter by position, so the adapter list and the add* lists must hold
	 * the same objects for the toggle to keep them in step.
	 */
	private AdapterView.OnItemClickListener itemClicklistener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parentView, View itemView, int position,
				long id) {
			if (mType == 0) {
				StudyRouster rouster = mPusubAdapter.getList().get(position);
				StudyMessage message = new StudyMessage();
				String account = PreferencesUtils.getSharePreStr(
						FastSelectListActivity.this, "account_username").trim();
				message.setToJid(rouster.getJid());
				message.setToName(rouster.getNickName());
				message.setLevel(rouster.getLevel());
				message.setFromJID(account);
				Intent intent = new Intent();
				// Toggle: remove if already selected, otherwise add, then flip sel and redraw so
				// the check image follows the flag.
				if (from==1) {
					if (rouster.getSel()) {
						addPubs.remove(rouster);
					}else {
						addPubs.add(rouster);
					}
					rouster.setSel(!rouster.getSel());
					mPusubAdapter.notifyDataSetChanged();
				}else {
					// Level 1 is forwarded as 1 and every other level as 3; type is 1 either way.
					if (rouster.getLevel() == 1) {
						intent.putExtra("level", 1);
						intent.putExtra("type", 1);
					} else {
						intent.putExtra("type", 1);
						intent.putExtra("level", 3);
					}
					intent.putExtra("notifymessage", message);
					intent.putExtra("pubRouster", rouster);
					// Tells NotifySendActivity it was opened from this quick-select list.
					intent.putExtra("from", 2);
					intent.setClass(FastSelectListActivity.this, NotifySendActivity.class);
					startActivity(intent);
					// Finishes the hosting tab activity, so the whole picker closes behind the new
					// screen.
					FastSelectListActivity.this.getParent().finish();
				}
			} else if (mType == 1) {
				if (from==1) {
					if (mGroupAdapter.getList().get(position).getSel()) {
						addClusters.remove(mGroupAdapter.getList()
								.get(position));
					}else {
						addClusters.add(mGroupAdapter.getList().get(position));
					}
					mGroupAdapter.getList().get(position).setSel(!mGroupAdapter.getList().get(position).getSel());
					mGroupAdapter.notifyDataSetChanged();
				}else {
					Intent intent = new Intent();
					intent.putExtra("ID", mGroupAdapter.getList().get(position)
							.getId());
					intent.putExtra("NAME", mGroupAdapter.getList().get(position)
							.getName());
					intent.putExtra("cluster", mGroupAdapter.getList().get(position));
					intent.setClass(FastSelectListActivity.this, NotificationChatActivity.class);
					startActivity(intent);
					FastSelectListActivity.this.getParent().finish();
				}
			}else if (mType == 3) {
				// Type 3 only supports multi-select; a tap outside that mode does nothing.
				if (from==1) {
					if (groupAdapter.getList().get(position).getSel()) {
						addGroups.remove(groupAdapter.getList()
								.get(position));
					}else {
						addGroups.add(groupAdapter.getList().get(position));
					}
					groupAdapter.getList().get(position).setSel(!groupAdapter.getList().get(position).getSel());
					groupAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	/**
	 * Results go on the parent, because this activity runs inside FastSelectTab and the parent's
	 * result is what its caller receives. The extra key matches the type, and mType lets the
	 * receiver tell them apart.
	 */
	@OnClick(R.id.tv_cancle)
	public void close(View view) {
		FastSelectTab fastSelectTab = (FastSelectTab) getParent();
		if (from==1&&mType==0) {
			Intent intent = new Intent();
			// The cast picks the Serializable putExtra overload; the ArrayList fields are
			// serializable.
			intent.putExtra("addPubs", (Serializable)addPubs);
			intent.putExtra("mType", mType);
			fastSelectTab.setResult(99, intent);
		}else if (from==1&&mType==1) {
			Intent intent = new Intent();
			intent.putExtra("addClusters", (Serializable)addClusters);
			intent.putExtra("mType", mType);
			fastSelectTab.setResult(99, intent);
		}else if (from==1&&mType==3) {
			Intent intent = new Intent();
			intent.putExtra("addGroups", (Serializable)addGroups);
			intent.putExtra("mType", mType);
			fastSelectTab.setResult(99, intent);
		}
		// Outside multi-select mode no result is set, so closing acts as a plain cancel.
		getParent().finish();
	}
	
    /**
     * Called on the UI thread for each cluster event; it reloads clusters from the database and
     * re-applies the selection.
     */
    public void onEventMainThread(IClusterEvent event) {
    	DBManager.Instance(FastSelectListActivity.this).getClusterDb()
		.queryClusterList(clusters);
    	// The first event uses the caller's oldClusters; oldClusters is then nulled, so later
    	// events carry over the current picks instead. For example, a row toggled between two
    	// refreshes stays checked after the second one.
    	List<StudyCluster> picked = oldClusters != null ? oldClusters
    			: new ArrayList<StudyCluster>(addClusters);
    	oldClusters = null;
    	// addClusters is rebuilt from entries of the reloaded list, so it again holds the very
    	// objects the adapter shows and later toggles remove the right instance.
    	addClusters.clear();
    	for (int i = 0; i < clusters.size(); i++) {
    		for (int j = 0; j < picked.size(); j++) {
    			if (clusters.get(i).getId().equals(picked.get(j).getId())) {
    				clusters.get(i).setSel(true);
    				addClusters.add(clusters.get(i));
    			}
    		}
    	}
    	mGroupAdapter.notifyDataSetChanged();
    }
    
	/**
	 * Reuses the roster row layout through a tag-held FjcAdpter.Holder, so each recycled row skips
	 * its findViewById calls.
	 */
	class GroupAdapter extends FjcAdpter<StudyGroup> {
		private ImageAsy mAsy;
		private String myJid = PreferencesUtils.getSharePreStr(
				FastSelectListActivity.this, "account_username").trim();

		public GroupAdapter(Context context) {
			super(context);
			mAsy = new ImageAsy(FastSelectListActivity.this, options,
					R.drawable.cluster_head);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FjcAdpter.Holder holder = null;
			if (null != convertView) {
				holder = (Holder) convertView.getTag();
			} else {
				holder = new FjcAdpter.Holder();
				convertView = LayoutInflater.from(FastSelectListActivity.this)
						.inflate(R.layout.list_chat_child_item, null);
				holder.text1 = (TextView) convertView.findViewById(R.id.nick);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.signature);
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.head_photo);
				holder.imageView2 = (ImageView) convertView
						.findViewById(R.id.can_edit);
				holder.imageView3 = (ImageView) convertView
						.findViewById(R.id.check_image);
				convertView.setTag(holder);
			}
			StudyGroup group = mList.get(position);
			// The check image appears only in multi-select mode, and its drawable follows the
			// row's sel flag.
			if (from == 1) {
				if (group.getSel()) {
					holder.imageView3.setImageResource(R.drawable.selected);
				} else {
					holder.imageView3.setImageResource(R.drawable.login_check_no);
				}
				holder.imageView3.setVisibility(View.VISIBLE);
			} else {
				holder.imageView3.setVisibility(View.GONE);
			}
			holder.text1.setText(group.getName());
			holder.text2.setText("");
			// In multi-select mode the can_edit marker is always hidden.
			if (from == 1) {
				holder.imageView2.setVisibility(View.GONE);
			}
			// Reset to the default head first, so a recycled row does not keep the previous row's
			// picture before showImage runs with the group id.
			holder.imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.cluster_head));
			mAsy.showImage(group.getGroupId(), holder.imageView1);
			return convertView;
		}
	}

	class ClusterAdapter extends FjcAdpter<StudyCluster> {
		private ImageAsy mAsy;
		private String myJid = PreferencesUtils.getSharePreStr(
				FastSelectListActivity.this, "account_username").trim();

		public ClusterAdapter(Context context) {
			super(context);
			mAsy = new ImageAsy(FastSelectListActivity.this, options,
					R.drawable.cluster_head);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FjcAdpter.Holder holder = null;
			if (null != convertView) {
				holder = (Holder) convertView.getTag();
			} else {
				holder = new FjcAdpter.Holder();
				convertView = LayoutInflater.from(FastSelectListActivity.this)
						.inflate(R.layout.list_chat_child_item, null);
				holder.text1 = (TextView) convertView.findViewById(R.id.nick);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.signature);
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.head_photo);
				holder.imageView2 = (ImageView) convertView
						.findViewById(R.id.can_edit);
				holder.imageView3 = (ImageView) convertView
						.findViewById(R.id.check_image);
				convertView.setTag(holder);
			}
			StudyCluster cluster = mList.get(position);
			if (from == 1) {
				if (cluster.getSel()) {
					holder.imageView3.setImageResource(R.drawable.selected);
				} else {
					holder.imageView3.setImageResource(R.drawable.login_check_no);
				}
				holder.imageView3.setVisibility(View.VISIBLE);
			}else {
				holder.imageView3.setVisibility(View.GONE);
			}
			holder.text1.setText(cluster.getName());
			holder.text2.setText(cluster.getRemark());
			// The can_edit marker marks clusters whose manager is the logged-in account; the check
			// after this one hides it again in multi-select mode.
			if (myJid.equals(cluster.getManager())) {
				holder.imageView2.setVisibility(View.VISIBLE);
			} else {
				holder.imageView2.setVisibility(View.GONE);
			}
			if (from == 1) {
				holder.imageView2.setVisibility(View.GONE);
			}
			holder.imageView1.setImageDrawable(getResources().getDrawable(
					R.drawable.cluster_head));
			// The head photo is loaded with the rounded, cached options built in onCreate, after
			// the same default-image reset as in GroupAdapter.
			mAsy.showImage(cluster.getHeadPhoto(), holder.imageView1);
			return convertView;
		}
	}

	/**
	 * Roster rows take their avatar from the stored bytes, a type-based default, or a sex-based
	 * default, in that order.
	 */
	class PusubAdapter extends FjcAdpter<StudyRouster> {

		public PusubAdapter(Context context) {
			super(context);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FjcAdpter.Holder holder = null;
			if (null != convertView) {
				holder = (Holder) convertView.getTag();
			} else {
				holder = new FjcAdpter.Holder();
				convertView = LayoutInflater.from(FastSelectListActivity.this)
						.inflate(R.layout.list_chat_child_item, null);
				holder.text1 = (TextView) convertView.findViewById(R.id.nick);
				holder.text2 = (TextView) convertView
						.findViewById(R.id.signature);
				holder.imageView1 = (ImageView) convertView
						.findViewById(R.id.head_photo);
				holder.imageView2 = (ImageView) convertView
						.findViewById(R.id.can_edit);
				holder.imageView3 = (ImageView) convertView
						.findViewById(R.id.check_image);
				convertView.setTag(holder);
			}
			StudyRouster rouster = mList.get(position);
			if (from == 1) {
				if (rouster.getSel()) {
					holder.imageView3.setImageResource(R.drawable.selected);
				} else {
					holder.imageView3.setImageResource(R.drawable.login_check_no);
				}
				holder.imageView3.setVisibility(View.VISIBLE);
			}else {
				holder.imageView3.setVisibility(View.GONE);
			}
			if (null != rouster) {
				holder.text1.setText(rouster.getNickName());
				holder.text2.setText(rouster.getSignature());
				byte[] head = rouster.getHeadImage();
				Bitmap bm;
				// Stored avatar bytes are used only when present and decodable; a failed decode
				// falls through to the defaults below.
				if (head != null && head.length > 0
						&& (bm = Utils.Bytes2Bimap(head)) != null) {
					holder.imageView1.setImageBitmap(ImageTools
							.bitmap2Round(bm, cornerPix * 2));
					// Role "2" shows the can_edit marker.
					if (rouster.getROLE().equals("2")) {// 管理者
						holder.imageView2.setVisibility(View.VISIBLE);
					} else {
						holder.imageView2.setVisibility(View.GONE);
					}
				} else if (rouster.getToType() == 4) {
					if (rouster.getROLE().equals("2")) {// 管理者
						Bitmap bitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.head_notify);
						holder.imageView1.setImageBitmap(ImageTools
								.toRoundCorner(bitmap, cornerPix, 0));
						holder.imageView2.setVisibility(View.VISIBLE);
					} else {
						Bitmap bitmap = BitmapFactory.decodeResource(
								getResources(), R.drawable.head_subscribe);
						holder.imageView1.setImageBitmap(ImageTools
								.toRoundCorner(bitmap, cornerPix, 0));
						holder.imageView2.setVisibility(View.GONE);
					}
				} else {
					// Sex "Y" gets the boy head; every other value, including an empty one, gets
					// the girl head.
					if (rouster.getSex().equals("Y")) {
						holder.imageView1
								.setImageResource(R.drawable.head_boy_circle);
					} else {
						holder.imageView1
								.setImageResource(R.drawable.head_girl_circle);
					}
					holder.imageView2.setVisibility(View.GONE);
				}
			}
			// Applied after every branch above, so multi-select mode always hides the can_edit
			// marker.
			if (from == 1) {
				holder.imageView2.setVisibility(View.GONE);
			}
			return convertView;
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the register call in onCreate, so the bus drops this activity once it is
		// destroyed.
		EventBus.getDefault().unregister(this);
	}
}
