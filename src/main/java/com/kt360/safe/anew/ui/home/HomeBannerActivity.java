/*
 * Shows a tabbed to-do screen for one home banner entry. initEventAndData reads the HomeBannerBean
 * and searchType extras and titles the screen with the bean's name. initView then builds one list
 * fragment per item of the bean, labels each tab, and picks the starting tab. The bean's
 * moduleLink picks one fragment kind for every tab: "4" gives HomeBannerRiskFragment, "12" gives
 * HomeBannerCheckFragment, and any other value gives HomeBannerRandFragment. The pager adapter
 * repeats the same moduleLink test, so it only reads the list that initView filled.
 */
package com.kt360.safe.anew.ui.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.HomeBannerBean;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

/**
 * 首页待办列表页
 */
public class HomeBannerActivity extends SimpleActivity {
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    private MyCommonNavigatorAdapter commonNavigatorAdapter;
    private HomeBannerBean homeBannerBean;
    private String searchType;
    /**
     * Only the list matching moduleLink receives fragments; the other two stay empty.
     */
    private List<HomeBannerRiskFragment> homeBannerRiskFragments = new ArrayList<>();
    private List<HomeBannerCheckFragment> homeBannerCheckFragments = new ArrayList<>();
    private List<HomeBannerRandFragment> homeBannerRandFragments = new ArrayList<>();
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    /**
     * Index of the tab to open. It stays 0 when no item's search type equals the searchType extra.
     * When several items match, the last one wins because the loop keeps overwriting it.
     */
    private int curPos = 0;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_live;
    }

    @Override
    protected void initEventAndData() {
        homeBannerBean = getIntent().getParcelableExtra("homeBannerBean");
        searchType = getIntent().getStringExtra("searchType");
        // The title is the bean's name followed by the fixed suffix 待办.
        setTitle(homeBannerBean.getName() + "待办");
        initGoback();
        initView();
    }

    private void initView() {
        List<String> mDataList = new ArrayList<>();
        // One pass creates the fragments and their tab labels together, so fragment i and label i
        // always refer to the same item.
        for (int i = 0; i < homeBannerBean.getHomeBannerItemBean().size(); i++) {
            if (homeBannerBean.getModuleLink().equals("4")) {
                HomeBannerRiskFragment fragment = HomeBannerRiskFragment.newInstance(homeBannerBean.getHomeBannerItemBean().get(i)
                        .getSearchType());
                homeBannerRiskFragments.add(fragment);
            } else if (homeBannerBean.getModuleLink().equals("12")) {
                HomeBannerCheckFragment fragment = HomeBannerCheckFragment.newInstance(homeBannerBean.getHomeBannerItemBean().get(i)
                        .getSearchType());
                homeBannerCheckFragments.add(fragment);
            } else {
                HomeBannerRandFragment fragment = HomeBannerRandFragment.newInstance(homeBannerBean.getHomeBannerItemBean().get(i)
                        .getSearchType());
                homeBannerRandFragments.add(fragment);
            }
            // The label is the title with the count in brackets, e.g. title "A" and count 3 give
            // "A(3)".
            mDataList.add(homeBannerBean.getHomeBannerItemBean().get(i).getTitle() + "(" + homeBannerBean.getHomeBannerItemBean().get(i).getCount() + ")");
            if (homeBannerBean.getHomeBannerItemBean().get(i).getSearchType().equals(searchType)) {
                curPos = i;
            }
        }
        // The pager adapter is set first and the indicator bound to it next. setCurrentItem runs
        // last so the pager and the indicator both move to curPos.
        initVp(mDataList);
        initMagicIndicator(mDataList, true);
        vpLogin.setCurrentItem(curPos);
    }

    private void initMagicIndicator(List<String> mDataList, boolean adjustMode) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.65f);
        // Adjust mode is switched on here in every case; the adjustMode parameter only reaches
        // MyCommonNavigatorAdapter.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new MyCommonNavigatorAdapter(mDataList, vpLogin, adjustMode);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that page scrolls and selections in the pager move
        // the indicator too.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    private void initVp(List<String> mDataList) {
        vpLogin.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // This uses the same moduleLink branches as initView, so position indexes the list
                // that initView filled.
                if (homeBannerBean.getModuleLink().equals("4")) {
                    return homeBannerRiskFragments.get(position);
                } else if (homeBannerBean.getModuleLink().equals("12")) {
                    return homeBannerCheckFragments.get(position);
                } else {
                    return homeBannerRandFragments.get(position);
                }
            }

            @Override
            public int getCount() {
                if (homeBannerBean.getModuleLink().equals("4")) {
                    return homeBannerRiskFragments.size();
                } else if (homeBannerBean.getModuleLink().equals("12")) {
                    return homeBannerCheckFragments.size();
                } else {
                    return homeBannerRandFragments.size();
                }
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Tab titles come from the label list built in initView, with the same index as
                // the fragments.
                return mDataList.get(position);
            }

            @Override
            public int getItemPosition(Object object) {
                // Returning POSITION_NONE makes the pager treat every page as changed, so it
                // rebuilds its pages whenever the adapter reports a data change.
                return PagerAdapter.POSITION_NONE;

            }
        });
        // Keeps two pages on each side of the current one alive, so nearby tabs keep their loaded
        // lists.
        vpLogin.setOffscreenPageLimit(2);
    }

}
