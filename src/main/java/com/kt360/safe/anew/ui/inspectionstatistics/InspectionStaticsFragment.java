/*
 * Loads and shows patrol inspection statistics for one period, either a day or a month, picked by
 * the argument given to newInstance. initEventAndData reads that argument and init() starts the
 * first query with today's date. Each query goes through the presenter, which answers with
 * patrolStatisticSurveySuccess or showError; both stop the refresh spinner. The shared dayDate is
 * changed by the date pickers and read by pull-to-refresh and the click handlers. Tapping the
 * point, person or problem areas opens another screen with the same period type, search range and
 * date.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.StaticsSurvey;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.InspectionStaticsPresenter;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsContract;
import com.kt360.safe.anew.ui.hiddendanger.DangerActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.view.RoundProgressBar;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;

public class InspectionStaticsFragment  extends BaseFragment<InspectionStaticsPresenter> implements InspectionStaticsContract.View, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.circle_view)
    RoundProgressBar circleView;
    @BindView(R.id.tv_rate)
    TextView tvRate;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_undone)
    TextView tvUndone;
    @BindView(R.id.tv_problem)
    TextView tvProblem;
    @BindView(R.id.tv_point_rate)
    TextView tvPointRate;
    @BindView(R.id.tv_point_total)
    TextView tvPointTotal;
    @BindView(R.id.tv_point_done)
    TextView tvPointDone;
    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_person_rate)
    TextView tvPersonRate;
    @BindView(R.id.tv_person_total)
    TextView tvPersonTotal;
    @BindView(R.id.tv_person_done)
    TextView tvPersonDone;
    @BindView(R.id.ll_person)
    LinearLayout llPerson;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.cl_container)
    ConstraintLayout clContainer;
    @BindView(R.id.tv_day_point_rate)
    TextView tvDayPointRate;
    @BindView(R.id.tv_week_point_rate)
    TextView tvWeekPointRate;
    @BindView(R.id.tv_month_point_rate)
    TextView tvMonthPointRate;
    @BindView(R.id.tv_day_person_rate)
    TextView tvDayPersonRate;
    @BindView(R.id.tv_week_person_rate)
    TextView tvWeekPersonRate;
    @BindView(R.id.tv_month_person_rate)
    TextView tvMonthPersonRate;
    /************************业务变量************************/
    public static final String ARGUMENT = "argument";
    /**
     * Comes from the fragment arguments in initEventAndData. Only the exact value "day" selects
     * the day picker and the day-format label; any other value selects the month ones. It is also
     * sent to the presenter and passed on to other screens as "dateType".
     */
    private String mArgument;  //统计时间类型，"day" 为按日
    /*****************************方法******************************/
    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_inspection_statics;
    }

    /**
     * Every query and every screen launch reads this value at the time it runs, so a value set
     * here applies from the next refresh, pick or click on.
     */
    public String getStrSearchRange() {
        return strSearchRange;
    }

    public void setStrSearchRange(String strSearchRange) {
        this.strSearchRange = strSearchRange;
    }

    /**
     * 查询范围字符串
     */
    public String strSearchRange;
    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // newInstance puts the period type in the arguments under ARGUMENT; without arguments
        // mArgument stays unset.
        Bundle bundle = getArguments();
        if (bundle != null){
            mArgument = bundle.getString(ARGUMENT);
        }
        init();

    }
    /**
     * Turns the spinner on before the request, because both presenter callbacks turn it off. The
     * refresh listener is attached only after the first request has been sent.
     */
    private void init(){
        // Starts at the current moment. The query always sends the full-date format, while the
        // label below uses a day or month format depending on mArgument.
        dayDate = Calendar.getInstance();
        swipeLayout.setRefreshing(true);
        mPresenter.patrolStatisticSurvey(mArgument,TimeUtil.getDateTimeFromCalendar(dayDate),strSearchRange);
        swipeLayout.setOnRefreshListener(this);
        if (mArgument.equals("day")){
            tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
        }else {
            tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
        }

    }
    @Override
    public void onRefresh() {
        // A pull reloads the currently selected date rather than today, since dayDate keeps the
        // last pick. A fragment not shown yet has no date; its first load reads the range then.
        if (dayDate == null) {
            return;
        }
        mPresenter.patrolStatisticSurvey(mArgument,TimeUtil.getDateTimeFromCalendar(dayDate),strSearchRange);
    }
    @OnClick({R.id.ll_point, R.id.ll_person,R.id.tv_date,R.id.tv_problem})
    public void onViewClicked(View view) {
        // One Intent is shared by all cases; the tv_date case never uses it because it only opens
        // a picker.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_point:
                intent.setClass(mActivity,InspectionStaticsInfoActivity.class);
                intent.putExtra("bundle_title","按检查点统计");
                intent.putExtra("bundle_from","point");
                intent.putExtra("dateType",mArgument);
                intent.putExtra("searchRange",strSearchRange);
                // queryDate always uses the full-date format, even in month mode. The receiving
                // screen gets "dateType" alongside it to tell the granularity.
                intent.putExtra("queryDate",TimeUtil.getDateTimeFromCalendar(dayDate));
                startActivity(intent);
                break;
            case R.id.ll_person:
                intent.setClass(mActivity,InspectionStaticsInfoActivity.class);
                intent.putExtra("bundle_title","按人员统计");
                intent.putExtra("bundle_from","person");
                intent.putExtra("dateType",mArgument);
                intent.putExtra("searchRange",strSearchRange);
                intent.putExtra("queryDate",TimeUtil.getDateTimeFromCalendar(dayDate));
                startActivity(intent);
                break;
            case R.id.tv_date:
                if (mArgument.equals("day")){
                    showDayDate();
                }else {
                    showMonthDate();
                }

                break;
            // Opens the hidden-danger list at position 0 and passes the same dateType, searchRange
            // and queryDate as the two detail screens.
            case R.id.tv_problem:
                intent.setClass(mActivity,DangerActivity.class);
                intent.putExtra("position",0);
                intent.putExtra("fromPosition","4");//从巡查统计过去
                intent.putExtra("dateType",mArgument);
                intent.putExtra("searchRange",strSearchRange);
                intent.putExtra("queryDate",TimeUtil.getDateTimeFromCalendar(dayDate));
                startActivity(intent);
                break;
        }
    }
    /**
     * Created in init and then changed in place by the picker callbacks. onRefresh and
     * onViewClicked read it, so a picked date stays in effect until the next pick. It is null
     * until init runs.
     */
    private Calendar dayDate ;
    /**
     * 日期选择器
     */
    private void showDayDate() {
        //时间选择器
        TimePickerView view = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Overwrites the shared Calendar instead of replacing it, so later refreshes and
                // detail screens use the picked day.
                dayDate.setTime(date);
                tvDate.setText(TimeUtil.getDateTimeFromCalendar1(dayDate));
                swipeLayout.setRefreshing(true);
                mPresenter.patrolStatisticSurvey(mArgument,TimeUtil.getDateTimeFromCalendar(dayDate),strSearchRange);

            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        // Opens the picker on the date currently selected, not on today.
        view.setDate(dayDate);
        setGravity(view);
    }

    /**
     * 月份选择器
     */
    private void showMonthDate() {
        //时间选择器
        TimePickerView view = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dayDate.setTime(date);
                tvDate.setText(TimeUtil.getDateTimeFromCalendarMonth1(dayDate));
                swipeLayout.setRefreshing(true);
                mPresenter.patrolStatisticSurvey(mArgument,TimeUtil.getDateTimeFromCalendar(dayDate),strSearchRange);
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .isDialog(true)
                .build();
        view.setDate(dayDate);
        setGravity(view);

    }
    /**
     * 显示时间选择框
     * @param view
     */
    private void setGravity(TimePickerView view){
        // Shows the picker only when it has a dialog; if getDialog() returns null, nothing is
        // displayed. The content is stretched to full width with no side margins and anchored to
        // the bottom. The window also gets bottom gravity and a slide animation.
        Dialog mDialog = view.getDialog();
        if(mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            view.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if(dialogWindow != null) {
                //修改动画样式
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                //改成Bottom,底部显示
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
            view.show();
        }
    }
    /**
     * The argument is stored in a Bundle rather than a field, and initEventAndData reads it back
     * from there.
     */
    public static InspectionStaticsFragment newInstance(String argument){
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,argument);
        InspectionStaticsFragment fragment = new InspectionStaticsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void showError(ApiException throwable) {
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(throwable.getDisplayMessage());

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void patrolStatisticSurveySuccess(StaticsSurvey bean) {
        swipeLayout.setRefreshing(false);
        tvDone.setText("已完成"+bean.getTask().getFinish());
        tvUndone.setText("未完成"+bean.getTask().getUnfinish());
        tvProblem.setText("问题"+bean.getTask().getQuestion());
        tvPointTotal.setText(bean.getPoint().getTotal()+"个");
        tvPointDone.setText(bean.getPoint().getFinish()+"个");
        tvPersonTotal.setText(bean.getPerson().getTotal()+"人");
        tvPersonDone.setText(bean.getPerson().getFinish()+"人");
        // A percent instance multiplies by 100 and, with at most zero fraction digits by default,
        // rounds to a whole percent. For example, 0.666 is shown as "67%".
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(0);//保留不小数位
        float taskFinish = Float.parseFloat(bean.getTask().getFinish());
        float taskUnfinish = Float.parseFloat(bean.getTask().getUnfinish());
        float taskTotal = taskFinish+taskUnfinish;
        // Example: finish "3" and unfinish "1" give 3/4 = 0.75, shown as "75%". With "0" and "0",
        // 0/0 is NaN and the else branch shows "0%".
        float rate1 = taskFinish/taskTotal;//任务完成率
        if(!Float.isNaN(rate1)){
            tvRate.setText(nf.format(rate1));
        }else {
            tvRate.setText("0%");
        }
        float pointTotal = Float.parseFloat(bean.getPoint().getTotal());
        float pointFinish = Float.parseFloat(bean.getPoint().getFinish());
        float rate2 = pointFinish/pointTotal;//点巡检完成率
        if(!Float.isNaN(rate2)){
            tvPointRate.setText(nf.format(rate2));
        }else {
            tvPointRate.setText("0%");
        }

        float personTotal = Float.parseFloat(bean.getPerson().getTotal());
        float personFinish = Float.parseFloat(bean.getPerson().getFinish());
        float rate3 = personFinish/personTotal;//人巡检完成率
        if(!Float.isNaN(rate3)){
            tvPersonRate.setText(nf.format(rate3));
        }else {
            tvPersonRate.setText("0%");
        }
        //绘制进度条
        circleView.setProgress(rate1*100);//绘制进度百分比
        // The day, week and month rates are not calculated here; each server value is shown with
        // "%" appended.
        tvDayPointRate.setText(bean.getPoint().getDay()+"%");
        tvWeekPointRate.setText(bean.getPoint().getWeek()+"%");
        tvMonthPointRate.setText(bean.getPoint().getMonth()+"%");
        tvDayPersonRate.setText(bean.getPerson().getDay()+"%");
        tvWeekPersonRate.setText(bean.getPerson().getWeek()+"%");
        tvMonthPersonRate.setText(bean.getPerson().getMonth()+"%");


    }

    @Override
    protected int setTitleRes() {
        return 0;
    }
}
