/*
 * Shows a teacher the leave records of one class on one day, with a class picker, a day picker and
 * pull-to-refresh. Loading happens in two steps. First, getClassInfoForLeave for the chosen day
 * returns the classes. Its success callback then selects the first class and requests that class's
 * leave list, and that callback fills the adapter. accountClasses, curPos and dayDate are the
 * shared state that every reload reads. The swipe spinner is turned on before a request and off in
 * the success or error callback.
 */
package com.kt360.safe.anew.ui.leaveschool;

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
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AccountClass;
import com.kt360.safe.anew.model.bean.ClassInfoForLeaveBean;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.LeaveManagerPresenter;
import com.kt360.safe.anew.presenter.contract.LeaveManagerContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassManagerAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassInfoActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 老师端离校管理模块
 */

public class LeaveManagerActivity extends BaseActivity<LeaveManagerPresenter> implements
        LeaveManagerContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener, OnTimeSelectListener {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Request code for LeaveConfirmActivity. onActivityResult reloads only for this code together
     * with RESULT_OK.
     */
    private static final int REQ_CONFIRM_CODE = 991;
    private ClassManagerAdapter adapter;
    /**
     * Classes for the selected day, used as picker items. The list is refilled in place on every
     * class info response.
     */
    private List<AccountClass> accountClasses = new ArrayList<>();
    /**
     * Backing list handed to the adapter. It is cleared and refilled rather than replaced, so the
     * adapter and this field keep sharing one instance.
     */
    private List<ClassLeaveBean> classLeaveBeans = new ArrayList<>();
    private TimePickerView pvTime;

    /**
     * dayDate is the selected day and is sent with every request. startDate and endDate bound the
     * day picker.
     */
    private Calendar dayDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Index into accountClasses of the selected class. It means something only while
     * accountClasses is non-empty, which every read below checks first.
     */
    private int curPos = 0;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_leave_manager;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * Stops the spinner after any failed request, whether for class info or for the leave list,
     * and shows the exception's display message. The list is left unchanged.
     */
    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getClassLeaveListSuccess(List<ClassLeaveBean> data) {
        swipeLayout.setRefreshing(false);
        classLeaveBeans.clear();
        classLeaveBeans.addAll(data);
        adapter.setNewData(classLeaveBeans);
    }

    /**
     * Each class info response resets the selection to the first class. Example: with class index
     * 2 chosen, picking a new day calls getClassInfoForLeave again, and this callback sets curPos
     * back to 0 and loads class 0's list. With no classes, no list request follows, so the spinner
     * is stopped here and the list is emptied.
     */
    @Override
    public void getClassInfoForLeaveSuccess(ClassInfoForLeaveBean data) {
        accountClasses.clear();
        accountClasses.addAll(data.getClassList());
        if (accountClasses.size() > 0) {
            curPos = 0;
            tvClass.setText(accountClasses.get(0).getPickerViewText());
            // The spinner started by the caller stays on until getClassLeaveListSuccess or
            // showError stops it.
            mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
        } else {
            curPos = 0;
            tvClass.setText("");
            swipeLayout.setRefreshing(false);
            classLeaveBeans.clear();
            adapter.setNewData(classLeaveBeans);
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("离校管理");
        initGoback();

        // The calendars must exist before initRecycler, because the time picker is built there
        // with startDate and endDate as its range.
        dayDate = Calendar.getInstance();

        startDate = Calendar.getInstance();
        startDate.setTime(TimeUtil.toDateBroad("2015-01-01"));

        endDate = Calendar.getInstance();
        endDate.setTime(TimeUtil.toDateBroad("2030-12-31"));

        // The label uses getDateTimeFromCalendar1, while every request uses
        // getDateTimeFromCalendar.
        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));

        initRecycler();

        // The spinner is shown by hand because this first load is not started by a pull gesture.
        swipeLayout.setRefreshing(true);
        mPresenter.getClassInfoForLeave(TimeUtil.getDateTimeFromCalendar(dayDate));

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassManagerAdapter(this, R.layout.a_item_class_manager, classLeaveBeans);
        // While the list is empty, the adapter shows the empty layout, inflated with swipeLayout
        // as parent.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // Load more is off, because each response replaces the whole list.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // The activity itself is the OnTimeSelectListener. The setType flags follow the order
        // year, month, day, hour, minute, second, so only the year, month and day columns are
        // shown.
        pvTime = new TimePickerBuilder(this, this).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
    }

    /**
     * Both pickers open as dialogs pinned to the bottom of the screen through setGravity.
     */
    @OnClick({R.id.ll_class, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_class:
                // With no classes the tap does nothing, so curPos is never applied to an empty
                // list.
                if (accountClasses.size() > 0) {
                    OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int options2, int options3, View v) {
                            // options1 is the index in accountClasses. For example, choosing the
                            // third row sets curPos to 2, and the next opening preselects row 2.
                            curPos = options1;
                            tvClass.setText(accountClasses.get(curPos).getPickerViewText());
                            swipeLayout.setRefreshing(true);
                            mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));

                        }
                    }).isDialog(true).build();
                    pvOptions.setPicker(accountClasses);
                    pvOptions.setSelectOptions(curPos);
                    setGravity(pvOptions);
                }
                break;
            case R.id.ll_date:
                // The picker opens on the currently selected day.
                pvTime.setDate(dayDate);
                setGravity(pvTime);
                break;
        }
    }

    /**
     * Makes the options dialog full width and bottom-aligned with a slide animation, then shows
     * it. If the picker has no dialog, nothing is shown; both callers build their pickers with
     * isDialog(true).
     */
    private void setGravity(OptionsPickerView view) {
        // 弹出选择器，设置弹出popupwindow的布局参数
        Dialog mDialog = view.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            // The container is stretched edge to edge with zero side margins and bottom gravity.
            view.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                // The window itself is also sized to full width here. The time picker variant
                // below does not set the window size.
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            view.show();
        }
    }

    /**
     * Same bottom placement and animation for the day picker, without resizing the window.
     */
    private void setGravity(TimePickerView pv) {
        Dialog mDialog = pv.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pv.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
            pv.show();
        }
    }


    /**
     * Only taps on the ll_item child are handled. Any other child ID leaves the intent unused.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_item:
                // An item whose isOutConfirm is exactly the string "true" opens in
                // ClassInfoActivity with flag "leave". Any other item goes to LeaveConfirmActivity
                // for a result, so a confirmation there can trigger a reload. Both routes pass the
                // leave id under bundle_id.
                if (this.adapter.getItem(position).getIsOutConfirm().equals("true")) {
                    intent.setClass(this, ClassInfoActivity.class);
                    intent.putExtra("bundle_id", this.adapter.getData().get(position).getCheckingInLeaveId());
                    intent.putExtra("bundle_flag", "leave");
                    startActivity(intent);
                } else {
                    intent.setClass(this, LeaveConfirmActivity.class);
                    intent.putExtra("bundle_id", this.adapter.getData().get(position).getCheckingInLeaveId());
                    startActivityForResult(intent,REQ_CONFIRM_CODE);

                }
                break;
        }
    }

    /**
     * Pull-to-refresh reloads only the current class's list for the selected day and does not
     * refetch the classes. Without classes there is nothing to load, so the spinner stops at once.
     */
    @Override
    public void onRefresh() {
        if (accountClasses.size() > 0) {
            mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * A new day is sent to getClassInfoForLeave, so the classes are refetched. That callback then
     * resets curPos to 0 and loads the first class's leave list.
     */
    @Override
    public void onTimeSelect(Date date, View v) {
        dayDate.setTime(date);
        tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        swipeLayout.setRefreshing(true);
        mPresenter.getClassInfoForLeave(TimeUtil.getDateTimeFromCalendar(dayDate));
    }

    /**
     * Reloads the current class's list after a successful confirm. Unlike the other reloads, this
     * one does not turn the spinner on.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && requestCode == REQ_CONFIRM_CODE && accountClasses.size() > 0){
            mPresenter.getClassLeaveList(accountClasses.get(curPos).getClassId(), TimeUtil.getDateTimeFromCalendar(dayDate));
        }
    }
}
