/*
 * Lets the user tick options in four groups of filters and choose a start and end date, then
 * returns those choices to the calling screen as an activity result. The caller's intent supplies
 * the four NewsSearchTypeBean lists and any current dates. init reads these extras before initView
 * builds the adapters, so each adapter, its click toggle and the returned result all share the
 * same list object. One calendar serves both dates, and flag decides whether a picked day becomes
 * the start date or the end date. Confirming runs isCanSure, and the choices are sent back and the
 * screen closed only when it returns "OK".
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsTypeAdapter;
import com.kt360.safe.anew.ui.news.EventDecorator;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SpecialFilterActivity extends SimpleActivity implements OnDateSelectedListener{

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.mcv_calender)
    MaterialCalendarView mcvCalender;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.recycler_view_status)
    RecyclerView recyclerViewStatus;

    @BindView(R.id.recycler_view_type)
    RecyclerView recyclerViewType;
    @BindView(R.id.recycler_view_level)
    RecyclerView recyclerViewLevel;
    @BindView(R.id.recycler_view_sort)
    RecyclerView recyclerViewSort;

    @BindView(R.id.ll_status)
    LinearLayout llStatus;

    @BindView(R.id.tv_date_text)
    TextView tv_date_text;

    private NewsTypeAdapter statusAdapter;
    private NewsTypeAdapter typeAdapter;
    private NewsTypeAdapter LevelAdapter;
    private NewsTypeAdapter sortAdapter;

    private List<NewsSearchTypeBean> statusList = new ArrayList<>( );
    private List<NewsSearchTypeBean> typeList = new ArrayList<>( );
    private List<NewsSearchTypeBean> levelList = new ArrayList<>( );
    private List<NewsSearchTypeBean> sortList = new ArrayList<>( );

    /**
     * These are the "yyyy-MM-dd" strings that are checked and sent back. TextUtils.isEmpty treats
     * null and "" the same way, so an absent intent extra acts like an unset date.
     */
    private String curStartDate = "";
    private String curEndDate = "";

    private Date startDate;
    private Date endDate;
    private EventDecorator eventDecorator;

    /**
     * Taps on tvStart set this to "1" and taps on tvEnd set it to "2". onDateSelected reads it to
     * decide which date a calendar pick fills. onReset sets it back to "1".
     */
    private String flag = "1";//1:开始时间   2结束时间

    /**
     * The value comes from the intent in init. When it is true, the status group is hidden and the
     * date label text changes.
     */
    private boolean isRecord;//true 按实际结束时间

    @Override
    protected int getLayout() {
        return R.layout.a_activity_check_filter;
    }

    @Override
    protected void initEventAndData() {
        setTitle("筛选条件");
        initGoback();
        init();
        initView();
    }

    private void initView() {
        statusAdapter = new NewsTypeAdapter();
        statusAdapter.setTypeBeans(statusList);
        // Each filter group is laid out as a three-column grid of options.
        recyclerViewStatus.setLayoutManager(new GridLayoutManager(this,3));
        recyclerViewStatus.setAdapter(statusAdapter);
        statusAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener( ) {
            @Override
            public void onFilter(int position, NewsSearchTypeBean bean) {
                // The checked state is flipped on the bean inside the shared list. onReset clears
                // this state and the confirm button sends it back. The full refresh then redraws
                // the whole grid.
                statusList.get(position).setChecked(!statusList.get(position).isChecked());
                statusAdapter.notifyDataSetChanged();
            }
        });

        typeAdapter = new NewsTypeAdapter();
        typeAdapter.setTypeBeans(typeList);
        recyclerViewType.setLayoutManager(new GridLayoutManager(this,3));
        recyclerViewType.setAdapter(typeAdapter);
        typeAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener( ) {
            @Override
            public void onFilter(int position, NewsSearchTypeBean bean) {
                typeList.get(position).setChecked(!typeList.get(position).isChecked());
                typeAdapter.notifyDataSetChanged();
            }
        });

        LevelAdapter = new NewsTypeAdapter();
        LevelAdapter.setTypeBeans(levelList);
        recyclerViewLevel.setLayoutManager(new GridLayoutManager(this,3));
        recyclerViewLevel.setAdapter(LevelAdapter);
        LevelAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener( ) {
            @Override
            public void onFilter(int position, NewsSearchTypeBean bean) {
                levelList.get(position).setChecked(!levelList.get(position).isChecked());
                LevelAdapter.notifyDataSetChanged();
            }
        });

        sortAdapter = new NewsTypeAdapter();
        sortAdapter.setTypeBeans(sortList);
        recyclerViewSort.setLayoutManager(new GridLayoutManager(this,3));
        recyclerViewSort.setAdapter(sortAdapter);
        sortAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener( ) {
            @Override
            public void onFilter(int position, NewsSearchTypeBean bean) {
                sortList.get(position).setChecked(!sortList.get(position).isChecked());
                sortAdapter.notifyDataSetChanged();
            }
        });


        eventDecorator = new EventDecorator();
        // Calendar taps go to onDateSelected through this listener.
        mcvCalender.setOnDateChangedListener(this);
        mcvCalender.addDecorator(eventDecorator);
    }

    private void init() {
        // These calls replace the empty lists that the fields were created with by the lists the
        // caller passed.
        statusList = getIntent().getParcelableArrayListExtra("status");
        typeList = getIntent().getParcelableArrayListExtra("type");
        levelList = getIntent().getParcelableArrayListExtra("level");
        sortList = getIntent().getParcelableArrayListExtra("sort");
        curStartDate = getIntent().getStringExtra("curStartDate");
        curEndDate = getIntent().getStringExtra("curEndDate");
        isRecord = getIntent().getBooleanExtra("isRecord",false);

        if (!isRecord){
            tv_date_text.setText("按计划开始时间");
            llStatus.setVisibility(View.VISIBLE);
        }else {
            tv_date_text.setText("按实际结束时间");
            llStatus.setVisibility(View.GONE);
        }

        // The start field is highlighted at first, which matches flag starting at "1".
        tvStart.setSelected(true);

        // If a start date was passed in, the calendar opens on that month with that day marked.
        // The end date is only shown as text, and the calendar does not move to it.
        if (!TextUtils.isEmpty(curStartDate)) {
            startDate = TimeUtil.toDateBroad(curStartDate);
            tvStart.setText(curStartDate);
            mcvCalender.setCurrentDate(startDate);
            mcvCalender.setSelectedDate(startDate);
        } else {
            mcvCalender.clearSelection();
        }

        if (!TextUtils.isEmpty(curEndDate)) {
            tvEnd.setText(curEndDate);
            endDate = TimeUtil.toDateBroad(curEndDate);
        }
    }


    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_reset, R.id.tv_sure})
    public void onViewClicked(View view) {
        Intent intent = new Intent();

        switch (view.getId()) {

            case R.id.tv_start:
                flag = "1";
                tvStart.setSelected(true);
                tvEnd.setSelected(false);
                // Switching to the start field shows its stored date on the calendar, or clears
                // the marked day if no start date is set yet.
                if (TextUtils.isEmpty(curStartDate)) {
                    mcvCalender.clearSelection();
                } else {
                    startDate = TimeUtil.toDateBroad(curStartDate);
                    tvStart.setText(curStartDate);
                    mcvCalender.setCurrentDate(startDate);
                    mcvCalender.setSelectedDate(startDate);
                }

                break;
            case R.id.tv_end:
                flag = "2";
                tvStart.setSelected(false);
                tvEnd.setSelected(true);
                // This mirrors the start branch, so the calendar always shows the date of
                // whichever field is active.
                if (TextUtils.isEmpty(curEndDate)) {
                    mcvCalender.clearSelection();
                } else {
                    endDate = TimeUtil.toDateBroad(curEndDate);
                    tvEnd.setText(curEndDate);
                    mcvCalender.setCurrentDate(endDate);
                    mcvCalender.setSelectedDate(endDate);
                }
                break;
            case R.id.tv_reset:
                onReset();

                break;
            case R.id.tv_sure:

                // Only the "OK" result returns data. Any other result is a message, which is
                // computed again in the else branch and shown as a toast.
                if (isCanSure().equals("OK")){
                    // These casts hold because the lists came from getParcelableArrayListExtra,
                    // which returns an ArrayList.
                    intent.putParcelableArrayListExtra("status", (ArrayList<? extends Parcelable>) statusList);
                    intent.putParcelableArrayListExtra("level", (ArrayList<? extends Parcelable>) levelList);
                    intent.putParcelableArrayListExtra("type", (ArrayList<? extends Parcelable>) typeList);
                    intent.putParcelableArrayListExtra("sort", (ArrayList<? extends Parcelable>) sortList);

                    intent.putExtra("curStartDate",curStartDate);
                    intent.putExtra("curEndDate",curEndDate);

                    setResult(RESULT_OK,intent);
                    finish();
                }else {
                    ToastUtil.shortShow(isCanSure());
                }
                break;
        }
    }


    /**
     * Clears both dates and every checked option, and puts the prompt texts back in the date
     * fields. The screen stays open, and nothing is returned until the user confirms.
     */
    private void onReset(){
        curStartDate = "";
        curEndDate = "";
        for (NewsSearchTypeBean bean:statusList){
            bean.setChecked(false);
        }
        for (NewsSearchTypeBean bean:levelList){
            bean.setChecked(false);
        }
        for (NewsSearchTypeBean bean:typeList){
            bean.setChecked(false);
        }
        for (NewsSearchTypeBean bean:sortList){
            bean.setChecked(false);
        }
        statusAdapter.notifyDataSetChanged();
        LevelAdapter.notifyDataSetChanged();
        typeAdapter.notifyDataSetChanged();
        sortAdapter.notifyDataSetChanged();

        flag = "1";
        tvStart.setSelected(true);
        tvEnd.setSelected(false);
        tvStart.setText("选择开始日期");
        tvEnd.setText("选择结束日期");
        mcvCalender.clearSelection();
    }


    /**
     * Returns "OK" or a message to show. With both dates empty it returns "OK", meaning no date
     * range. With only one date set it asks for the other. With both set, TimeUtil.isCanSure
     * decides whether the end date comes too early.
     */
    private String isCanSure(){
        if(!TextUtils.isEmpty(curStartDate) && TextUtils.isEmpty(curEndDate)){
            return "请选择结束日期";
        } else if (!TextUtils.isEmpty(curEndDate) && TextUtils.isEmpty(curStartDate)){
            return "请选择开始日期";
        }else if (!TextUtils.isEmpty(curStartDate) && !TextUtils.isEmpty(curEndDate)) {
            if (!TimeUtil.isCanSure(curStartDate,curEndDate)){
                return "结束日期不能小于开始日期";
            }
        }
        return "OK";
    }



    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselect events are ignored, so tapping the marked day again keeps the stored date.
        if (!selected) {
            return;
        }
        if (flag.equals("1")){
            // The text is built from the calendar's current selection rather than from the date
            // parameter.
            curStartDate = getSelectedDatesString();
            startDate = TimeUtil.toDateBroad(curStartDate);
            tvStart.setText(curStartDate);
        }else {
            curEndDate = getSelectedDatesString();
            endDate = TimeUtil.toDateBroad(curEndDate);
            tvEnd.setText(curEndDate);
        }
    }

    /**
     * Formats the calendar's selected day as "yyyy-MM-dd", or returns "No Selection" when no day
     * is selected.
     */
    private String getSelectedDatesString() {
        CalendarDay date = mcvCalender.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getDate());
    }




}
