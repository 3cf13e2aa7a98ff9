/*
 * Builds two NoticeNewFragment tabs from the parallel TYPES and TITLES arrays and keeps them in
 * fragments. The pager adapter serves that list, and the filter code addresses it by index: 0 for
 * the inbox and 1 for the outbox. The drawer holds pending choices, a date in curDate and at most
 * one checked type bean, which tv_sure applies to both tabs. The inbox reloads after a receipt
 * event, and the outbox after a publish returns RESULT_OK.
 */
package com.kt360.safe.anew.ui.notice;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsTypeAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Notices in two tabs, inbox and outbox (NoticeNewFragment each). The side drawer filters both by
 * date and notice type; the title button publishes a new notice.
 */
public class NoticeNewActivity extends SimpleActivity implements NoticeNewFragment.OnEventListener,
        OnDateSelectedListener {

    /**
     * Request code for the publish screen, matched in onActivityResult.
     */
    private static final int REQ_NOTICE_SAVE_CODE = 1601;
    /**
     * Index order matters: onNoticeReceipt reloads index 0 and a publish reloads index 1.
     */
    private static final String[] TYPES = {"inbox", "outbox"};
    private static final String[] TITLES = {"收件箱", "发件箱"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.tv_daily_list)
    TextView tvDailyList;
    @BindView(R.id.fl_filter)
    FrameLayout flFilter;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    @BindView(R.id.mcv_calender)
    MaterialCalendarView mcvCalender;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.tv_text_type)
    TextView tv_text_type;

    /**
     * Kept so filters can be pushed to each tab after setup.
     */
    private List<NoticeNewFragment> fragments = new ArrayList<>();
    private List<NewsSearchTypeBean> typeBeans = new ArrayList<>();
    private NewsTypeAdapter typeAdapter;
    /**
     * Date picked in the drawer, empty when none; it changes on each calendar tap.
     */
    private String curDate = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_notice_new;
    }

    @Override
    protected void initEventAndData() {
        setTitle("通知公告");
        initGoback();
        // Locked closed, the drawer can't be swiped open, but openDrawer from the filter button
        // still opens it.
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvDailyList.setText("发布");
        tvDailyList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result so a successful publish can reload the outbox.
                startActivityForResult(new Intent(NoticeNewActivity.this, NoticeNewSaveActivity.class), REQ_NOTICE_SAVE_CODE);
            }
        });
        flFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerlayout.openDrawer(GravityCompat.END);
            }
        });
        initTabs();
        initFilter();
    }

    private void initTabs() {
        List<String> mDataList = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            NoticeNewFragment fragment = NoticeNewFragment.newInstance(TYPES[i]);
            // Each tab reports events back through OnEventListener.
            fragment.setEventListener(this);
            fragments.add(fragment);
            mDataList.add(TITLES[i]);
        }
        vpLogin.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The pager is served the instances held in fragments, the same ones the filter
                // code updates.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two titles across the full width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mDataList, vpLogin));
        magicIndicator.setNavigator(commonNavigator);
        // Moves the indicator as the pager scrolls.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    private void initFilter() {
        tv_text_type.setText("通知类型");
        // The keys, not the labels, are what tv_sure passes on as the notice type.
        typeBeans.add(new NewsSearchTypeBean("通知", "ntf", false));
        typeBeans.add(new NewsSearchTypeBean("隐患", "rsk", false));
        typeBeans.add(new NewsSearchTypeBean("访客", "vst", false));
        typeAdapter = new NewsTypeAdapter();
        typeAdapter.setTypeBeans(typeBeans);
        // Three columns, so the three types sit in one row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnFilterClickListener(new NewsTypeAdapter.OnFilterClickListener() {
            @Override
            public void onFilter(int pos, NewsSearchTypeBean data) {
                // One type at a time: a tap checks it and clears the others.
                boolean checked = !typeBeans.get(pos).isChecked();
                for (NewsSearchTypeBean bean : typeBeans) {
                    bean.setChecked(false);
                }
                typeBeans.get(pos).setChecked(checked);
                typeAdapter.notifyDataSetChanged();
            }
        });
        mcvCalender.setOnDateChangedListener(this);
    }

    @Override
    public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
        // Deselecting the day clears the date back to empty.
        curDate = selected ? TimeUtil.getDateTimeFromCalendar(date.getCalendar()) : "";
    }

    @OnClick({R.id.tv_reset, R.id.tv_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                // Reset only clears the drawer; the tabs keep their current filter until tv_sure
                // is tapped.
                curDate = "";
                mcvCalender.clearSelection();
                for (NewsSearchTypeBean bean : typeBeans) {
                    bean.setChecked(false);
                }
                typeAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_sure:
                String notifyType = "";
                // Takes the checked key, or empty when none; the tap handler keeps at most one
                // checked.
                for (NewsSearchTypeBean bean : typeBeans) {
                    if (bean.isChecked()) {
                        notifyType = bean.getKey();
                    }
                }
                // Both tabs get the same date and type.
                for (NoticeNewFragment fragment : fragments) {
                    fragment.setFilter(curDate, notifyType);
                }
                drawerlayout.closeDrawer(GravityCompat.END);
                break;
            case R.id.iv_close:
                drawerlayout.closeDrawer(GravityCompat.END);
                break;
        }
    }

    /**
     * Reads the drawer's date and type as they stand, which may include picks not yet applied with
     * tv_sure.
     */
    @Override
    public void onNoticeReceipt() {
        // A receipt changes the inbox's read marks; reload it.
        fragments.get(0).setFilter(curDate, currentNotifyType());
    }

    /**
     * Returns the first checked key, or empty; with at most one checked, it matches what tv_sure
     * would apply.
     */
    private String currentNotifyType() {
        for (NewsSearchTypeBean bean : typeBeans) {
            if (bean.isChecked()) {
                return bean.getKey();
            }
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed publish from the save screen reloads the outbox.
        if (resultCode == RESULT_OK && requestCode == REQ_NOTICE_SAVE_CODE) {
            fragments.get(1).setFilter(curDate, currentNotifyType());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Back closes an open filter drawer before it leaves the screen.
        if (drawerlayout.isDrawerOpen(GravityCompat.END)) {
            drawerlayout.closeDrawer(GravityCompat.END);
        } else {
            super.onBackPressedSupport();
        }
    }
}
