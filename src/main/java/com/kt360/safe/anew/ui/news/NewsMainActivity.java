/*
 * Hosts the news categories as swipeable tabs. The current account's category list becomes
 * parallel name and key lists: the keys feed one NewsListFragment per pager page, and the names
 * feed the tab indicator bound to the same pager. The title depends on the account's user type,
 * and the search icon opens NewsSearchActivity with the index of the tab last selected. init must
 * run before initVp and initMagicIndicator, because both read the lists it fills.
 */
package com.kt360.safe.anew.ui.news;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.AccountledgerSafetyEduTypeArr;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MySchoolCommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class NewsMainActivity extends SimpleActivity {
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    private MySchoolCommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab titles; the title at index i belongs to the key at ids index i.
     */
    private List<String> mDataList = new ArrayList<>();
    /**
     * Category keys passed to each NewsListFragment, kept in the same order as mDataList.
     */
    private List<String> ids = new ArrayList<>();
    /**
     * Last page the user selected, starting at the first tab; it is sent to search as "index".
     */
    private int typeIndex = 0;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_news;
    }

    @Override
    protected void initEventAndData() {
        // User type "3" gets a different title; NewsListFragment also hides its publish button for
        // that type.
        if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
            setTitle("安全工作动态");
        } else {
            setTitle("校园动态");
        }
        initGoback();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_serach);
        init();
        initVp();
        initMagicIndicator();
    }

    private void init() {
        // Each category adds its name and its key at the same position, which keeps the two lists
        // aligned; no categories means an empty pager.
        for (AccountledgerSafetyEduTypeArr item : MyApplication.getInstance().getCurrentAccount().getLedgerSafetyEduTypeArr()) {
            mDataList.add(item.getName());
            ids.add(item.getKey());
        }
    }

    private void initVp() {
        // FragmentStatePagerAdapter builds a new fragment per position from ids and may discard
        // off-screen ones, keeping only their saved state.
        vpLogin.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return NewsListFragment.newInstance(ids.get(position));
            }

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager recreate every page whenever the adapter reports a
                // data change.
                return PagerAdapter.POSITION_NONE;
            }
        });
        vpLogin.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Records the selection so the search button can pass it on.
                typeIndex = arg0;
            }
        });

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator adapter gets the same title list and the pager, and ViewPagerHelper keeps
        // the indicator and the pager scrolling in step.
        commonNavigatorAdapter = new MySchoolCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    @OnClick(R.id.iv_right)
    public void onViewClicked() {
        Intent intent = new Intent(NewsMainActivity.this, NewsSearchActivity.class);
        intent.putExtra("index", typeIndex);
        startActivity(intent);
    }
}
