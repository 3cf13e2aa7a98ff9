/*
 * Hosts two fragment tabs in one frame. Both fragments are created and loaded at start with the
 * first one shown, and the two header buttons swap which one is visible, with lastSelectedPosition
 * tracking the current index. The add icon opens a picker for the random-check pool under request
 * code 1501, choosing the screen by the account's area type. A RESULT_OK reply to that request
 * tells the inspection fragment to refresh.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Hosts two tabs, the random inspections and the inspection records. On the inspection tab the
 * title button adds schools to the random-check pool (area picker first for area type "0"), and
 * the list reloads once that is saved.
 */
public class RandomMainActivity extends SimpleActivity {

    /**
     * Request code matched in onActivityResult; only replies that carry it trigger the refresh.
     */
    private static final int REQ_RAND_SCHOOL_CODE = 1501;

    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Both fragments live as long as the activity; switchTab only shows or hides them and never
     * recreates them.
     */
    private RandInspectFragment randInspectFragment;
    private RandRecordFragment randRecordFragment;

    /**
     * 0 = 随机抽查 (shown first), 1 = 检查记录.
     */
    private int lastSelectedPosition = 0;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");
        initGoback();
        btnToday.setText("随机抽查");
        btnHistory.setText("检查记录");
        // Starts with the first button selected, matching lastSelectedPosition 0 and the fragment
        // shown by loadMultipleRootFragment below.
        btnToday.setSelected(true);
        btnHistory.setSelected(false);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.button_add);

        randInspectFragment = RandInspectFragment.newInstance();
        randRecordFragment = RandRecordFragment.newInstance();
        // Show position 0 makes the inspection fragment visible first; the record fragment is
        // added hidden, ready for showHideFragment.
        loadMultipleRootFragment(R.id.fl_content, 0, randInspectFragment, randRecordFragment);
    }

    /**
     * Position 0 shows the inspection fragment and any other value shows the record fragment.
     * Pressing the current tab again returns early, so no fragment transaction is made.
     */
    private void switchTab(int position) {
        if (lastSelectedPosition == position) {
            return;
        }
        SupportFragment show = position == 0 ? randInspectFragment : randRecordFragment;
        SupportFragment hide = position == 0 ? randRecordFragment : randInspectFragment;
        showHideFragment(show, hide);
        // Adding schools belongs to the inspection tab only.
        ivRight.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        lastSelectedPosition = position;
    }

    @OnClick({R.id.btn_today, R.id.btn_history, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                switchTab(0);
                break;
            case R.id.btn_history:
                btnToday.setSelected(false);
                btnHistory.setSelected(true);
                switchTab(1);
                break;
            case R.id.iv_right:
                Intent intent = new Intent();
                // Area type "0" opens the area picker first. Any other value, including a null
                // one, goes straight to the school picker with an empty area code and area id.
                if ("0".equals(MyApplication.getInstance().getCurrentAccount().getAreaType())) {
                    intent.setClass(this, RandAreaActivity.class);
                } else {
                    intent.setClass(this, RandSchoolActivity.class);
                    intent.putExtra("areaCode", "");
                    intent.putExtra("areaId", "");
                }
                // Both pickers receive the account's org code and an empty checkedAreaId.
                intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                intent.putExtra("checkedAreaId", "");
                startActivityForResult(intent, REQ_RAND_SCHOOL_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or another request code leaves the list as it is.
        if (resultCode == RESULT_OK && requestCode == REQ_RAND_SCHOOL_CODE) {
            randInspectFragment.setRefresh();
        }
    }
}
