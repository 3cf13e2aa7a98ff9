/*
 * Lets the user choose a lesson mode and a weather mode for a date and submit them. The Intent
 * supplies both mode lists, the date and the ids now in effect; two rolling views show the lists
 * with those ids preselected, and a calendar picks the date. Picking another date asks the
 * presenter for that date's modes, and the callback moves the rolling views to match. Tapping the
 * right title button turns the selected indices into ids and calls updateModel; on success the
 * screen sets RESULT_OK only when the date is the opening date and a mode changed, then finishes.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadModeListBean;
import com.kt360.safe.anew.model.bean.BroadTaskModel;
import com.kt360.safe.anew.model.bean.Mode;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadModePresenter;
import com.kt360.safe.anew.presenter.contract.BroadModeContract;
import com.kt360.safe.anew.ui.widget.HorizontalCircleRollingView;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.util.ArrayList;
import java.util.Date;

public class BroadModeActivity extends BaseActivity<BroadModePresenter> implements BroadModeContract.View, OnDateSelectedListener {

    @BindView(R.id.mcv_calender)
    MaterialCalendarView mcvCalender;
    @BindView(R.id.hs_lessonmode)
    HorizontalCircleRollingView hRollingViewModeLesson;
    @BindView(R.id.hs_weathermode)
    HorizontalCircleRollingView hRollingViewModeWeather;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_date_week)
    TextView tvDateWeek;

    /**
     * Indices read from the rolling views on submit: selectedIndexone comes from the weather view
     * and selectedIndextwo from the lesson view.
     */
    private int selectedIndexone;
    private int selectedIndextwo;
    /**
     * Ids in effect for curDate: first from the Intent, then replaced by queryCurrentModelSuccess
     * after each date change.
     */
    private String prelessonmodelid;
    private String preweathermodelid;
    /**
     * Ids chosen by the user, filled only by getSelectedModeid just before submitting.
     */
    private String lessonmodelid;
    private ArrayList<Mode> lessonModes = new ArrayList<>();
    private String weathermodelid;
    private ArrayList<Mode> weatherModes = new ArrayList<>();
    /**
     * curDate follows the calendar, while precurDate keeps the opening date so updateModelSuccess
     * can tell whether the date was changed.
     */
    private String curDate = "";
    private String precurDate = "";
    private Date date;

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryCurrentModelSuccess(BroadTaskModel broadTaskModel) {
        prelessonmodelid = broadTaskModel.getLessonCode();
        preweathermodelid = broadTaskModel.getWeatherCode();
        // findIndex gives -1 when the server's id is null or not in the list.
        hRollingViewModeLesson.setSelected(findIndex(lessonModes, prelessonmodelid));
        hRollingViewModeWeather.setSelected(findIndex(weatherModes, preweathermodelid));
    }

    @Override
    public void queryWeatherModelListSuccess(BroadModeListBean data) {

    }

    @Override
    public void updateModelSuccess(String s) {
        ToastUtil.shortShow(s);
        // Example: opened on date D with lesson "a" and weather "b"; submitting on D with lesson
        // "c" sets RESULT_OK. After switching to another date, no result is set, even if the modes
        // differ.
        if (curDate.equals(precurDate) && (!TextUtils.equals(prelessonmodelid, lessonmodelid) || !TextUtils.equals(preweathermodelid, weathermodelid))) {
            setResult(RESULT_OK);
        }
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("模式选择");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        initModeData();
    }

    @SuppressLint("SetTextI18n")
    private void initModeData() {
        Intent intent = getIntent();
        // Both lists must be passed as extras; without them the fields become null and later
        // size() and get() calls fail.
        lessonModes = (ArrayList<Mode>) intent.getSerializableExtra("lessonModes");
        weatherModes = (ArrayList<Mode>) intent.getSerializableExtra("weatherModes");
        curDate = getIntent().getStringExtra("curDate");
        prelessonmodelid = intent.getStringExtra("lessonmodeid");
        preweathermodelid = intent.getStringExtra("weathermodelid");
        precurDate = getIntent().getStringExtra("curDate");
        // Header text is the date parsed from curDate followed by its weekday.
        tvDateWeek.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(curDate)) + TimeUtil.getSimpleWeekTime(this, curDate));
        hRollingViewModeWeather.setList(weatherModes);
        dealLessonMode();
        hRollingViewModeLesson.setList(lessonModes);
        // Starting positions are the Intent's current ids, or -1 when an id is missing or unknown.
        hRollingViewModeWeather.setFirstIndex(findIndex(weatherModes, preweathermodelid));
        hRollingViewModeLesson.setFirstIndex(findIndex(lessonModes, prelessonmodelid));
        date = TimeUtil.toDateBroad(curDate);
        mcvCalender.setCurrentDate(date);
        mcvCalender.setSelectedDate(date);
        // The listener is attached after the date is set in code, so that setup cannot trigger
        // onDateSelected.
        mcvCalender.setOnDateChangedListener(this);
    }

    private void dealLessonMode() {
        for (int i = 0; i < lessonModes.size(); i++) {
            String modeid = lessonModes.get(i).getModeid();
            String modename = lessonModes.get(i).getModename();
            if (!"10".equals(modeid)) {
                lessonModes.get(i).setModename(modename);
            }
        }
    }

    /**
     * Scans the whole list and keeps the last match, so duplicate ids resolve to the later one;
     * for example, ids "1","2","2" with id "2" give 2.
     */
    private int findIndex(ArrayList<Mode> list, String id) {
        int index = -1;
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            if (id.equals(list.get(i).getModeid())) {
                index = i;
            }
        }
        return index;
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        // Must run first because updateModel reads the id fields it fills.
        getSelectedModeid();
        mPresenter.updateModel(lessonmodelid, curDate, weathermodelid);
    }

    private void getSelectedModeid() {
        selectedIndexone = hRollingViewModeWeather.getSelectedIndex();
        selectedIndextwo = hRollingViewModeLesson.getSelectedIndex();
        // Each selected index must be a valid position in its list; otherwise get throws.
        weathermodelid = weatherModes.get(selectedIndexone).getModeid();
        lessonmodelid = lessonModes.get(selectedIndextwo).getModeid();

    }

    /**
     * Formats the calendar's selected day with TimeUtil, or returns "No Selection" when no day is
     * selected.
     */
    private String getSelectedDatesString2() {
        @SuppressWarnings("ConstantConditions") CalendarDay date = mcvCalender.getSelectedDate();
        if (date == null) {
            return "No Selection";
        }
        return TimeUtil.getDateTimeFromdate(date.getDate());
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // curDate is read back from the calendar's selection, not from the date argument.
        curDate = getSelectedDatesString2();
        //当选择改变日期时，重新获取模式数据
        mPresenter.queryCurrentModel(curDate);
        // The header is refreshed to the newly picked date and weekday.
        tvDateWeek.setText(TimeUtil.getDateFromMillisecond(TimeUtil.timeStrToSecond3(curDate)) + TimeUtil.getSimpleWeekTime(this, curDate));
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_broad_mode;
    }
}
