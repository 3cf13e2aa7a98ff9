/*
 * Shows attendance statistics for one day (mode "1") or one month (mode "3"), either for one class
 * or with an empty class id. newInstance packs the mode, class index and origin into arguments.
 * initEventAndData reads them, and init loads the account's classes, sets the date label, builds
 * the list and makes the first request. The class picker, both date pickers and pull-to-refresh
 * all call getCheckingStatis again with the current class, date and mode. The presenter answers
 * through getCheckingStatisSuccess or showError, and both stop the refresh spinner. Tapping one of
 * four child views in a row opens ClassLeaveListActivity with a status code for that view.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.AccountClass;
import com.kt360.safe.anew.model.bean.ClassStaticsBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassCountPresenter;
import com.kt360.safe.anew.presenter.contract.ClassCountContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassStaticsAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 统计页面，按日统计，可按月统计
 */
public class ClassCountFragment extends BaseFragment<ClassCountPresenter> implements ClassCountContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.ll_class)
    LinearLayout llClass;
    private ClassStaticsAdapter adapter;

    /**
     * Besides the request, the mode chooses the date label format and the picker type, and it goes
     * to the adapter and to ClassLeaveListActivity as countType.
     */
    private String mArgument; //1为日报，3为月报
    /**
     * Filled once in init from the current account; curPos indexes into it whenever from is
     * "class".
     */
    private List<AccountClass> accountClasses = new ArrayList<>();
    private List<ClassStaticsBean> classStaticsBeans = new ArrayList<>();
    /**
     * The single selected date shared by the label, every request and the extras for
     * ClassLeaveListActivity; the pickers change it in place.
     */
    private Calendar dayDate;
    /**
     * startDate and endDate are the bounds passed to setRangDate in both date pickers.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Only the value "class" shows the class row and sends the id of accountClasses.get(curPos);
     * any other value sends an empty class id.
     */
    private String from;
    private int curPos;

    @Override
    public void showError(ApiException e) {
        // Stops the spinner started before each request, so a failed request does not leave the
        // list refreshing.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }


    @Override
    public void getCheckingStatisSuccess(List<ClassStaticsBean> classStaticsBeans) {
        swipeLayout.setRefreshing(false);
        // Copies the response into the field list the adapter was created with, then hands that
        // same list to setNewData.
        this.classStaticsBeans.clear();
        this.classStaticsBeans.addAll(classStaticsBeans);
        adapter.setNewData(this.classStaticsBeans);
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        Bundle argument = getArguments();
        if (argument != null) {
            // These keys match those written by newInstance; curPos falls back to 0.
            mArgument = argument.getString(ARGUMENT);
            curPos = argument.getInt(POSITION,0);
            from = argument.getString(FROM);
        }
        init();
    }

    /***
     * 初始化
     */
    private void init() {
        //初始化班级
        accountClasses.addAll(MyApplication.getInstance().getCurrentAccount().getClassList());
        // The selection starts at the current date and time.
        dayDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));
        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));
        // Any mode other than "1" is treated as monthly here, in the date picker choice and in the
        // queryTime extra.
        if (mArgument.equals("1")) {
            tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        } else {
            tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
        }

        initRecycler();

        // The spinner is turned on by code for the first load, since no pull gesture started it;
        // success or error turns it off.
        swipeLayout.setRefreshing(true);
        // With from "class", curPos must be a valid index into accountClasses. Otherwise the class
        // row is hidden and the class id sent is empty.
        if (from.equals("class")) {
            llClass.setVisibility(View.VISIBLE);
            tvClass.setText(accountClasses.get(curPos).getPickerViewText());
            // The date always goes out through getDateTimeFromCalendar, in monthly mode too; only
            // mArgument differs between the modes.
            mPresenter.getCheckingStatis(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
        }else{
            llClass.setVisibility(View.GONE);
            mPresenter.getCheckingStatis("", TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
        }
    }

    /***
     * 初始化数据适配器
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a 10 dp gap under each item.
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(10)));
        // The adapter shares the classStaticsBeans list and also receives the mode.
        adapter = new ClassStaticsAdapter(R.layout.a_item_class_count, classStaticsBeans, mArgument);
        adapter.setOnItemChildClickListener(this);
        // No paging: each response replaces the whole list.
        adapter.setEnableLoadMore(false);
        // The empty layout shows in place of rows when the list has no items.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);

        // A pull gesture calls onRefresh on this fragment.
        swipeLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.ll_class, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                //选择班级
                OptionsPickerView pickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int i, int i1, int i2, View view) {
                        // i is the first-level index, which is the position in accountClasses
                        // because that list is the only level passed to setPicker.
                        curPos = i;
                        tvClass.setText(accountClasses.get(curPos).getPickerViewText());
                        swipeLayout.setRefreshing(true);
                        mPresenter.getCheckingStatis(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);

                    }
                }).isDialog(true).build();
                pickerView.setPicker(accountClasses);
                // Opens the picker on the class now shown.
                pickerView.setSelectOptions(curPos);
                // The picker is shown only inside setGravity, and only when it has a dialog, which
                // isDialog(true) asks for.
                setGravity(pickerView);
                break;
            case R.id.ll_date:
                // Mode "1" opens a day picker; any other mode opens a year-and-month picker.
                if (mArgument.equals("1")) {
                    //日期选择
                    showDayDate();
                } else {
                    showMonthDate();
                }
                break;
        }
    }

    /***
     * 按天选择日期
     */
    private void showDayDate() {
        // The type flags turn on only the year, month and day columns, and isDialog makes the
        // picker a dialog that setGravity positions.
        TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The chosen date overwrites dayDate in place, so later refreshes and row taps use
                // it.
                dayDate.setTime(date);
                tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
                swipeLayout.setRefreshing(true);
                // Same class-or-empty branch as init.
                if (from.equals("class")){
                    mPresenter.getCheckingStatis(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
                }else{
                    mPresenter.getCheckingStatis("", TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
                }
            }
        }).setRangDate(startDate, endDate).setType(new boolean[]{true, true, true, false, false, false}).isDialog(true).build();
        // Opens on the date now selected.
        pickerView.setDate(dayDate);
        setGravity(pickerView);

    }

    /***
     * 按月选择日期
     */
    private void showMonthDate() {
        // Only the year and month columns are on here; the chosen Date still overwrites the whole
        // dayDate.
        TimePickerView pickerView = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                dayDate.setTime(date);
                tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
                swipeLayout.setRefreshing(true);
                if (from.equals("class")) {
                    mPresenter.getCheckingStatis(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
                }else{
                    mPresenter.getCheckingStatis("", TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
                }
            }
        }).setRangDate(startDate, endDate).setType(new boolean[]{true, true, false, false, false, false}).isDialog(true).build();
        pickerView.setDate(dayDate);
        setGravity(pickerView);
    }

    /**
     * Docks the picker dialog to the bottom at full width with a slide animation, then shows it;
     * without a dialog nothing is shown.
     */
    private void setGravity(OptionsPickerView pickerView) {
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            int gravity = Gravity.BOTTOM;
            // Bottom-gravity container params with zero side margins make the content span the
            // dialog.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(gravity);
                // Unlike the TimePickerView overload, this one also sizes the window to full width
                // and content height.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pickerView.show();
        }
    }

    /**
     * Same steps as the OptionsPickerView overload, except that it does not set the window's
     * layout size.
     */
    private void setGravity(TimePickerView pickerView) {
        Dialog mDialog = pickerView.getDialog();
        if (mDialog != null) {
            int gravity = Gravity.BOTTOM;
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    gravity);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(gravity);
            }
            pickerView.show();
        }
    }

    /**
     * Bundle keys shared by newInstance and initEventAndData.
     */
    private static final String ARGUMENT = "argument";
    private static final String POSITION = "position";
    private static final String FROM = "classcountfrom";
    /**
     * argument is the mode, position the starting class index and from the origin flag;
     * ClassCountActivity passes "1" and "3" as modes.
     */
    public static ClassCountFragment newInstance(String argument, int position,String from) {

        Bundle args = new Bundle();
        args.putString(ARGUMENT, argument);
        args.putInt(POSITION,position);
        args.putString(FROM,from);

        ClassCountFragment fragment = new ClassCountFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_arrive:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                // Uses the field adapter rather than the parameter, so getItem returns a
                // ClassStaticsBean without a cast.
                intent.putExtra("settingId", this.adapter.getItem(i).getCheckingInSettingId());
                intent.putExtra("checkinginStatus", "0");
                intent.putExtra("countType", mArgument);
                if (mArgument.equals("1")) {
                    // Daily mode sends the full date and monthly mode the month string, while the
                    // statistics request always sends the full date.
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                } else {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendarMonth(dayDate));
                }
                if (!from.equals("class")){
                    // An empty class id, the same value the statistics requests send when from is
                    // not "class".
                    intent.putExtra("classId", "");
                }else {
                    intent.putExtra("classId", accountClasses.get(curPos).getClassId());
                }
                startActivity(intent);
                break;
            case R.id.ll_thing:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", this.adapter.getItem(i).getCheckingInSettingId());
                intent.putExtra("checkinginStatus", "1");
                intent.putExtra("countType", mArgument);
                if (mArgument.equals("1")) {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                } else {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendarMonth(dayDate));
                }
                if (!from.equals("class")){
                    intent.putExtra("classId", "");
                }else {
                    intent.putExtra("classId", accountClasses.get(curPos).getClassId());
                }
                startActivity(intent);
                break;
            case R.id.ll_ill:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", this.adapter.getItem(i).getCheckingInSettingId());
                intent.putExtra("checkinginStatus", "2");
                intent.putExtra("countType", mArgument);
                if (mArgument.equals("1")) {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                } else {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendarMonth(dayDate));
                }
                if (!from.equals("class")){
                    intent.putExtra("classId", "");
                }else {
                    intent.putExtra("classId", accountClasses.get(curPos).getClassId());
                }
                startActivity(intent);
                break;
            case R.id.ll_out:
                intent.setClass(getActivity(), ClassLeaveListActivity.class);
                intent.putExtra("settingId", this.adapter.getItem(i).getCheckingInSettingId());
                intent.putExtra("checkinginStatus", "3");
                intent.putExtra("countType", mArgument);
                if (mArgument.equals("1")) {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendar(dayDate));
                } else {
                    intent.putExtra("queryTime", TimeUtil.getDateTimeFromCalendarMonth(dayDate));
                }
                if (!from.equals("class")){
                    intent.putExtra("classId", "");
                }else {
                    intent.putExtra("classId", accountClasses.get(curPos).getClassId());
                }
                startActivity(intent);
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_class_coount;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void onRefresh() {
        // Repeats the current request; the pull gesture has already started the spinner.
        if (from.equals("class")) {
            mPresenter.getCheckingStatis(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
        }else{
            mPresenter.getCheckingStatis("", TimeUtil.getDateTimeFromCalendar(dayDate), mArgument);
        }
    }
}
