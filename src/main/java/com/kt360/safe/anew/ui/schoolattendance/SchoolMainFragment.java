/*
 * Shows one checking-in setting's school-wide attendance: four head counts by status, the total
 * expected, an arrival rate and a per-class list. The setting id comes in as a fragment argument.
 * initEventAndData reads it, prepares the list and asks the presenter for statistics, and a swipe
 * refresh asks again. The presenter answers through getSchCheckingStatisSuccess or showError, and
 * both of them stop the refresh spinner. Tapping one of four count rows opens
 * ClassLeaveListActivity, filtered by the setting, the time captured at setup and a status code.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.ClassSchoolStaticsBean;
import com.kt360.safe.anew.model.bean.ClassStudentStaticsBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SchoolMainPresenter;
import com.kt360.safe.anew.presenter.contract.SchoolMainContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassSchoolStaticsAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassLeaveListActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.scrollablelayout.ScrollableLayout;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SchoolMainFragment extends BaseFragment<SchoolMainPresenter> implements SchoolMainContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Override
    protected int setTitleRes() {
        return 0;
    }

    @BindView(R.id.tv_school_rate)
    TextView tvSchoolRate;
    @BindView(R.id.tv_school_num)
    TextView tvSchoolNum;
    @BindView(R.id.tv_sick_num)
    TextView tvSickNum;
    @BindView(R.id.tv_thing_num)
    TextView tvThingNum;
    @BindView(R.id.tv_cut_num)
    TextView tvCutNum;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.sl_root)
    ScrollableLayout slRoot;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    Unbinder unbinder;
    /**
     * Set once when the list is set up; every row click sends this same instant as queryTime, not
     * the time of the click.
     */
    private Calendar dayDate;
    /**
     * The setting id this page shows. It stays empty when the fragment has no arguments, and it
     * goes both to the presenter and, as settingId, to row clicks.
     */
    private String mStatus = "";
    public static final String STATUS = "status";

    /**
     * The adapter is built over this list, and each successful request refills it in place.
     */
    private List<ClassStudentStaticsBean> classStudentStaticsBeans = new ArrayList<>();
    private ClassSchoolStaticsAdapter adapter;

    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void getSchCheckingStatisSuccess(ClassSchoolStaticsBean classSchoolStaticsBean) {
        swipeLayout.setRefreshing(false);
        tvSchoolNum.setText(classSchoolStaticsBean.getArriveCount() + "人");
        tvSickNum.setText(classSchoolStaticsBean.getIllCount() + "人");
        tvThingNum.setText(classSchoolStaticsBean.getThingCount() + "人");
        tvCutNum.setText(classSchoolStaticsBean.getTruanCount() + "人");
        tvTotal.setText("应到校" + classSchoolStaticsBean.getStuTotal() + "人");
        // Percent format with at least one decimal place: 45 arrived out of 50 gives 0.9, shown as
        // 90.0%, with digits and sign following the default locale.
        NumberFormat percentFormat = NumberFormat.getPercentInstance();
        percentFormat.setMinimumFractionDigits(1);
        // Both counts arrive as strings, and a non-numeric value makes parseFloat throw. Float
        // division cannot throw on a zero total: 0 of 0 gives NaN, shown as 0.0%, and 5 of 0 gives
        // infinity, which, like any rate above 1, shows as 100.0%.
        float rate = Float.parseFloat(classSchoolStaticsBean.getArriveCount()) / Float.parseFloat(classSchoolStaticsBean.getStuTotal());
        if (!Float.isNaN(rate)) {
            if (rate > 1){
                tvSchoolRate.setText("100.0%");
            } else {
                tvSchoolRate.setText(percentFormat.format(rate));
            }
        } else {
            tvSchoolRate.setText("0.0%");
        }

        // Clears and refills the list the adapter already holds, then hands it back so the adapter
        // redraws the new class rows.
        classStudentStaticsBeans.clear();
        classStudentStaticsBeans.addAll(classSchoolStaticsBean.getClassStuList());
        adapter.setNewData(classStudentStaticsBeans);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        Bundle bundle = getArguments();
        if (bundle != null) {
            mStatus = bundle.getString(STATUS);
        }
        // Registers the recycler view as the inner scrolling child that the outer ScrollableLayout
        // works with.
        slRoot.getHelper().setCurrentScrollableContainer(recyclerView);
        // The adapter must exist before the request below, because the success callback writes
        // into it.
        initRecycler();
        // The spinner stays until the presenter answers with either success or an error.
        swipeLayout.setRefreshing(true);
        mPresenter.getSchCheckingStatis(mStatus);
    }

    private void initRecycler() {
        dayDate = Calendar.getInstance();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter = new ClassSchoolStaticsAdapter(R.layout.a_item_school_main, classStudentStaticsBeans);
        adapter.setOnItemChildClickListener(this);
        // Load-more paging is off, so the list changes only on a full refresh.
        adapter.setEnableLoadMore(false);
        // The empty layout is inflated with the swipe layout as its parent and is shown while the
        // list has no rows.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Stores the setting id under STATUS in the arguments, where initEventAndData reads it back,
     * including when the fragment is recreated from its arguments.
     */
    public static SchoolMainFragment newInstance(String status) {

        Bundle args = new Bundle();
        args.putString(STATUS, status);
        SchoolMainFragment fragment = new SchoolMainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onRefresh() {
        mPresenter.getSchCheckingStatis(mStatus);
    }

    @OnClick({R.id.ll_sick_num, R.id.ll_thing_num, R.id.ll_arrive_num, R.id.ll_out_num})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_sick_num:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", mStatus);
                intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                intent.putExtra("checkinginStatus", "2");//1请假、2生病
                intent.putExtra("countType", "1");
                startActivity(intent);
                break;
            case R.id.ll_thing_num:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", mStatus);
                intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                intent.putExtra("checkinginStatus", "1");//1请假、2生病
                intent.putExtra("countType", "1");
                startActivity(intent);
                break;
            case R.id.ll_arrive_num:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", mStatus);
                intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                intent.putExtra("checkinginStatus", "0");
                intent.putExtra("countType", "1");
                startActivity(intent);
                break;
            case R.id.ll_out_num:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", mStatus);
                intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                intent.putExtra("checkinginStatus", "3");
                intent.putExtra("countType", "1");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_school_main;
    }
}
