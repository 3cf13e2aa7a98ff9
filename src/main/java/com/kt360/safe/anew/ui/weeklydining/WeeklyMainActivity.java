/*
 * Shows one month's list of weekly check records and lets the user change the month with a
 * year-and-month picker. initEventAndData sets up the list and the picker, then starts a first
 * load. onRefresh and onTimeSelect both send the month held in dayDate to the presenter, which
 * answers with queryWeeklyCheckListSuccess or showError, and each of those stops the refresh
 * spinner. dayDate is the month state they share: the header text, the picker's preset value and
 * every query are all derived from it. Tapping a record opens WeeklyInfoActivity with that
 * record's id.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.WeeklyCheckBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.WeeklyMainPresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyMainContract;
import com.kt360.safe.anew.ui.adapter.weeklyadapter.WeeklyMainAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WeeklyMainActivity extends BaseActivity<WeeklyMainPresenter> implements WeeklyMainContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnTimeSelectListener {


    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Backing list handed to the adapter when it is built; later loads go through setNewData
     * instead of editing this list directly.
     */
    private List<WeeklyCheckBean> data = new ArrayList<>();
    private WeeklyMainAdapter adapter;
    private TimePickerView pvTime;
    /**
     * startDate and endDate bound the picker's range. dayDate is the selected month: it starts at
     * the current time and onTimeSelect changes it in place.
     */
    private Calendar startDate, endDate, dayDate;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_weekly_main;
    }

    @Override
    public void showError(ApiException e) {
        // Stops the spinner started by initEventAndData or onTimeSelect so that a failed load does
        // not leave it spinning.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryWeeklyCheckListSuccess(List<WeeklyCheckBean> data) {
        swipeLayout.setRefreshing(false);
        // Replaces the whole list with that month's records; there is no paging because
        // initRecycler disables load-more.
        adapter.setNewData(data);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("食堂周检");
        initGoback();
        // initRecycler must run before onRefresh, since it creates dayDate, which the query reads,
        // and the adapter that the success callback fills.
        initRecycler();
        // Calling onRefresh directly does not show the spinner, so it is turned on by hand for the
        // first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }


    private void initRecycler() {
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        // The picker range is fixed by the two literal dates parsed here, so months outside it
        // cannot be chosen.
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));
        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        // The header formats dayDate with getDateTimeFromCalendarMonth1, while the queries use
        // getDateTimeFromCalendarMonth.
        tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WeeklyMainAdapter(this, R.layout.a_item_weekly_main, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        // The empty layout is inflated against swipeLayout and appears when a month returns no
        // records.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // The flags turn on only the first two wheels (year and month) and leave day, hour, minute
        // and second off. isDialog makes the picker a dialog, which setGravity repositions later,
        // and picks arrive in onTimeSelect because this activity is the listener.
        pvTime = new TimePickerBuilder(this, this).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, false, false, false, false}).isDialog(true).build();
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @OnClick(R.id.ll_date)
    public void onViewClicked() {
        // Presets the picker to the current month so that it opens on the last choice.
        pvTime.setDate(dayDate);
        setGravity(pvTime);
    }

    /**
     * 设置成底部显示
     */
    private void setGravity(TimePickerView pvCustomTime) {
        // If the picker has no dialog, nothing below runs and the picker is not shown.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {

            // The container spans the full width, wraps its height, is pinned to the bottom and
            // has zero side margins.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            // show is called only after the layout and the window are set, so the picker appears
            // at the bottom with the slide animation.
            pvCustomTime.show();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Only taps on the rl_item child are handled; taps on other child views do nothing.
        switch (view.getId()) {
            case R.id.rl_item:
                intent.setClass(this, WeeklyInfoActivity.class);
                // Reads the record id from the field adapter, which is the adapter this listener
                // was registered on, and passes it as the "id" extra.
                intent.putExtra("id", this.adapter.getItem(position).getId());
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and the first load both query the month in dayDate; either presenter
        // callback turns the spinner off.
        mPresenter.queryWeeklyCheckList(TimeUtil.getDateTimeFromCalendarMonth(dayDate));
    }

    @Override
    public void onTimeSelect(Date date, View v) {
        // Changes the shared dayDate so that later refreshes and the picker preset use the new
        // month.
        dayDate.setTime(date);
        tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
        swipeLayout.setRefreshing(true);
        // Runs the same query as onRefresh, after the header and the spinner have been updated.
        mPresenter.queryWeeklyCheckList(TimeUtil.getDateTimeFromCalendarMonth(dayDate));
    }

}
