/*
 * Lets the user edit news search filters handed in through the launching Intent and returns them
 * as an activity result. init copies the intent's two tag lists, date strings and the chosen
 * school and area into fields. initView then binds those lists to two three-column grids whose
 * clicks flip each entry's checked flag in place. A single calendar serves both dates, and the
 * flag field decides whether a picked day fills the start or the end string. The confirm button
 * checks the date pair and, when it passes, sends every field back under the same extra keys that
 * init read; school and area are picked in separate activities and arrive through
 * onActivityResult.
 */
package com.kt360.safe.anew.ui.news;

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

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsTypeAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NewsFilterActivity extends SimpleActivity implements OnDateSelectedListener {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;
    @BindView(R.id.mcv_calender)
    MaterialCalendarView mcvCalender;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private NewsTypeAdapter subAdapter;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Request codes that let onActivityResult tell a school pick from an area pick; the two values
     * only need to differ from each other.
     */
    private static final int REQ_NEWS_SCHOOL = 1112;
    private static final int REQ_NEWS_AREA = 1113;

    private List<NewsSearchTypeBean> safetyEduLevelArr = new ArrayList<>();//安全教育等级
    private List<NewsSearchTypeBean> eduSubjectTypeArr = new ArrayList<>(); //安全教育针对类型

    /**
     * Dates as yyyy-MM-dd strings, empty when unset; these strings, not startDate or endDate, are
     * what isCanSure checks and what the result carries.
     */
    private String curStartDate = "";
    private String curEndDate = "";
    /**
     * "1" routes calendar picks to the start date; onDateSelected treats any other value, here
     * "2", as the end date.
     */
    private String flag = "1";//选择开始日期或者结束日期

    private EventDecorator eventDecorator;
    private Date startDate;//开始时间
    private Date endDate;//结束时间

    @BindView(R.id.ll_point)
    LinearLayout llPoint;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.ll_area)
    LinearLayout llArea;

    @BindView(R.id.recycler_view_level)
    RecyclerView recyclerViewLevel;
    private NewsTypeAdapter LevelAdapter;

    private String areaName = "";
    private String areaId = "";
    public String selectedOrgCode="";
    private String schoolName="";

    @Override
    protected void initEventAndData() {
        setTitle("筛选条件");
        initGoback();
        // init must run before initView, because init replaces the two list fields with the
        // intent's lists and initView hands whatever lists the fields hold to the adapters;
        // reversing them would leave the grids on the empty lists created with the activity.
        init();
        initView();
    }

    private void initView() {
        if (TextUtils.isEmpty(schoolName)){
            tvPoint.setText("请选择");
        }else {
            tvPoint.setText(schoolName);
        }
        if (TextUtils.isEmpty(areaName)){
            tvArea.setText("请选择");
        }else {
            tvArea.setText(areaName);
        }
        // The account's area type decides which pickers show: "0" or "1" shows both the area and
        // school rows, "2" only the school row, and any other value hides both, leaving only tags
        // and dates to filter by.
        if (MyApplication.getInstance().getCurrentAccount().getAreaType().equals("0")||MyApplication.getInstance().getCurrentAccount().getAreaType().equals("1")){
            llArea.setVisibility(View.VISIBLE);
            llPoint.setVisibility(View.VISIBLE);
        }else if (MyApplication.getInstance().getCurrentAccount().getAreaType().equals("2")){
            llArea.setVisibility(View.GONE);
            llPoint.setVisibility(View.VISIBLE);
        }else {
            llArea.setVisibility(View.GONE);
            llPoint.setVisibility(View.GONE);
        }
        //类型
        subAdapter = new NewsTypeAdapter();
        subAdapter.setTypeBeans(eduSubjectTypeArr);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(subAdapter);
        subAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener() {
            @Override
            public void onFilter(int pos, NewsSearchTypeBean data) {
                // Toggles the bean inside the shared list itself, so the same objects sent back on
                // confirm carry the new state; notifyDataSetChanged redraws the whole grid.
                eduSubjectTypeArr.get(pos).setChecked(!(eduSubjectTypeArr.get(pos).isChecked()));
                subAdapter.notifyDataSetChanged();
            }
        });

        LevelAdapter = new NewsTypeAdapter();
        LevelAdapter.setTypeBeans(safetyEduLevelArr);
        recyclerViewLevel.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewLevel.setAdapter(LevelAdapter);
        LevelAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener() {
            @Override
            public void onFilter(int pos, NewsSearchTypeBean data) {
                safetyEduLevelArr.get(pos).setChecked(!(safetyEduLevelArr.get(pos).isChecked()));
                LevelAdapter.notifyDataSetChanged();
            }
        });

        //日期
        eventDecorator = new EventDecorator();
        mcvCalender.setOnDateChangedListener(this);
        mcvCalender.addDecorator(eventDecorator);
    }

    private void init() {
        // Edits made here reach the caller only through the result sent on confirm; leaving any
        // other way returns no filter data.
        safetyEduLevelArr = getIntent().getParcelableArrayListExtra("level");
        eduSubjectTypeArr = getIntent().getParcelableArrayListExtra("subject");
        curStartDate = getIntent().getStringExtra("curStartDate");
        curEndDate = getIntent().getStringExtra("curEndDate");
        schoolName = getIntent().getStringExtra("schoolName");
        selectedOrgCode = getIntent().getStringExtra("selectedOrgCode");
        areaName = getIntent().getStringExtra("areaName");
        areaId = getIntent().getStringExtra("areaId");

        // The start tab is active at launch to match flag's initial "1"; the calendar opens on the
        // start date when there is one, while an existing end date only fills its label.
        tvStart.setSelected(true);
        if (TextUtils.isEmpty(curStartDate)) {
            mcvCalender.clearSelection();
        } else {
            startDate = TimeUtil.toDateBroad(curStartDate);
            tvStart.setText(curStartDate);
            mcvCalender.setCurrentDate(startDate);
            mcvCalender.setSelectedDate(startDate);
        }
        if (!TextUtils.isEmpty(curEndDate)) {
            tvEnd.setText(curEndDate);
            endDate = TimeUtil.toDateBroad(curEndDate);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_news_filter;
    }

    @OnClick({R.id.tv_start, R.id.tv_end, R.id.tv_reset, R.id.tv_sure,R.id.ll_point,R.id.ll_area})
    public void onViewClicked(View view) {
        // One Intent serves both as the picker launcher and, for tv_sure, as the result payload.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_area:
                intent.setClass(NewsFilterActivity.this,NewsAreaActivity.class);
                intent.putExtra("bundle_id",areaId);
                startActivityForResult(intent,REQ_NEWS_AREA);
                break;
            case R.id.ll_point:
                intent.setClass(NewsFilterActivity.this,NewsSchoolActivity.class);
                // Passes the current school code and name as extras; the pick comes back in
                // onActivityResult under REQ_NEWS_SCHOOL.
                intent.putExtra("bundle_id",selectedOrgCode);
                intent.putExtra("bundle_extra",schoolName);
                startActivityForResult(intent,REQ_NEWS_SCHOOL);
                break;
            case R.id.tv_start:
                // Switching to the start tab re-reads curStartDate and moves the calendar to it;
                // with no start date the selection is cleared so the day highlighted for the end
                // tab is not shown as the start.
                flag = "1";
                tvStart.setSelected(true);
                tvEnd.setSelected(false);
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
                // Mirror of the start tab: later picks go to the end date and the calendar shows
                // the stored end date or nothing.
                flag = "2";
                tvStart.setSelected(false);
                tvEnd.setSelected(true);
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
                // isCanSure returns "OK" or a message to show; on failure it is evaluated again
                // for the toast, giving the same message because no state changes in between.
                if (isCanSure().equals("OK")) {
                    // The casts hold because init filled these fields from
                    // getParcelableArrayListExtra, which returns an ArrayList.
                    intent.putParcelableArrayListExtra("subject", (ArrayList<? extends Parcelable>) eduSubjectTypeArr);
                    intent.putParcelableArrayListExtra("level", (ArrayList<? extends Parcelable>) safetyEduLevelArr);
                    // These keys match the ones init reads, so the same extras can be passed back
                    // in when this screen is opened again.
                    intent.putExtra("curStartDate", curStartDate);
                    intent.putExtra("curEndDate", curEndDate);
                    intent.putExtra("schoolName",schoolName);
                    intent.putExtra("selectedOrgCode",selectedOrgCode);
                    intent.putExtra("areaName",areaName);
                    intent.putExtra("areaId",areaId);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    ToastUtil.shortShow(isCanSure());
                }
                break;
        }
    }

    /**
     * 清除所有选择
     */
    private void onReset() {
        curStartDate = "";
        curEndDate = "";
        areaName = "";
        areaId = "";
        selectedOrgCode="";
        schoolName="";
        // Only the checked flags are cleared; the tag lists keep all their entries.
        for (NewsSearchTypeBean searchTypeBean : eduSubjectTypeArr) {
            searchTypeBean.setChecked(false);
        }
        for (NewsSearchTypeBean searchTypeBean : safetyEduLevelArr) {
            searchTypeBean.setChecked(false);
        }
        subAdapter.notifyDataSetChanged();
        LevelAdapter.notifyDataSetChanged();

        // Returns to the start tab as at launch; startDate and endDate keep their old Date values,
        // but validation and the result read only the string fields.
        flag = "1";
        tvStart.setSelected(true);
        tvEnd.setSelected(false);
        tvStart.setText("选择开始日期");
        tvEnd.setText("选择结束日期");
        tvPoint.setText("请选择");
        tvArea.setText("请选择");
        mcvCalender.clearSelection();
    }

    /**
     * 必填项是否填完
     */
    private String isCanSure() {
        // Both dates empty gives "OK" with no date filter; exactly one set asks for the other;
        // both set lets TimeUtil.isCanSure decide, and a rejection yields the end-before-start
        // message.
        if (!TextUtils.isEmpty(curStartDate) && TextUtils.isEmpty(curEndDate)) {
            return "请选择结束日期";
        }
        if (!TextUtils.isEmpty(curEndDate) && TextUtils.isEmpty(curStartDate)) {
            return "请选择开始日期";
        }
        if (!TextUtils.isEmpty(curStartDate) && !TextUtils.isEmpty(curEndDate)) {
            if (!TimeUtil.isCanSure(curStartDate, curEndDate)) {
                return "结束日期不能小于开始日期";
            }
        }
        return "OK";
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselection events are ignored, so un-selecting a day leaves the stored date unchanged.
        if (!selected) {
            return;
        }
        if (flag.equals("1")) {
            // Formats the calendar's current selection rather than the date argument of the
            // callback.
            curStartDate = getSelectedDatesString();
            startDate = TimeUtil.toDateBroad(curStartDate);
            tvStart.setText(curStartDate);
        } else {
            curEndDate = getSelectedDatesString();
            endDate = TimeUtil.toDateBroad(curEndDate);
            tvEnd.setText(curEndDate);
        }
    }

    private String getSelectedDatesString() {
        // Gives a four-digit year, two-digit month and two-digit day joined by hyphens, the same
        // shape the date strings take elsewhere in this class.
        CalendarDay date = mcvCalender.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        SimpleDateFormat FORMATTER = new SimpleDateFormat("yyyy-MM-dd");
        return FORMATTER.format(date.getDate());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with any result other than RESULT_OK leaves the current school or area
        // untouched.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_NEWS_SCHOOL){
                // The school picker answers with curName and curCode, while the area picker below
                // uses bundle_extra for the name and bundle_id for the id.
                tvPoint.setText(data.getStringExtra("curName"));
                selectedOrgCode = data.getStringExtra("curCode");
                schoolName = data.getStringExtra("curName");
            }else if (requestCode == REQ_NEWS_AREA){
                tvArea.setText(data.getStringExtra("bundle_extra"));
                areaId = data.getStringExtra("bundle_id");
                areaName = data.getStringExtra("bundle_extra");
            }
        }
    }
}
