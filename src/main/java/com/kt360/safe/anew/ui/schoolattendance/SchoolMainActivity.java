/*
 * Shows school attendance as swipeable pages, one for each checking-in setting of the current
 * account, and each page is a SchoolMainFragment built from that setting's id. initEventAndData
 * sets up the title bar, fills the name and id lists, builds the pager and then the tab indicator.
 * The order matters because the pager and the indicator both read those lists. The right-hand
 * title text opens ClassCountActivity.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity;
import com.kt360.safe.anew.model.bean.AccountCheckingInSetting;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MySchoolCommonNavigatorAdapter;
import com.kt360.safe.anew.ui.classattendance.ClassCountActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class SchoolMainActivity extends SimpleActivity{

    /**
     * Tab titles and setting ids are parallel lists: index i of each comes from the same setting,
     * and page i uses both.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    private MySchoolCommonNavigatorAdapter commonNavigatorAdapter;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_school_main;
    }

    @Override
    protected void initEventAndData() {
        setTitle("学校考勤");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("统计");
        tvRight.setTextColor(getResources().getColor(R.color.green_login));
        init();
        initVp();
        initMagicIndicator();
    }
    private void init() {

        // If the account has no settings, both lists stay empty and the pager shows no pages.
        for (AccountCheckingInSetting signIn : MyApplication.getInstance().getCurrentAccount().getCheckingInSettingList()) {
            mDataList.add(signIn.getCheckingInSettingName());
            ids.add(signIn.getCheckingInSettingId());
        }
    }
    private void initVp() {
        vpLogin.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                return SchoolMainFragment.newInstance(ids.get(i));
            }

            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }

        });
    }
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigatorAdapter = new MySchoolCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that swiping between pages moves the selected tab.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent = new Intent(SchoolMainActivity.this, ClassCountActivity.class);
        // These extras tell ClassCountActivity it was opened from the school screen, with flag 0.
        intent.putExtra("bundle_flag",0);
        intent.putExtra("bundle_from","school");
        startActivity(intent);
    }
}
