/*
 * Shows inspection statistics as two swipeable tabs, each an InspectionStaticsInfoFragment built
 * from the same intent extras but with a different finish type. initEventAndData reads the extras
 * first. initVp then creates both fragments and the pager adapter, and initMagicIndicator ties the
 * tab strip to that pager. Tapping the right-hand label opens a filter popup, and the choice is
 * pushed into both fragments, which reload. The contract callbacks here have empty bodies: the
 * fragments send their own requests and handle the results.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsInfoContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyCommonNavigatorAdapter;
import com.kt360.safe.anew.ui.widget.PopStaticsWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class InspectionStaticsInfoActivity extends BaseActivity<InspectionStaticsInfoPresenter> implements InspectionStaticsInfoContract.View {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;

    /**
     * Passed to the fragments as their type argument; a fragment shows the point list for "point"
     * and the person list for anything else.
     */
    private String from = "";
    private String dateType = "";
    private String queryDate = "";
    private String searchRange = "";
    /**
     * Kept so the filter popup can reach both pages; instantiateItem reassigns them whenever the
     * pager hands back different instances.
     */
    private InspectionStaticsInfoFragment inspectionStaticsInfoFragment, inspectionStaticsInfoFragmentFinish;

    /**
     * Titles follow the order of the fragments list: index 0 titles the "unfinish" page and index
     * 1 the "finish" page.
     */
    private static final String[] CHANNELS = new String[]{"未完成", "已完成"};
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private List<Fragment> fragments = new ArrayList<>();
    private PopStaticsWindow popStaticsWindow;
    private MyCommonNavigatorAdapter commonNavigatorAdapter;

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_live;
    }

    @Override
    protected void initEventAndData() {
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();

        tvRight.setVisibility(View.VISIBLE);
        // Starts on the label for popup choice 0, which matches the fragments' default search type
        // "all".
        tvRight.setText("全部");
        tvRight.setTextColor(getResources().getColor(R.color.green_login));

        // Each value is null when its extra is absent, and is forwarded unchanged to both
        // fragments.
        from = getIntent().getStringExtra("bundle_from");
        dateType = getIntent().getStringExtra(InspectionStaticsInfoFragment.DATETYPE);
        queryDate = getIntent().getStringExtra(InspectionStaticsInfoFragment.QUERYDATE);
        searchRange = getIntent().getStringExtra(InspectionStaticsInfoFragment.SEARCHRANGE);

        initVp();
        initMagicIndicator();
    }

    private void initVp() {
        // Both pages get identical arguments apart from the finish type: "unfinish" for position 0
        // and "finish" for position 1.
        inspectionStaticsInfoFragment = InspectionStaticsInfoFragment.newInstance(from, dateType, queryDate, "unfinish", searchRange);
        inspectionStaticsInfoFragmentFinish = InspectionStaticsInfoFragment.newInstance(from, dateType, queryDate, "finish", searchRange);

        fragments.add(inspectionStaticsInfoFragment);
        fragments.add(inspectionStaticsInfoFragmentFinish);

        vpLogin.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The base adapter may return a fragment the FragmentManager already holds for
                // this position, for example after the activity is recreated, without calling
                // getItem. The fields and list are updated to that instance so setSearchType
                // reaches the fragment actually on screen, not an unattached one.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (position == 0) {
                    inspectionStaticsInfoFragment = (InspectionStaticsInfoFragment) fragment;
                } else if (position == 1) {
                    inspectionStaticsInfoFragmentFinish = (InspectionStaticsInfoFragment) fragment;
                }
                fragments.set(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // Only reached when the manager holds no fragment for the position; returns the
                // instance built in initVp.
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mDataList.get(position);
            }
        });
    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the two tabs across the indicator's width.
        commonNavigator.setScrollPivotX(0.65f);
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new MyCommonNavigatorAdapter(mDataList, vpLogin);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, vpLogin);
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        popStaticsWindow = new PopStaticsWindow(this);
        popStaticsWindow.showPopupWindow(tvRight);
        popStaticsWindow.setOnEventListener(new PopStaticsWindow.OnEventListener() {
            @Override
            public void onChoose(int choose) {
                // Choices 0 to 3 set search type all, day, week or month on both fragments
                // together, so both tabs always filter alike, and each reloads from page 1 through
                // setSearchType. Any other value only dismisses the popup.
                if (choose == 0) {
                    inspectionStaticsInfoFragment.setSearchType("all");
                    inspectionStaticsInfoFragmentFinish.setSearchType("all");
                    tvRight.setText("全部");
                } else if (choose == 1) {
                    inspectionStaticsInfoFragment.setSearchType("day");
                    inspectionStaticsInfoFragmentFinish.setSearchType("day");
                    tvRight.setText("日检");
                } else if (choose == 2) {
                    inspectionStaticsInfoFragment.setSearchType("week");
                    inspectionStaticsInfoFragmentFinish.setSearchType("week");
                    tvRight.setText("周检");
                } else if (choose == 3) {
                    inspectionStaticsInfoFragment.setSearchType("month");
                    inspectionStaticsInfoFragmentFinish.setSearchType("month");
                    tvRight.setText("月检");
                }
                popStaticsWindow.dismiss();
            }
        });
    }

    /**
     * These callbacks are never needed here because the activity sends no list or message requests
     * itself.
     */
    @Override
    public void patrolStatisticPointListSuccess(StaticsPointList staticsPointList) {
    }

    @Override
    public void patrolStatisticPersonListSuccess(StaticsPersonList staticsPersonList) {

    }

    @Override
    public void showError(ApiException e) {

    }

    @Override
    public void sendRMDMessageNewSuccess(String message, int position) {

    }
}
