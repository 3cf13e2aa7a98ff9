/*
 * Hosts the special-examination list and the check-record list in one container, switches between
 * them from two tab buttons, and opens SpecialFilterActivity for a result from a funnel icon.
 * Filter state lives in four option lists plus startTime and endTime. The filter screen receives
 * them and returns edited copies, and onActivityResult turns each list's checked keys into a
 * comma-separated string for the fragment that isRecord marks as active. Switching tabs clears
 * that state and refreshes the newly shown fragment. lastSelectedPosition, hideFragment,
 * showFragment and isRecord must change together, since switchTab reads all of them.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class SpecialExaminationMainActivity extends SimpleActivity {

    @BindView(R.id.btn_today)
    Button btnToday;
    @BindView(R.id.btn_history)
    Button btnHistory;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.iv_right)
    ImageView ivRight;

    /**
     * Both fragments are created once in initFragments; tabs only show or hide them, so each keeps
     * its own list state.
     */
    private SpecialExaminationFragment specialExaminationFragment;
    private SpecialCheckRecordFragment specialCheckRecordFragment;

    // 106 = 专项检查, 107 = 检查记录；默认显示专项检查
    private int hideFragment = 106;
    private int showFragment = 106;

    /**
     * Filter options sent to and returned from SpecialFilterActivity; each bean's checked flag
     * records whether its key is selected. onActivityResult replaces these lists, so nothing
     * should keep references to the old ones.
     */
    private List<NewsSearchTypeBean> statusList = new ArrayList<>();
    private List<NewsSearchTypeBean> typeList = new ArrayList<>();
    private List<NewsSearchTypeBean> levelList = new ArrayList<>();
    private List<NewsSearchTypeBean> sortList = new ArrayList<>();

    /**
     * Matched in onActivityResult to recognise the filter screen's result.
     */
    private static final int REQ_SPECIAL_CODE = 2023;

    /**
     * Start empty, are set back to empty by onReset, and are forwarded as they are to setRefresh
     * and to the filter screen.
     */
    public String startTime = "";
    public String endTime = "";

    /**
     * Tab shown, 0 or 1; it starts at 0 to match the fragment shown first. onViewClicked writes it
     * only after switchTab returns, so switchTab compares against the previous tab.
     */
    private int lastSelectedPosition;
    private boolean isRecord = false;//true是检查记录，false是专项检查


    @Override
    protected int getLayout() {
        return R.layout.a_activity_patrol_list;
    }

    @Override
    protected void initEventAndData() {
        setTitle("");

        initGoback();
        initFragments();

        btnToday.setText("专项检查");
        btnHistory.setText("检查记录");

        // Labels and selection match the fragment at index 0, which initFragments shows first.
        btnToday.setSelected(true);
        btnHistory.setSelected(false);

    }

    private void initFragments() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_funnel);

        statusList.add(new NewsSearchTypeBean("未启动", "001", false));
        statusList.add(new NewsSearchTypeBean("检查中", "002", false));

        typeList.add(new NewsSearchTypeBean("自查", "000", false));
        typeList.add(new NewsSearchTypeBean("督查", "100", false));

        levelList.add(new NewsSearchTypeBean("省级", "010", false));
        levelList.add(new NewsSearchTypeBean("市级", "020", false));
        levelList.add(new NewsSearchTypeBean("区县", "030", false));
        levelList.add(new NewsSearchTypeBean("学校", "040", false));

        sortList.add(new NewsSearchTypeBean("我创建的", "10", false));
        sortList.add(new NewsSearchTypeBean("我检查的", "20", false));

        specialExaminationFragment = SpecialExaminationFragment.newInstance();
        specialCheckRecordFragment = SpecialCheckRecordFragment.newInstance();
        // The 0 shows the examination list first, matching the 106 defaults of hideFragment and
        // showFragment; the record fragment is loaded but hidden.
        loadMultipleRootFragment(R.id.fl_content, 0,
                specialExaminationFragment,
                specialCheckRecordFragment);
    }

    /**
     * Switches to tab 0 (examination) or 1 (records): clears the filter, shows the chosen
     * fragment, hides the one shown before, and refreshes the shown fragment with the cleared
     * dates and empty filter strings.
     */
    private void switchTab(int position) {
        // Tapping the active tab again does nothing, so its current filter and results are kept.
        if (lastSelectedPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                isRecord = false;
                onReset();
                showFragment = 106;
                break;
            case 1:
                isRecord = true;
                onReset();
                showFragment = 107;
                break;
        }
        // For example, going from tab 0 to tab 1 shows 107 and hides 106; hideFragment then
        // becomes 107, so the next switch hides the records list.
        showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
        hideFragment = showFragment;
        if (isRecord) {
            specialCheckRecordFragment.setRefresh(startTime, endTime, "", "", "", "");
        } else {
            specialExaminationFragment.setRefresh(startTime, endTime, "", "", "", "");
        }
    }

    /**
     * Maps the 106 and 107 codes to fragments; any other code falls back to the examination
     * fragment.
     */
    private SupportFragment getTargetFragment(int position) {
        switch (position) {
            case 106:
                return specialExaminationFragment;
            case 107:
                return specialCheckRecordFragment;
            default:
                return specialExaminationFragment;
        }
    }


    @OnClick({R.id.btn_today, R.id.btn_history, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_today:
                btnToday.setSelected(true);
                btnHistory.setSelected(false);
                switchTab(0);
                // Writing this before switchTab would make switchTab's equality check always
                // return early.
                lastSelectedPosition = 0;
                break;

            case R.id.btn_history:
                btnToday.setSelected(false);
                btnHistory.setSelected(true);
                switchTab(1);
                lastSelectedPosition = 1;
                break;

            case R.id.iv_right:
                Intent intent = new Intent(this, SpecialFilterActivity.class);
                // The casts hold because these lists are created as ArrayList and are only ever
                // replaced by the ArrayList that getParcelableArrayListExtra returns.
                intent.putParcelableArrayListExtra("status", (ArrayList<NewsSearchTypeBean>) statusList);
                intent.putParcelableArrayListExtra("type", (ArrayList<NewsSearchTypeBean>) typeList);
                intent.putParcelableArrayListExtra("level", (ArrayList<NewsSearchTypeBean>) levelList);
                intent.putParcelableArrayListExtra("sort", (ArrayList<NewsSearchTypeBean>) sortList);
                intent.putExtra("curStartDate", startTime);
                intent.putExtra("curEndDate", endTime);
                // Passes the active tab along with the current selections and dates.
                intent.putExtra("isRecord", isRecord);
                startActivityForResult(intent, REQ_SPECIAL_CODE);
                break;
        }
    }

    /**
     * Unchecks every option in all four lists and clears both dates, so a filter chosen on one tab
     * is not carried over to the other.
     */
    private void onReset() {
        startTime = "";
        endTime = "";

        for (NewsSearchTypeBean bean : statusList) {
            bean.setChecked(false);
        }

        for (NewsSearchTypeBean bean : levelList) {
            bean.setChecked(false);
        }

        for (NewsSearchTypeBean bean : typeList) {
            bean.setChecked(false);
        }

        for (NewsSearchTypeBean bean : sortList) {
            bean.setChecked(false);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is applied; any other result leaves the lists, dates and fragments as
        // they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SPECIAL_CODE) {
                // The returned lists replace the fields outright, so later filter launches and
                // onReset work on the filter screen's copies.
                statusList = data.getParcelableArrayListExtra("status");
                typeList = data.getParcelableArrayListExtra("type");
                levelList = data.getParcelableArrayListExtra("level");
                sortList = data.getParcelableArrayListExtra("sort");
                startTime = data.getStringExtra("curStartDate");
                endTime = data.getStringExtra("curEndDate");

                // Each builder collects the keys of checked beans, each followed by a comma. For
                // example, status with both options checked builds 001,002, and trimming the last
                // comma gives 001,002. With nothing checked, the string stays empty.
                StringBuilder status = new StringBuilder();
                StringBuilder type = new StringBuilder();
                StringBuilder level = new StringBuilder();
                StringBuilder sort = new StringBuilder();

                for (NewsSearchTypeBean bean : statusList) {
                    if (bean.isChecked()) {
                        status.append(bean.getKey()).append(",");
                    }
                }

                for (NewsSearchTypeBean bean : typeList) {
                    if (bean.isChecked()) {
                        type.append(bean.getKey()).append(",");
                    }
                }

                for (NewsSearchTypeBean bean : levelList) {
                    if (bean.isChecked()) {
                        level.append(bean.getKey()).append(",");
                    }
                }

                for (NewsSearchTypeBean bean : sortList) {
                    if (bean.isChecked()) {
                        sort.append(bean.getKey()).append(",");
                    }
                }

                // The length check keeps an empty builder from calling deleteCharAt(-1), which
                // would throw.
                if (status.length() > 0) {
                    status.deleteCharAt(status.length() - 1);
                }

                if (type.length() > 0) {
                    type.deleteCharAt(type.length() - 1);
                }

                if (level.length() > 0) {
                    level.deleteCharAt(level.length() - 1);
                }

                if (sort.length() > 0) {
                    sort.deleteCharAt(sort.length() - 1);
                }

                // Only the active tab's fragment is refreshed; the hidden one keeps its previous
                // results.
                if (isRecord) {
                    specialCheckRecordFragment.setRefresh(startTime, endTime, status.toString(), type.toString(), level.toString(), sort.toString());
                } else {
                    specialExaminationFragment.setRefresh(startTime, endTime, status.toString(), type.toString(), level.toString(), sort.toString());

                }
            }
        }
    }

}
