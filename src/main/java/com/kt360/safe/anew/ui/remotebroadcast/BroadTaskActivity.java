/*
 * Hosts two task lists in one container and switches between them with two tab buttons, while a
 * popup on the header icon opens screens for adding tasks or viewing device info. initEventAndData
 * builds both fragments once. Clicks reach onViewClicked, which updates the button selection and
 * calls switchTab; switchTab maps tab 0 or 1 to a code that getTargetFragment turns into a
 * fragment. lastSelectedPosition and hideFragment carry the current tab between clicks and must
 * stay in step with the fragment actually shown.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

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
import com.kt360.safe.anew.ui.widget.PopBroadWindow;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 功能描述：遥控广播 广播任务
 */
public class BroadTaskActivity extends SimpleActivity implements PopBroadWindow.OnEventListener {

    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Both are created once in initFragments and reused on every tab switch, which only shows and
     * hides them.
     */
    private BroadTaskFragment byTaskFragment;
    private BroadCommTaskFragment byCommTaskFragment;
    private PopBroadWindow popBroadWindow;

    // 106: broadcast tasks, 107: common tasks
    private int hideFragment = 106;
    private int showFragment = 106;

    /**
     * Starts at 0, matching the fragment shown first. onViewClicked sets it only after switchTab
     * returns, so switchTab compares against the previous tab.
     */
    private int lastSelectedPosition;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");
        initGoback();
        initFragments();
        btnToday.setText("广播任务");
        btnHistory.setText("常用任务");
        btnToday.setSelected(true);
        btnHistory.setSelected(false);
        // The menu icon is made visible only if either account flag is the string "true";
        // otherwise its visibility is left as the layout set it.
        if (MyApplication.getInstance().getCurrentAccount().getIsBroadcastSpeak().equals("true") ||
                MyApplication.getInstance().getCurrentAccount().getIsSchoolManager().equals("true")) {
            ivRight.setVisibility(View.VISIBLE);
        }
    }

    private void initFragments() {
        byTaskFragment = BroadTaskFragment.newInstance();
        byCommTaskFragment = BroadCommTaskFragment.newInstance();
        // Index 0 makes byTaskFragment the one shown first, which is why both tab code fields
        // start at 106.
        loadMultipleRootFragment(R.id.fl_content, 0, byTaskFragment, byCommTaskFragment);
    }

    private void switchTab(int position) {
        // Clicking the tab already shown does nothing; for example, tapping the first button at
        // start finds lastSelectedPosition still 0 and returns here.
        if (lastSelectedPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                showFragment = 106;
                break;
            case 1:
                showFragment = 107;
                break;
        }
        showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
        // Remembers the shown fragment so the next switch hides it; for example, going to tab 1
        // shows 107, hides 106, then sets hideFragment to 107.
        hideFragment = showFragment;
    }

    private SupportFragment getTargetFragment(int position) {
        switch (position) {
            case 106:
                return byTaskFragment;
            case 107:
                return byCommTaskFragment;
        }
        // Any code other than 106 or 107 falls back to the broadcast task list.
        return byTaskFragment;
    }

    @OnClick({R.id.btn_today, R.id.btn_history, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                switchTab(0);
                lastSelectedPosition = 0;
                break;
            case R.id.btn_history:
                btnToday.setSelected(false);
                btnHistory.setSelected(true);
                switchTab(1);
                lastSelectedPosition = 1;
                break;
            case R.id.iv_right:
                // A new popup is built on every click, and onChoose dismisses whichever one this
                // field last points to.
                popBroadWindow = new PopBroadWindow(this);
                popBroadWindow.showPopupWindow(ivRight);
                popBroadWindow.setOnEventListener(this);
                break;
        }
    }

    @Override
    public void onChoose(int position) {
        Intent intent = new Intent();
        switch (position) {
            case 0:
                intent.setClass(BroadTaskActivity.this, BroadNewTaskActivity.class);
                intent.putExtra("bundle_title", "新增广播任务");
                // Both add entries open the same screen and differ only in title and bundle_flag,
                // which is empty here and "9" for a common broadcast.
                intent.putExtra("bundle_flag", "");
                intent.putExtra("bundle_from", "add");
                startActivity(intent);
                popBroadWindow.dismiss();
                break;
            case 1:
                intent.setClass(BroadTaskActivity.this, BroadNewTaskActivity.class);
                intent.putExtra("bundle_title", "新增常用广播");
                intent.putExtra("bundle_flag", "9");
                intent.putExtra("bundle_from", "add");
                startActivity(intent);
                popBroadWindow.dismiss();
                break;
            // Positions outside 0 to 2 start nothing and leave the popup open.
            case 2:
                intent.setClass(BroadTaskActivity.this, DeviceInfoActivity.class);
                startActivity(intent);
                popBroadWindow.dismiss();
                break;
        }
    }
}
