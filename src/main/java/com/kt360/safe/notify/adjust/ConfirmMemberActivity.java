/*
 * Shows which members have confirmed a notification and which have not, as two collapsible grids
 * of avatars and names. onCreate reads the signed-in account and token from preferences and the
 * message id from the launching intent, then initUI builds both grids and their adapters.
 * parseJson takes a JSON reply, splits its userList by the "type" field into two sets of three
 * parallel lists (avatar, name, code), refreshes the adapters and resizes each grid to fit its
 * rows. Tapping a header row collapses or expands its grid and swaps the arrow icon.
 */
package com.kt360.safe.notify.adjust;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.kt360.safe.R;
import com.kt360.safe.activity.BaseActivity;
import com.kt360.safe.adapter.MyGridViewAdapter;
import com.kt360.safe.utils.DateUtil;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.view.MyGridView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 通知确认详情页面
 */
public class ConfirmMemberActivity extends BaseActivity implements View.OnClickListener {

	private RelativeLayout top1;
	private RelativeLayout top2;
	private ImageView ivUnconfirm;
	private ImageView ivConfirm;
	private TextView tvUnconfirm;
	private TextView tvConfirm;
	private TextView tvnoUnconfirm;
	private TextView tvnoConfirm;
	private MyGridView unconfirmGridView;
	private MyGridViewAdapter unconfirmAdapter;
	/**
	 * The head, name and code lists for each group are filled together, so one index refers to the
	 * same member in all three; the click handlers rely on this to look up a code by grid
	 * position.
	 */
	private List<String> unconfirmHeadList = new ArrayList<String>();
	private List<String> unconfirmNameList = new ArrayList<String>();
	private List<String> unconfirmCodeList = new ArrayList<String>();

	private MyGridView confirmGridView;
	private MyGridViewAdapter confirmAdapter;
	private List<String> confirmHeadList = new ArrayList<String>();
	private List<String> confirmNameList = new ArrayList<String>();
	private List<String> confirmCodeList = new ArrayList<String>();

	private int screenWidth;
	private int screenHeigh;
	private DisplayImageOptions options;
	private String usercode = "";
	private String token = "";
	private String messageid = "";

	/**
	 * requestWindowFeature must run before setContentView, because Android rejects window feature
	 * requests once content has been set.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_notify_confirm_member);
		TextView tvInfo = (TextView) findViewById(R.id.content_info);
		tvInfo.setText("通知确认详情");
		usercode = PreferencesUtils.getSharePreStr(ConfirmMemberActivity.this, "account_username");
		token = PreferencesUtils.getSharePreStr(ConfirmMemberActivity.this, "EncodeStr");
		messageid = getIntent().getStringExtra("messageid");
		initUI();
	}

	private void initUI() {
		top1 = (RelativeLayout) findViewById(R.id.layout_top1);
		top2 = (RelativeLayout) findViewById(R.id.layout_top2);
		ivUnconfirm = (ImageView) findViewById(R.id.iv_unconfirm);
		ivConfirm = (ImageView) findViewById(R.id.iv_confirm);
		tvUnconfirm = (TextView) findViewById(R.id.tv_unconfirm);
		tvConfirm = (TextView) findViewById(R.id.tv_confirm);
		tvnoUnconfirm = (TextView) findViewById(R.id.tv_nounconfirm);
		tvnoConfirm = (TextView) findViewById(R.id.tv_noconfirm);
		unconfirmGridView = (MyGridView) findViewById(R.id.gv_unconfirm);
		confirmGridView = (MyGridView) findViewById(R.id.gv_confirm);

		screenWidth = getWindowManager().getDefaultDisplay().getWidth();
		screenHeigh = getWindowManager().getDefaultDisplay().getHeight();

		findViewById(R.id.left_back_layout).setOnClickListener(this);
		findViewById(R.id.layout_top1).setOnClickListener(this);
		findViewById(R.id.layout_top2).setOnClickListener(this);

		// Shared image options for both grids: the default circular head image is shown while
		// loading, for an empty URI and on failure; results are cached in memory and on disk;
		// RoundedBitmapDisplayer(90) rounds the bitmap corners with a 90 px radius.
		options = new DisplayImageOptions.Builder()
				.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
				.showStubImage(R.drawable.head_boy_circle)
				.showImageForEmptyUri(R.drawable.head_boy_circle)
				.showImageOnFail(R.drawable.head_boy_circle).cacheInMemory(true)
				.cacheOnDisc(true)
				.displayer(new RoundedBitmapDisplayer(90)).build();

		// Cell width is the screen width minus 60dp, split across 5 columns; for example, on a
		// 1080 px screen where 60dp converts to 180 px, each cell is (1080 - 180) / 5 = 180 px.
		unconfirmAdapter = new MyGridViewAdapter(ConfirmMemberActivity.this, unconfirmHeadList, unconfirmNameList, (screenWidth - PreferencesUtils.dip2px(ConfirmMemberActivity.this, 60)) / 5, 2, options);
		unconfirmGridView.setAdapter(unconfirmAdapter);
		// A transparent selector means a tapped cell shows no highlight.
		unconfirmGridView.setSelector(new ColorDrawable(0));

		confirmAdapter = new MyGridViewAdapter(ConfirmMemberActivity.this, confirmHeadList, confirmNameList, (screenWidth - PreferencesUtils.dip2px(ConfirmMemberActivity.this, 60)) / 5, 2, options);
		confirmGridView.setAdapter(confirmAdapter);
		confirmGridView.setSelector(new ColorDrawable(0));

		getData();

		unconfirmGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				// Compares the tapped member's code with the signed-in account, so the branch
				// applies only to other members.
				if (!unconfirmCodeList.get(position).equals(usercode)) {

				}
			}
		});
		confirmGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
				if (!confirmCodeList.get(position).equals(usercode)) {

				}
			}
		});

	}

	/**
	 * An empty string is reported as a network error. Only a JSON boolean false in "ret" counts as
	 * a failure and shows the server's "msg"; any other value takes the success path.
	 */
	protected void parseJson(String jsonStr) {
		try {
			if (jsonStr.length() > 0) {
				JSONObject jsonObj = new JSONObject(jsonStr);
				if (jsonObj.get("ret").equals(false)) {
					Toast.makeText(ConfirmMemberActivity.this,
							jsonObj.getString("msg"), Toast.LENGTH_SHORT).show();

				} else {
					// The lists are cleared and refilled in place rather than replaced, so each
					// adapter, which received these list objects in initUI, sees the new contents,
					// and parsing twice does not duplicate members.
					unconfirmHeadList.clear();
					unconfirmNameList.clear();
					unconfirmCodeList.clear();
					confirmHeadList.clear();
					confirmNameList.clear();
					confirmCodeList.clear();
					JSONArray jsonArray = jsonObj.getJSONArray("userList");
					for (int i = 0; i < jsonArray.length(); i++) {
						JSONObject jsonObject = jsonArray.getJSONObject(i);
						// Only type 1 counts as confirmed; any other value, including a missing
						// one, puts the member in the unconfirmed group.
						if (PreferencesUtils.isInt(jsonObject, "type") == 1) {
							confirmHeadList.add(jsonObject
									.getString("headphoto"));
							confirmNameList.add(jsonObject.getString("name"));
							confirmCodeList.add(jsonObject.getString("code"));
						} else {
							unconfirmHeadList.add(jsonObject
									.getString("headphoto"));
							unconfirmNameList.add(jsonObject.getString("name"));
							unconfirmCodeList.add(jsonObject.getString("code"));
						}
					}

					// An empty group hides its grid and shows the "none" label instead, with a
					// count of 0.
					if (unconfirmHeadList.size() > 0) {
						unconfirmAdapter.notifyDataSetChanged();
						unconfirmGridView.setVisibility(View.VISIBLE);
						tvnoUnconfirm.setVisibility(View.GONE);
						tvUnconfirm.setText("未确认人员("
								+ unconfirmHeadList.size() + ")");
						setListViewHeightBasedOnChildren(0, unconfirmGridView);
					} else {
						unconfirmGridView.setVisibility(View.GONE);
						tvnoUnconfirm.setVisibility(View.VISIBLE);
						tvUnconfirm.setText("未确认人员(0)");
					}
					if (confirmHeadList.size() > 0) {
						confirmAdapter.notifyDataSetChanged();
						confirmGridView.setVisibility(View.VISIBLE);
						tvnoConfirm.setVisibility(View.GONE);
						tvConfirm.setText("确认人员(" + confirmHeadList.size() + ")");
						setListViewHeightBasedOnChildren(1, confirmGridView);
					} else {
						confirmGridView.setVisibility(View.GONE);
						tvnoConfirm.setVisibility(View.VISIBLE);
						tvConfirm.setText("确认人员(0)");
					}
				}
			} else {
				Toast.makeText(ConfirmMemberActivity.this,
						DateUtil.getString(ConfirmMemberActivity.this, R.string.net_work_erro), Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Sets the grid's height explicitly from its row count so it shows every row. A type of 0
	 * selects the unconfirmed list, and any other value selects the confirmed list. The method
	 * does nothing if the matching adapter has not been created yet.
	 */
	public void setListViewHeightBasedOnChildren(int type, GridView grideView) {
		if (type == 0 && unconfirmAdapter == null) {
			return;
		}
		if (type == 1 && confirmAdapter == null) {
			return;
		}
		List<Integer> measuredHeightArr = new ArrayList<Integer>();
		int number = 0;
		int maxHeight = 0;
		List<String> temp = type == 0 ? unconfirmHeadList : confirmHeadList;
		// 每行5个，计算行数
		number = temp.size() % 5 == 0 ? temp.size() / 5 : temp.size() / 5 + 1;
		// Row height comes from the static itemHeigh on MyGridViewAdapter. For 12 members, 12 % 5
		// = 2, so there are 12 / 5 + 1 = 3 rows.
		maxHeight = MyGridViewAdapter.itemHeigh * number;

		ViewGroup.LayoutParams params = grideView.getLayoutParams();
		// 行高总和加上每行10dp的间距
		params.height = maxHeight + PreferencesUtils.dip2px(ConfirmMemberActivity.this,(number + 1) * 10);
		grideView.setLayoutParams(params);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.left_back_layout:
			finish();
			break;
		// The toggle works only when the group has members, so tapping the header of an empty
		// group changes nothing. The arrow icon follows the grid's state: arrow when collapsed,
		// arrow_down when expanded.
		case R.id.layout_top1:
			if (unconfirmHeadList.size() > 0
					&& unconfirmGridView.getVisibility() == View.VISIBLE) {
				unconfirmGridView.setVisibility(View.GONE);
				ivUnconfirm.setImageResource(R.drawable.arrow);
			} else if (unconfirmHeadList.size() > 0
					&& unconfirmGridView.getVisibility() == View.GONE) {
				unconfirmGridView.setVisibility(View.VISIBLE);
				ivUnconfirm.setImageResource(R.drawable.arrow_down);
			}
			break;
		case R.id.layout_top2:
			if (confirmHeadList.size() > 0
					&& confirmGridView.getVisibility() == View.VISIBLE) {
				confirmGridView.setVisibility(View.GONE);
				ivConfirm.setImageResource(R.drawable.arrow);
			} else if (confirmHeadList.size() > 0
					&& confirmGridView.getVisibility() == View.GONE) {
				confirmGridView.setVisibility(View.VISIBLE);
				ivConfirm.setImageResource(R.drawable.arrow_down);
			}
			break;
		}
	}

	private void getData() {
	}

}
