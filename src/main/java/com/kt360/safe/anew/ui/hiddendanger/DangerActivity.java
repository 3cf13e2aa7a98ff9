/*
 * Builds one DangerFragment per search type, shows them in a ViewPager behind a MagicIndicator tab
 * bar, and keeps the tab titles in step with per-tab counts from the presenter. The fragments
 * reach onRefresh through DangerListenerClass, which holds this activity from setup until
 * onDestroy, so each list refresh also reloads the counts. Picking an org in the area or school
 * screen pushes the new orgCode to every fragment and reloads the counts. The date and range
 * filters come from the intent and never change.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.RiskCountBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DangerPresenter;
import com.kt360.safe.anew.presenter.contract.DangerContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.MyDangerCommonNavigatorAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * Hidden-danger lists in four tabs (identifying, to verify, completed, mine), each a DangerFragment
 * with the filters from the intent. The tab titles carry the counts, which are reloaded whenever a
 * list refreshes. The title button picks the area or school the lists are narrowed to.
 */
public class DangerActivity extends BaseActivity<DangerPresenter> implements DangerContract.View, DangerListener {

    /**
     * Request code that onActivityResult checks to recognise the org picker's result.
     */
    private static final int REQ_DANGER_ORG_CODE = 1301;

    /**
     * SEARCH_TYPES, TITLES and the counts array in queryRisksinfoListCountSuccess are parallel:
     * index i is the same tab in all three, so they must be reordered together.
     */
    private static final String[] SEARCH_TYPES = {"identifying", "handVerify", "complete", "my"};
    private static final String[] TITLES = {"识别中", "待核实", "已完成", "我的"};

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_login)
    ViewPager vpLogin;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private List<DangerFragment> fragments = new ArrayList<>();
    /**
     * Tab labels read by the navigator adapter. Entries are replaced in place, so the size always
     * equals TITLES.length.
     */
    private List<String> mDataList = new ArrayList<>();
    private CommonNavigator commonNavigator;

    /**
     * Empty until the org picker returns, so the first count request has no org filter and the
     * fragments are created without one.
     */
    private String orgCode = "";
    private String queryDate = "";
    private String dateType = "";
    private String searchRange = "";
    private String fromPosition = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_danger;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("安全隐患");
        initGoback();
        queryDate = nonNull(getIntent().getStringExtra("queryDate"));
        dateType = nonNull(getIntent().getStringExtra("dateType"));
        searchRange = nonNull(getIntent().getStringExtra("searchRange"));
        fromPosition = nonNull(getIntent().getStringExtra("fromPosition"));
        // Initial tab; an out-of-range value is ignored below and the first tab stays selected.
        int position = getIntent().getIntExtra("position", 0);
        // Registered before the fragments are built: their first refresh calls it.
        DangerListenerClass.getInstance().setDangerListener(this);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全部");
        for (int i = 0; i < SEARCH_TYPES.length; i++) {
            fragments.add(DangerFragment.newInstance(SEARCH_TYPES[i], queryDate, dateType, searchRange, fromPosition));
            mDataList.add(TITLES[i]);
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
        // A limit of four keeps every other tab's fragment alive, so switching tabs does not
        // rebuild them.
        vpLogin.setOffscreenPageLimit(SEARCH_TYPES.length);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new MyDangerCommonNavigatorAdapter(mDataList, vpLogin));
        magicIndicator.setNavigator(commonNavigator);
        // Ties the indicator to page scrolls and selections so the highlighted tab follows swipes.
        ViewPagerHelper.bind(magicIndicator, vpLogin);
        if (position >= 0 && position < fragments.size()) {
            vpLogin.setCurrentItem(position);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void onRefresh() {
        // The counts use the same filters as the lists, so the numbers in the titles match what
        // the tabs show.
        mPresenter.queryRisksinfoListCount(orgCode, queryDate, dateType, searchRange, fromPosition);
    }

    @Override
    public void queryRisksinfoListCountSuccess(RiskCountBean data) {
        if (data == null) {
            return;
        }
        // Labels are rebuilt from TITLES every time, so counts never pile up: identifying 3, then
        // 5, gives the first label (3) and then (5), never both.
        int[] counts = {data.getIdentifying(), data.getHandVerify(), data.getComplete(), data.getMy()};
        for (int i = 0; i < TITLES.length; i++) {
            mDataList.set(i, TITLES[i] + "(" + counts[i] + ")");
        }
        // Without this call the navigator keeps drawing the old labels.
        commonNavigator.notifyDataSetChanged();
    }

    @Override
    public void showError(ApiException e) {
        // A failed count request leaves the previous titles in place.
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    /**
     * Area type "0" accounts choose an area first, the others pick a school of their own org.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        // The account's own org code is passed to whichever picker opens.
        String accountOrgCode = MyApplication.getInstance().getCurrentAccount().getOrgCode();
        if ("0".equals(MyApplication.getInstance().getCurrentAccount().getAreaType())) {
            intent.setClass(this, DangerAreaActivity.class);
        } else {
            intent.setClass(this, DangerSchoolActivity.class);
            // On this path the school picker gets an empty areaCode.
            intent.putExtra("areaCode", "");
        }
        intent.putExtra("orgCode", accountOrgCode);
        startActivityForResult(intent, REQ_DANGER_ORG_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no data, changes nothing.
        if (resultCode == RESULT_OK && requestCode == REQ_DANGER_ORG_CODE && data != null) {
            orgCode = nonNull(data.getStringExtra("curCode"));
            String name = data.getStringExtra("curName");
            // An empty or missing name puts the default label back on the title button.
            tvRight.setText(TextUtils.isEmpty(name) ? "全部" : name);
            // Every fragment gets the same filter set, including the unchanged intent filters,
            // before the counts reload.
            for (DangerFragment fragment : fragments) {
                fragment.setFilter(orgCode, queryDate, dateType, searchRange, fromPosition);
            }
            onRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        // Cleared only if this activity is still the registered listener, so a newer
        // DangerActivity that replaced it keeps its registration.
        if (DangerListenerClass.getInstance().getDangerListener() == this) {
            DangerListenerClass.getInstance().setDangerListener(null);
        }
        super.onDestroy();
    }
}
