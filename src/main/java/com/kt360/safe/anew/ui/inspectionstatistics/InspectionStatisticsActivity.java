/*
 * Holds day and month inspection-statistics fragments in one container, with two toggle buttons
 * and a range selector. initFragments gives both fragments the current range and loads them, with
 * the day fragment shown. The buttons mark their own selected state and call switchTab, which
 * shows the chosen fragment and hides the one recorded as visible. Choosing from the popup on the
 * right label sets the range to "1" or "2", updates the label, and pushes the new range to both
 * fragments with a refresh.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.ui.widget.PopInspectionWindow;
import com.kt360.safe.anew.ui.widget.PopLiveWindow;

import me.yokeyword.fragmentation.SupportFragment;

public class InspectionStatisticsActivity extends SimpleActivity {

    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.fl_content)
    FrameLayout flContent;

    /**
     * 0 is the day tab and 1 is the month tab. The default 0 matches the fragment shown first.
     */
    private int lastSelectedPosition;

    private PopInspectionWindow popLiveWindow;
    //状态值
    private String strSearchRange = "1";


    private InspectionStaticsFragment byDayFragment, byMonthFragment;


    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");
        initGoback();
        initFragments();
        btnToday.setText("按日统计");
        btnHistory.setText("按月统计");

        btnToday.setSelected(true);
        btnHistory.setSelected(false);
        tvRight.setText("全校");
        tvRight.setVisibility(View.VISIBLE);
    }


    // Tab keys for the day and month statistics fragments
    private static final int DAY = 106;
    private static final int MONTH = 107;

    /**
     * Holds the key of the fragment now visible, which becomes the one to hide on the next switch.
     * Both start at DAY.
     */
    private int hideFragment = DAY;
    private int showFragment = DAY;


    private void initFragments() {
        byDayFragment = InspectionStaticsFragment.newInstance("day");
        byMonthFragment = InspectionStaticsFragment.newInstance("month");

        byDayFragment.setStrSearchRange(strSearchRange);
        byMonthFragment.setStrSearchRange(strSearchRange);

        // Index 0 makes byDayFragment the one shown at first.
        loadMultipleRootFragment(R.id.fl_content, 0, byDayFragment, byMonthFragment);

    }


    private void switchTab(int position) {
        // Clicking the tab that is already selected does nothing.
        if (lastSelectedPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                showFragment = DAY;
                break;
            case 1:
                showFragment = MONTH;
                break;
        }
        // For example, going from day to month shows MONTH and hides DAY. hideFragment then
        // becomes MONTH for the next switch.
        showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
        hideFragment = showFragment;
    }

    private SupportFragment getTargetFragment(int position) {
        switch (position) {
            case DAY:
                return byDayFragment;
            case MONTH:
                return byMonthFragment;
        }
        // Any other key falls back to the day fragment.
        return byDayFragment;
    }

    @OnClick({R.id.btn_today, R.id.btn_history})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                switchTab(0);
                // Set after switchTab, because switchTab compares against the previous value.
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

    @OnClick({R.id.tv_right})
    public void onViewClicked() {
        // A new popup is built on every click.
        popLiveWindow = new PopInspectionWindow(this);
        popLiveWindow.showPopupWindow(tvRight);
        popLiveWindow.setOnEventListener(new PopLiveWindow.OnEventListener() {
            @Override
            public void onChoose(int position) {
                // Both fragments are given the new range and refreshed, so the hidden one agrees
                // with the shared label when its tab is chosen.
                if (position == 0) {
                    strSearchRange = "1";
                    tvRight.setText("全校");
                    byDayFragment.setStrSearchRange(strSearchRange);
                    byDayFragment.onRefresh();
                    byMonthFragment.setStrSearchRange(strSearchRange);
                    byMonthFragment.onRefresh();

                } else if (position == 1) {
                    strSearchRange = "2";
                    tvRight.setText("我负责的");
                    byDayFragment.setStrSearchRange(strSearchRange);
                    byDayFragment.onRefresh();
                    byMonthFragment.setStrSearchRange(strSearchRange);
                    byMonthFragment.onRefresh();

                }
                // The popup closes for any choice. A position other than 0 or 1 leaves the range
                // unchanged.
                popLiveWindow.dismiss();
            }
        });
    }
}
