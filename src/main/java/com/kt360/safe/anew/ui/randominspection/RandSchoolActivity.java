/*
 * Lets the user pick one school from a paged, pull-to-refresh list and submit that school's code
 * through the presenter. The list can be narrowed by a county chosen in an end-side drawer or by a
 * name typed into the search box. onRefresh and onLoadMoreRequested use isSearch to pick the plain
 * list or the by-name request. The presenter answers through the success callbacks or showError,
 * which use isRefresh to decide between replacing and appending rows. The choice is kept in
 * temData, curCode and curName, and setData copies it back onto every newly loaded page so the
 * tick survives refreshes and filter changes.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.app.Activity;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolBean;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.bean.SpecialCountryBean;
import com.kt360.safe.anew.model.bean.SpecialCountryListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandSchoolPresenter;
import com.kt360.safe.anew.presenter.contract.RandSchoolContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCheckedSchoolAdapter;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCountryAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandSchoolActivity extends BaseActivity<RandSchoolPresenter> implements RandSchoolContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page length used to detect the end: a response with fewer rows than this stops further
     * loading.
     */
    private static final int PAGESIZE = 10;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private SpecialCheckedSchoolAdapter adapter;

    private List<SpecialCheckedSchoolBean> data = new ArrayList<>();//所有学校的list
    private List<SpecialCheckedSchoolBean> temData = new ArrayList<>();//选择的学校list
    /**
     * Next page to request. onRefresh resets it to 1 and only a successful load advances it, so
     * after a failure the same page is requested again.
     */
    private int page = 1;
    /**
     * True while a first page is being loaded and false while appending. onRefresh and
     * onLoadMoreRequested set it, and the success and error callbacks read it.
     */
    private boolean isRefresh = true;
    /**
     * Selects the by-name endpoint (true) or the plain list (false), for both refresh and paging.
     */
    private boolean isSearch = false;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Filters read from the launching intent in init and passed unchanged to every list request;
     * getStringExtra leaves them null when an extra is absent.
     */
    private String areaCode = "";
    private String areaId = "";
    private String orgCode = "";
    private String orgName = "";
    private String checkedAreaId = "";
    private String countyId = "";//筛选的虚拟地址id
    /**
     * The selected school's code and name, rebuilt in onItemChildClick; submit is refused while
     * curCode is empty.
     */
    private String curCode = "";
    private String curName = "";
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.recycler_view_country)
    RecyclerView recyclerViewCountry;
    private SpecialCountryAdapter specialCountryAdapter;

    private List<SpecialCountryBean> specialCountryBeans = new ArrayList<>();
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;

    @Override
    public void showError(ApiException e) {
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPrefectureCountyListSuccess(SpecialCountryListBean bean) {
        // The drawer's county list is replaced wholesale by each response.
        specialCountryBeans.clear();
        specialCountryBeans.addAll(bean.getCountyList());
        specialCountryAdapter.setNewData(specialCountryBeans);

    }

    @Override
    public void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean bean) {
        // page counts successful loads: the first page turns it into 2, which onLoadMoreRequested
        // then sends.
        page++;
        int num;
        // A null list is treated as an empty page.
        if (bean.getCheckedOrgList() == null) {
            num = 0;
        } else {
            num = bean.getCheckedOrgList().size();
        }
        // A refresh replaces all rows and turns paging back on; a load-more appends and only
        // redraws if rows arrived.
        if (isRefresh) {
            data.clear();
            if (num > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
            }
            adapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (num > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }

        // Example: 10 rows means more may follow, while 7 rows ends paging. On a refresh isRefresh
        // is true, so loadMoreEnd hides the end footer when the first page is already short.
        if (num < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean bean) {
        // Same flow as the plain list callback, applied to the results of a name search.
        page++;
        int num;
        if (bean.getCheckedOrgList() == null) {
            num = 0;
        } else {
            num = bean.getCheckedOrgList().size();
        }
        if (isRefresh) {
            data.clear();
            if (num > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
            }
            adapter.setNewData(bean.getCheckedOrgList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);

        } else {
            if (num > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }
        if (num < PAGESIZE) {

            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void saveCheckedAbleOrgSuccess(String result) {
        // The server's message is shown, then RESULT_OK tells the caller a school was saved before
        // the screen closes.
        ToastUtil.shortShow(result);
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;

    }


    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_school;
    }

    @Override
    protected void initEventAndData() {
        setTitle("选择被检单位");
        initGoback();
        init();
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void init() {
        orgCode = getIntent().getStringExtra("orgCode");
        checkedAreaId = getIntent().getStringExtra("checkedAreaId");
        areaCode = getIntent().getStringExtra("areaCode");
        areaId = getIntent().getStringExtra("areaId");
        // 侧滑筛选栏只能通过按钮打开
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on data itself, so changing data and calling setNewData(data)
        // updates the screen.
        adapter = new SpecialCheckedSchoolAdapter(R.layout.a_item_special_school_checked, data);
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter.setOnItemChildClickListener(this);
        // Scrolling to the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(this));
        specialCountryAdapter = new SpecialCountryAdapter(R.layout.a_item_my_menu, specialCountryBeans);
        recyclerViewCountry.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));

        specialCountryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        // Choosing a county keeps the current search mode and name, reloads from
                        // page 1 with the new countyId and closes the drawer.
                        countyId = specialCountryBeans.get(position).getCountyId();
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                        //筛选
                        drawerlayout.closeDrawer(Gravity.END);

                        break;
                    default:
                        break;
                }
            }
        });

        // Counties arrive in one response, so paging is off for the drawer.
        specialCountryAdapter.setEnableLoadMore(false);
        recyclerViewCountry.setAdapter(specialCountryAdapter);

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {

                // Only the keyboard's search action starts a name search. The trimmed text becomes
                // orgName, which later pages reuse, and returning false lets the default action
                // handling continue.
                if (id == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    orgName = etSearch.getText().toString().trim();
                    isSearch = true;//true操作 false重置
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
        // With an area id the button opens the county drawer and the counties are fetched once;
        // without one the button is hidden.
        if (!TextUtils.isEmpty(areaId)) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("筛选");
            mPresenter.getPrefectureCountyList(areaId);
        } else {
            tvRight.setVisibility(View.GONE);
            tvRight.setText("确定");
        }
    }

    /**
     * Restores the selection on newly loaded beans: a bean whose orgCode matches an entry in
     * temData takes that entry's select flag. temData holds at most one entry, because
     * onItemChildClick clears it before adding. The given list is changed in place and returned.
     */
    private List<SpecialCheckedSchoolBean> setData(List<SpecialCheckedSchoolBean> data) {
        if (temData.size() > 0) {
            for (SpecialCheckedSchoolBean seleBean : temData) {
                for (SpecialCheckedSchoolBean bean : data) {
                    if (bean.getOrgCode().equals(seleBean.getOrgCode())) {
                        bean.setSelect(seleBean.isSelect());
                    }
                }
            }
        }
        return data;
    }


    @OnClick({R.id.tv_right, R.id.tv_submit, R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Handles the filter, submit and cancel buttons wired up by the view binding.
        switch (view.getId()) {
            case R.id.tv_right://点击筛选
                drawerlayout.openDrawer(Gravity.END);
                break;
            case R.id.tv_submit://返回选中数据
                // Submit needs a selection, and only the joined code string goes to the presenter.
                if (!TextUtils.isEmpty(curCode)) {
                    mPresenter.saveCheckedAbleOrg(curCode);
                } else {
                    ToastUtil.shortShow("请选择学校");
                }
                break;
            case R.id.tv_cancel:
                // Cancel clears the search box and reloads the list without the name search;
                // countyId stays in effect.
                etSearch.setText("");
                isSearch = false;//true操作 false重置
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            for (SpecialCheckedSchoolBean bean : data) {
                bean.setSelect(false);
            }
            // position indexes data directly because this list has no header view.
            data.get(position).setSelect(true);
            this.adapter.notifyDataSetChanged();
            temData.clear();
            temData.add(data.get(position));

            curCode = "";
            curName = "";


            StringBuilder codes = new StringBuilder();
            StringBuilder names = new StringBuilder();
            for (SpecialCheckedSchoolBean bean : temData) {
                if (bean.isSelect()) {
                    codes.append(bean.getOrgCode()).append(",");
                    names.append(bean.getOrgName()).append("、");
                }
            }
            if (codes.length() > 0) {
                codes.deleteCharAt(codes.length() - 1);
            }
            if (names.length() > 0) {
                names.deleteCharAt(names.length() - 1);
            }
            curCode = codes.toString();
            curName = names.toString();

            tvSelectName.setText(curName);
        }
    }


    @Override
    public void onRefresh() {
        // Restarts at page 1. Both endpoints get countyId, areaCode, orgCode and checkedAreaId,
        // and the by-name one also gets orgName.
        page = 1;
        isRefresh = true;
        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(countyId, null, areaCode, orgCode, checkedAreaId, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(countyId, null, areaCode, orgCode, orgName, checkedAreaId, page + "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests the page advanced by the last success, without resetting it, in the current
        // search mode.
        isRefresh = false;
        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(countyId, null, areaCode, orgCode, checkedAreaId, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(countyId, null, areaCode, orgCode, orgName, checkedAreaId, page + "");
        }
    }
}
