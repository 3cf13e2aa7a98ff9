/*
 * Shows one class's leave records for one day and lets the user change the class or the day
 * through pickers pinned to the bottom of the screen. It can also open ClassEditActivity to add a
 * class leave, or ClassInfoActivity to view a record. The shared state is curPos and dayDate. Each
 * fetch passes the class id at curPos and the formatted dayDate to mPresenter.getClassLeaveList.
 * The presenter answers through getClassLeaveListSuccess or showError, and both stop the refresh
 * spinner. Loading happens in onResume, so the list reloads each time the screen returns to the
 * front.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AccountClass;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassManagerPresenter;
import com.kt360.safe.anew.presenter.contract.ClassManagerContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassManagerAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClassManagerActivity extends BaseActivity<ClassManagerPresenter>
        implements ClassManagerContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ClassManagerAdapter adapter;
    /**
     * Copy of the current account's class list. It is also the class picker's data, so the
     * picker's first option index is the same as an index into this list.
     */
    private List<AccountClass> accountClasses = new ArrayList<>();
    /**
     * startDate and endDate bound the date picker to 2015-01-01 through 2030-12-31.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * The selected day. It is shown with getDateTimeFromCalendar1 but sent to the presenter with
     * getDateTimeFromCalendar, so display and request can use different formats.
     */
    private Calendar dayDate;
    /**
     * The adapter's backing list. The constructor and setNewData both receive this same instance.
     */
    private List<ClassLeaveBean> classLeaveBeans = new ArrayList<>();

    /**
     * Indexes accountClasses, so it must stay within that list's range. Each get(curPos) below
     * relies on it.
     */
    private int curPos = 0;//传过来的班级在集合中的位置，默认为0

    @Override
    public void showError(ApiException e) {
        // Only the spinner and a toast react to errors. The previously shown records stay on
        // screen.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getClassLeaveListSuccess(List<ClassLeaveBean> list) {
        swipeLayout.setRefreshing(false);
        // Clear and addAll replace the contents in place. An empty result shows the empty view set
        // in initRecycler.
        classLeaveBeans.clear();
        classLeaveBeans.addAll(list);
        adapter.setNewData(classLeaveBeans);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        setTitle("请假管理");
        initGoback(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow always reports RESULT_OK to the caller, whatever happened on this
                // screen.
                setResult(RESULT_OK);
                finish();
            }
        });
        // Comes from the int extra "bundle_flag". A missing extra gives 0, the first class.
        curPos = getIntent().getIntExtra("bundle_flag", 0);
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));
        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        accountClasses.addAll(MyApplication.getInstance().getCurrentAccount().getClassList());
        // Needs at least one class in the account list. An empty list would make get(curPos) throw
        // here.
        tvClass.setText(accountClasses.get(curPos).getPickerViewText());
        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        initRecycler();
        // Calling setRefreshing(true) in code only shows the spinner and does not call onRefresh.
        // The data itself comes from the request in onResume.
        swipeLayout.setRefreshing(true);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassManagerAdapter(this, R.layout.a_item_class_manager, classLeaveBeans);
        // The empty view is inflated with swipeLayout as its parent.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // One request returns a whole day, so paging is turned off.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_class_manager;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after coming back from ClassEditActivity or ClassInfoActivity, so new or
        // edited leaves show up without a manual refresh.
        mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
    }

    @OnClick({R.id.ll_class, R.id.ll_date, R.id.tv_leave})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_class:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // With a single-level picker fed accountClasses, options1 is the class
                        // index; options2 and options3 are not used.
                        curPos = options1;
                        tvClass.setText(accountClasses.get(curPos).getPickerViewText());
                        swipeLayout.setRefreshing(true);
                        mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
                    }
                })
                        .isDialog(true)
                        .build();
                pvOptions.setPicker(accountClasses);
                // Preselects the class currently shown, so opening and confirming without
                // scrolling keeps the same class.
                pvOptions.setSelectOptions(curPos);
                setGravity(pvOptions);
                break;
            case R.id.ll_date:
                TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Changes dayDate in place, so later onResume and onRefresh calls also use
                        // the new day.
                        dayDate.setTime(date);
                        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
                        swipeLayout.setRefreshing(true);
                        mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
                    }
                })
                        .setRangDate(startDate, endDate)
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(true)
                        .build();
                pickerView.setDate(dayDate);
                setGravity(pickerView);
                break;

            case R.id.tv_leave:
                intent.setClass(this, ClassEditActivity.class);
                // Starts a new class leave. The record id, student and previous status are blank,
                // and only the class id and status are filled.
                intent.putExtra("bundle_id", "");
                intent.putExtra("stuCode", "");
                intent.putExtra("stuName", "");
                intent.putExtra("classId", accountClasses.get(curPos).getClassId());
                intent.putExtra("checkingInStatus", "1");//班级请假状态为1
                intent.putExtra("precheckingInStatus", "");
                startActivity(intent);
                break;
        }
    }

    /**
     * Only acts when the picker was built with isDialog(true) and so has a dialog. Otherwise the
     * picker is never shown. It docks the content full width at the bottom with a slide animation.
     */
    private void setGravity(OptionsPickerView pvOptions) {
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
                // -1 equals MATCH_PARENT, so the window spans the full screen width.
                window.setLayout(-1, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pvOptions.show();
        }
    }

    /**
     * Same as the options overload, except the window width is not set explicitly.
     */
    private void setGravity(TimePickerView pvTime) {
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window window = mDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.picker_view_slide_anim);
                window.setGravity(Gravity.BOTTOM);
            }
            pvTime.show();
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_item:
                intent.setClass(this, ClassInfoActivity.class);
                // Reads from the field adapter rather than the parameter. position indexes that
                // adapter's current data, and "class" tells ClassInfoActivity which kind of record
                // it is.
                intent.putExtra("bundle_id", this.adapter.getData().get(position).getCheckingInLeaveId());
                intent.putExtra("bundle_flag", "class");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads the current class and day. The spinner stops in
        // getClassLeaveListSuccess or showError.
        mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
    }
}
