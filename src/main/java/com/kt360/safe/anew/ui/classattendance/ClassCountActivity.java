/*
 * Hosts two ClassCountFragment instances in one container, one for daily statistics ("1") and one
 * for monthly ("3"), and switches between them with two buttons. initFragments creates both from
 * the intent extras and loads them at once, with the daily one visible. Later button clicks go
 * through onViewClicked to switchTab, which uses the codes 106 and 107 in hideFragment and
 * showFragment to choose which fragment to show and which to hide.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 班级考勤
 */
public class ClassCountActivity extends SimpleActivity {

    /***
     * 按日统计
     */
    @BindView(R.id.btn_today)
    Button btnToday;
    /***
     * 按月统计
     */
    @BindView(R.id.btn_history)
    Button btnHistory;

    @BindView(R.id.fl_content)
    FrameLayout flContent;

    private ClassCountFragment byDayFragment;
    private ClassCountFragment byMonthFragment;
    /**
     * Holds the code of the fragment now visible; 106 matches the daily fragment that
     * loadMultipleRootFragment shows first at index 0.
     */
    private int hideFragment = 106;
    private int showFragment = 106;
    private int curPos = 0;
    /**
     * Starts at 0, so clicking the daily button before any other click makes switchTab return at
     * once.
     */
    private int lastSelectedPosition;
    private String from = "";


    @Override
    protected void initEventAndData() {
        setTitle("");
        initGoback();
        // The class index and origin pass unchanged to both fragments; curPos is 0 when the extra
        // is absent.
        curPos = getIntent().getIntExtra("bundle_flag", 0);
        from = getIntent().getStringExtra("bundle_from");
        initFragments();

        btnToday.setText("按日统计");
        btnHistory.setText("按月统计");
        btnToday.setSelected(true);
        btnHistory.setSelected(false);
    }

    private void initFragments() {
        byDayFragment = ClassCountFragment.newInstance("1", curPos, from);
        byMonthFragment = ClassCountFragment.newInstance("3", curPos, from);
        // Index 0 makes byDayFragment the visible root, and byMonthFragment is added hidden.
        loadMultipleRootFragment(R.id.fl_content, 0, byDayFragment, byMonthFragment);
    }

    private void switchTab(int index) {
        // A repeat click on the selected tab does nothing, which keeps hideFragment in step with
        // what is on screen.
        if (lastSelectedPosition == index) {
            return;
        } else {
            switch (index) {
                case 0:
                    showFragment = 106;
                    break;
                case 1:
                    showFragment = 107;
                    break;
            }
            showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
            // Example: the first click on the monthly button shows 107 and hides 106, then
            // hideFragment becomes 107 so the next switch hides the monthly fragment.
            hideFragment = showFragment;
        }
    }

    private SupportFragment getTargetFragment(int position) {
        switch (position) {
            case 106:
                return byDayFragment;
            case 107:
                return byMonthFragment;
            default:
                // Any code other than 107 maps to the daily fragment.
                return byDayFragment;
        }
    }


    @OnClick({R.id.btn_today, R.id.btn_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                // switchTab runs before lastSelectedPosition changes because it compares the index
                // with the previous selection.
                switchTab(0);
                lastSelectedPosition = 0;
                break;
            case R.id.btn_history:
                btnToday.setSelected(false);
                btnHistory.setSelected(true);
                switchTab(1);
                lastSelectedPosition = 1;
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_count;
    }
}
