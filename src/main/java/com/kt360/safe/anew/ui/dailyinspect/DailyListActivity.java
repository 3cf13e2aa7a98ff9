/*
 * Picks the status from the intent, then builds one DailyListFragment per check cycle, all sharing
 * that status, and serves them through a FragmentPagerAdapter over the fragments list. A
 * CommonNavigator fed with the matching tab titles drives the MagicIndicator. ViewPagerHelper
 * keeps indicator and pager in step while paging. Everything is set up once in initEventAndData.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Today's inspection points, unfinished ("bundle_flag" "uncheck") or finished ("check"), in one
 * tab per check cycle: daily, weekly and monthly.
 */
public class DailyListActivity extends SimpleActivity {

    /**
     * Status codes sent with the list request; DailyListAdapter reads "1" as unfinished.
     */
    public static final String STATUS_UNCHECK = "1";
    public static final String STATUS_CHECK = "2";

    /**
     * CYCLES and CYCLE_TITLES are parallel: index i pairs a cycle code with its tab title. The
     * loop indexes CYCLE_TITLES up to CYCLES.length, so both arrays must keep the same length.
     */
    private static final String[] CYCLES = {"1", "2", "3"};
    private static final String[] CYCLE_TITLES = {"日检", "周检", "月检"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    private List<DailyListFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_activity_daily_list;
    }

    @Override
    protected void initEventAndData() {
        // A missing extra or any value other than "check" falls back to unfinished.
        boolean checked = "check".equals(getIntent().getStringExtra("bundle_flag"));
        setTitle(checked ? "已完成检查" : "未完成检查");
        initGoback();
        String status = checked ? STATUS_CHECK : STATUS_UNCHECK;
        List<String> mDataList = new ArrayList<>();
        for (int i = 0; i < CYCLES.length; i++) {
            fragments.add(DailyListFragment.newInstance(status, CYCLES[i]));
            mDataList.add(CYCLE_TITLES[i]);
        }
        vpLogin.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        // With a limit of 3 and three pages every fragment stays alive, so switching tabs keeps
        // each loaded list instead of reloading it.
        vpLogin.setOffscreenPageLimit(CYCLES.length);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyCommonNavigatorAdapter(mDataList, vpLogin));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }
}
