/*
 * Lets the user pick a date, and in some modes also a time of day, then returns it to the caller
 * as the curDate result extra. The bundle_from extra picks the mode at start. Mode 1 shows only
 * the calendar. Modes 2 and 4 add hour, minute and second wheels. Mode 3 also shows two radio
 * images that choose between broadcasting now and at a set time. init seeds the calendar and the
 * wheels from the incoming curDate. The calendar and wheels hold the user's choice. The tv_right
 * tap builds the result string, checks it and finishes with RESULT_OK.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

public class DatePickActivity extends SimpleActivity implements OnDateSelectedListener {


    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.mcv_calender)
    MaterialCalendarView mcvCalender;
    @BindView(R.id.hour)
    WheelView hourWheelView;
    @BindView(R.id.minutes)
    WheelView minutesWheelView;
    @BindView(R.id.sencond)
    WheelView secondsWheelView;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_broad)
    LinearLayout llBroad;
    @BindView(R.id.iv_now)
    ImageView ivNow;
    @BindView(R.id.iv_timing)
    ImageView ivTiming;

    /**
     * Uses the default date style for the device locale, so its exact layout depends on that
     * locale. Only the mode 1 result uses it.
     */
    private static final DateFormat FORMATTER = SimpleDateFormat.getDateInstance();
    /**
     * Starting date parsed from curDate. init must set it before initWheel reads it.
     */
    private Date date;
    /**
     * Wheel label arrays. The selected item index picks the string, so wheel item i stands for
     * hour[i], and likewise for the others.
     */
    private String[] hour;
    private String[] min;
    private String[] sec;
    /**
     * Holds the incoming date string. By the time of the tv_right tap, it holds the string
     * returned to the caller.
     */
    private String curDate = "";
    private String from = "";
    /**
     * Broadcast choice in mode 3. "1" means now and makes the result empty; any other value means
     * a set time.
     */
    private String flag = "";

    @Override
    protected void initEventAndData() {
        init();
    }

    private void init() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        // Both extras are expected. from is compared with equals, so a missing bundle_from throws
        // here.
        from = getIntent().getStringExtra("bundle_from");
        curDate = getIntent().getStringExtra("curDate");
        if (from.equals("1")) {
            setTitle("按日期查找");
            initGoback();
            llTime.setVisibility(View.GONE);
            llBroad.setVisibility(View.GONE);
            // Mode 1 parses a date-only string and never builds the wheels, so hour, min and sec
            // stay null in this mode.
            date = TimeUtil.toDatePick(curDate);
        } else if (from.equals("2")) {
            setTitle("选择日期");
            initGoback();
            llTime.setVisibility(View.VISIBLE);
            llBroad.setVisibility(View.GONE);
            // The other modes parse with toDatePickHour, which keeps the time part so the wheels
            // can start on it.
            date = TimeUtil.toDatePickHour(curDate);
            initWheel();
        }else if (from.equals("3")) {
            setTitle("设置播报时间");
            initGoback();
            llTime.setVisibility(View.VISIBLE);
            llBroad.setVisibility(View.VISIBLE);
            // Mode 3 also needs bundle_flag, which sets which radio image starts out active.
            flag = getIntent().getStringExtra("bundle_flag");
            if(flag.equals("1")){
                ivNow.setImageResource(R.drawable.radio_active);
                ivTiming.setImageResource(R.drawable.radio);
            }else{
                ivNow.setImageResource(R.drawable.radio);
                ivTiming.setImageResource(R.drawable.radio_active);
            }
            date = TimeUtil.toDatePickHour(curDate);
            initWheel();
        }else if (from.equals("4")) {
            setTitle("定时播报");
            initGoback();
            llTime.setVisibility(View.VISIBLE);
            llBroad.setVisibility(View.GONE);
            date = TimeUtil.toDatePickHour(curDate);
            initWheel();
        }
        // The calendar both opens on the month of date and marks that day selected, so tv_right
        // works even if the user never touches the calendar.
        mcvCalender.setCurrentDate(date);
        mcvCalender.setSelectedDate(date);
        mcvCalender.setOnDateChangedListener(this);
    }

    private void initWheel(){
        // Wheel positions are list indexes, so each array must list its values in order starting
        // from zero for the starting time to land on the right label.
        hour = getResources().getStringArray(R.array.hour);
        min = getResources().getStringArray(R.array.min);
        sec = getResources().getStringArray(R.array.min);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        hourWheelView.setCyclic(false);
        hourWheelView.setAdapter(new ArrayWheelAdapter<String>(Arrays.asList(hour)));// 设置显示数据
        hourWheelView.setLabel(": ");
        minutesWheelView.setCyclic(false);
        minutesWheelView.setAdapter(new ArrayWheelAdapter<String>(Arrays.asList(min)));// 设置显示数据
        minutesWheelView.setLabel(":");
        secondsWheelView.setCyclic(false);
        secondsWheelView.setAdapter(new ArrayWheelAdapter<String>(Arrays.asList(min)));// 设置显示数据

        // HOUR_OF_DAY gives 0 to 23. A starting time of 09:30:15 selects items 9, 30 and 15.
        hourWheelView.setCurrentItem(cal.get(Calendar.HOUR_OF_DAY));// 初始化时显示的数据
        minutesWheelView.setCurrentItem(cal.get(Calendar.MINUTE));// 初始化时显示的数据
        secondsWheelView.setCurrentItem(cal.get(Calendar.SECOND));// 初始化时显示的数据
    }


    /**
     * Returns the selected day in FORMATTER's locale style, or the text No Selection when no day
     * is selected.
     */
    private String getSelectedDatesString() {
        CalendarDay date = mcvCalender.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return FORMATTER.format(date.getDate());
    }
    /**
     * Same as above, but formatted by TimeUtil.getDateTimeFromdate. onViewClicked then adds a
     * space and the wheel labels to this string.
     */
    private String getSelectedDatesString2() {
        CalendarDay date = mcvCalender.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return TimeUtil.getDateTimeFromdate(date.getDate());
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Only mode 1 stores the pick on each tap. The other modes read the calendar when tv_right
        // is tapped.
        if (from.equals("1")) {
            curDate = getSelectedDatesString();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_date_pick;
    }


    @OnClick({R.id.tv_right, R.id.iv_now, R.id.iv_timing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds the result for the current mode, returns it as the curDate extra and
            // finishes. If the future-time check fails, the method returns early and the screen
            // stays open.
            case R.id.tv_right:
                if (from.equals("2")) {
                    // The day string, then a space, then the hour, minute and second labels joined
                    // by colons.
                    curDate = getSelectedDatesString2() + " " + hour[hourWheelView.getCurrentItem()] + ":" + min[minutesWheelView.getCurrentItem()] + ":" + sec[secondsWheelView.getCurrentItem()];
                }
                //处理播报时间的问题
                if (from.equals("3")) {
                    if(flag.equals("1")){
                        // Broadcast now: the caller gets an empty curDate.
                        curDate = "";
                    }else{
                        curDate = getSelectedDatesString2() + " " + hour[hourWheelView.getCurrentItem()] + ":" + min[minutesWheelView.getCurrentItem()] + ":" + sec[secondsWheelView.getCurrentItem()];
                        // A broadcast at a set time must be in the future. Otherwise a toast is
                        // shown and nothing is returned.
                        if(TimeUtil.isPastDate(curDate)){
                            ToastUtil.shortShow("所选时间必须大于当前时间");
                            return;
                        }
                    }
                }
                // Mode 4 uses the same build and future-time check as mode 3 with a set time.
                if (from.equals("4")) {
                    curDate = getSelectedDatesString2() + " " + hour[hourWheelView.getCurrentItem()] + ":" + min[minutesWheelView.getCurrentItem()] + ":" + sec[secondsWheelView.getCurrentItem()];
                    if(TimeUtil.isPastDate(curDate)){
                        ToastUtil.shortShow("所选时间必须大于当前时间");
                        return;
                    }
                }
                Intent it = new Intent();
                it.putExtra("curDate", curDate);
                setResult(RESULT_OK, it);
                finish();
                break;
            case R.id.iv_now:
                // Tapping a radio image only updates flag and the images. The choice takes effect
                // at the tv_right tap.
                flag = "1";
                ivNow.setImageResource(R.drawable.radio_active);
                ivTiming.setImageResource(R.drawable.radio);
                break;
            case R.id.iv_timing:
                flag = "2";
                ivNow.setImageResource(R.drawable.radio);
                ivTiming.setImageResource(R.drawable.radio_active);
                break;
        }
    }
}
