/*
 * Lets the user pick schools to add to a check template, from a paged list of candidate schools.
 * The presenter supplies the schools either as a plain list or as a name search, optionally
 * narrowed to a county chosen in a right-side drawer. onRefresh and onLoadMoreRequested set the
 * shared page, isRefresh and isSearch state before each request, and the success and error
 * callbacks read that state to decide whether to replace or append rows. Every school the user has
 * ticked is remembered in temData across reloads, so setData can restore its tick on freshly
 * fetched rows. The joined codes of ticked schools are sent on submit, and success returns
 * RESULT_OK to the caller and closes.
 */
package com.kt360.safe.anew.ui.specialexamination;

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
import com.kt360.safe.anew.presenter.SpecialCheckedSchoolPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialCheckedSchoolContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCheckedSchoolAdapter;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCountryAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the presenter's view, the school list's child-click and load-more
 * listener, and the pull-to-refresh listener, so all of these callbacks share the fields below.
 */
public class SpecialCheckedSchoolActivity extends BaseActivity<SpecialCheckedSchoolPresenter> implements SpecialCheckedSchoolContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_search)
    AutoCompleteTextView etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_select_name)
    TextView tvSelectName;
    @BindView(R.id.drawerlayout)
    DrawerLayout drawerlayout;
    @BindView(R.id.recycler_view_country)
    RecyclerView recyclerViewCountry;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private SpecialCheckedSchoolAdapter adapter;
    private SpecialCountryAdapter specialCountryAdapter;
    /**
     * The same list object is handed to the school adapter in initRecycler, so clearing and
     * refilling it and then calling setNewData(data) redraws the rows.
     */
    private List<SpecialCheckedSchoolBean> data = new ArrayList<>();
    /**
     * Holds every school toggled at least once, ticked or not, and survives refreshes, searches
     * and county changes; curCode and curName are rebuilt only from this list.
     */
    private List<SpecialCheckedSchoolBean> temData = new ArrayList<>();
    /**
     * Only used to judge whether another page may follow: a response shorter than this ends
     * load-more.
     */
    private static final int PAGESIZE = 10;
    /**
     * Next page to request: reset to 1 by onRefresh and increased by each successful list
     * response, so after the first page it is 2.
     */
    private int page = 1;
    /**
     * True while the pending request reloads page 1, false for a load-more; the callbacks use it
     * to choose between replacing and appending and to know which indicator to stop.
     */
    private boolean isRefresh = true;
    /**
     * Chooses the name-search request over the plain list; set by the keyboard search action and
     * cleared by the cancel button.
     */
    private boolean isSearch = false;
    // 检查模版ID
    private String checkTemplateId = "";
    // 地域代码
    private String areaCode = "";
    //地域id
    private String areaId = "";
    // 区县code
    private String orgCode = "";
    // 学校名称
    private String orgName = "";
    /**
     * Read from the intent and passed unchanged to both list requests.
     */
    private String checkedAreaId = "";
    // 市级区县id
    private String countyId = "";
    //当前字符串学校code
    private String curCode = "";
    //当前字符串学校name
    private String curName = "";

    /**
     * Backs the county adapter in the drawer; it is refilled in place rather than replaced.
     */
    private List<SpecialCountryBean> specialCountryBeans = new ArrayList<>();

    /**
     * Stops whatever indicator the failed request started: a refresh hides the spinner and
     * re-enables load-more, while a load-more is marked failed. page is not advanced, so a retry
     * asks for the same page again.
     */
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

    /**
     * Refills the shared list in place, so the county adapter, which was built on this list, shows
     * the new counties.
     */
    @Override
    public void getPrefectureCountyListSuccess(SpecialCountryListBean specialCountryListBean) {
        specialCountryBeans.clear();
        specialCountryBeans.addAll(specialCountryListBean.getCountyList());

        specialCountryAdapter.setNewData(specialCountryBeans);
    }

    /**
     * Advances page before branching, and a null school list counts as zero rows. A refresh
     * replaces data after setData restores remembered ticks. A load-more appends only when rows
     * arrived.
     */
    @Override
    public void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
        page++;
        int size = specialCheckedSchoolListBean.getCheckedOrgList() == null ? 0 : specialCheckedSchoolListBean.getCheckedOrgList().size();
        if (isRefresh) {
            data.clear();
            if (size > 0) {
                data.addAll(setData(specialCheckedSchoolListBean.getCheckedOrgList()));
            }
            adapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                data.addAll(setData(specialCheckedSchoolListBean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }
        // Worked example: a refresh returning 7 rows gives 7 < 10, so loadMoreEnd(true) runs. A
        // later load-more returning 0 rows calls loadMoreEnd(false). A full page of 10 calls
        // loadMoreComplete, which keeps load-more active.
        if (size < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Name-search counterpart of getCheckedAbleOrgListSuccess, driven by the same page and
     * isRefresh state and the same page-size check.
     */
    @Override
    public void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean specialCheckedSchoolListBean) {
        page++;
        int size = specialCheckedSchoolListBean.getCheckedOrgList() == null ? 0 : specialCheckedSchoolListBean.getCheckedOrgList().size();
        if (isRefresh) {
            data.clear();
            if (size > 0) {
                data.addAll(setData(specialCheckedSchoolListBean.getCheckedOrgList()));
            }
            adapter.setNewData(specialCheckedSchoolListBean.getCheckedOrgList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                data.addAll(setData(specialCheckedSchoolListBean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }
        if (size < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Shows the server message, reports RESULT_OK to the activity that started this one, and
     * closes.
     */
    @Override
    public void saveCheckedAbleOrgSuccess(String string) {
        ToastUtil.shortShow(string);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * init must run before initRecycler because initRecycler checks areaId, and both must run
     * before onRefresh, whose callbacks use the adapter. setRefreshing(true) only shows the
     * spinner and does not call the refresh listener, so onRefresh is called directly.
     */
    @Override
    protected void initEventAndData() {
        setTitle("添加学校");
        initGoback();
        init();
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Extras absent from the intent come back null. For example, a missing areaId makes
     * TextUtils.isEmpty true, and the filter button stays hidden. The drawer is locked closed so a
     * swipe cannot open it, and only the filter button opens it.
     */
    private void init() {
        checkTemplateId = getIntent().getStringExtra("id");
        orgCode = getIntent().getStringExtra("orgCode");
        checkedAreaId = getIntent().getStringExtra("checkedAreaId");
        areaCode = getIntent().getStringExtra("areaCode");
        areaId = getIntent().getStringExtra("areaId");
        drawerlayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Sets up the school list with paging and pull-to-refresh, the county list in the drawer, and
     * the search action. It also fetches counties when an area id was supplied.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialCheckedSchoolAdapter(R.layout.a_item_special_school_checked, data);
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0f)));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);

        recyclerViewCountry.setLayoutManager(new LinearLayoutManager(this));
        specialCountryAdapter = new SpecialCountryAdapter(R.layout.a_item_my_menu, specialCountryBeans);
        recyclerViewCountry.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0f)));

        // Tapping a county stores its id as the filter and reloads page 1. isSearch is left as it
        // was, so an active name search is rerun within that county.
        specialCountryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.rl_item:
                        countyId = specialCountryBeans.get(position).getCountyId();
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                        drawerlayout.closeDrawer(Gravity.END);

                        break;
                }
            }
        });

        // The county list arrives in one response, so paging is switched off for it.
        specialCountryAdapter.setEnableLoadMore(false);
        recyclerViewCountry.setAdapter(specialCountryAdapter);

        // On the keyboard's search action, trimmed text becomes orgName and page 1 is reloaded
        // through the search request. Empty text still switches to search mode. Returning false
        // leaves the event to the default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) { /*先隐藏键盘*/
                    hideKeyboard();
                    /*开始搜索*/
                    orgName = etSearch.getText().toString().trim();
                    isSearch = true;
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });

        // The filter button and the county request only appear when an area id was passed in;
        // otherwise the button is hidden.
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
     * Copies the tick of each remembered school onto every fetched row with the same orgCode,
     * changing and returning the same list, at a cost of temData size times response size.
     * Example: school A is ticked on page 1 and the user then pulls to refresh; A's new row
     * arrives unticked and gets its tick back here.
     */
    private List<SpecialCheckedSchoolBean> setData(List<SpecialCheckedSchoolBean> temList) {
        if (temData.size() > 0) {
            for (SpecialCheckedSchoolBean item : temData) {
                for (SpecialCheckedSchoolBean tem : temList) {
                    if (tem.getOrgCode().equals(item.getOrgCode())) {
                        tem.setSelect(item.isSelect());
                    }
                }
            }
        }
        return temList;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_school;
    }

    /**
     * No title resource is returned; the title text comes from setTitle in initEventAndData.
     */
    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * Wired through the generated binding, which registers debounced click listeners on these
     * three views.
     */
    @OnClick({R.id.tv_right, R.id.tv_cancel,R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_right:
                drawerlayout.openDrawer(Gravity.END);
                break;
            // Clears the search box and reloads page 1 as a plain list, keeping the selected
            // county. orgName keeps its old text but is not sent while isSearch is false.
            case R.id.tv_cancel:
                etSearch.setText("");
                isSearch = false;
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
            // Submits only when at least one school is ticked, sending the comma-joined codes with
            // the template id.
            case R.id.tv_submit:
                if (!TextUtils.isEmpty(curCode)) {
                    mPresenter.saveCheckedAbleOrg(checkTemplateId, curCode);
                } else {
                    ToastUtil.shortShow("请选择学校");
                }
                break;
        }
    }

    /**
     * Toggles the tapped row, remembers it, and rebuilds the selection summary shown in
     * tvSelectName from all remembered schools.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_select:
                data.get(position).setSelect(!data.get(position).isSelect());
                this.adapter.notifyDataSetChanged();

                // Adds the row on its first toggle. The loop then copies the new tick onto every
                // remembered entry with the same orgCode, which also updates an earlier row object
                // for the same school.
                if (!temData.contains(data.get(position))) {
                    temData.add(data.get(position));
                }
                for (SpecialCheckedSchoolBean item : temData) {
                    if (item.getOrgCode().equals(data.get(position).getOrgCode())) {
                        item.setSelect(data.get(position).isSelect());
                    }
                }
                // Rebuilt from scratch on every toggle. Example: ticked schools with codes a1 and
                // b2 and names X and Y give "a1,b2" and "X、Y" once the trailing separators are
                // removed.
                curCode = "";
                curName = "";
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();

                for (SpecialCheckedSchoolBean school : temData) {
                    if (school.isSelect()) {
                        ids.append(school.getOrgCode());
                        ids.append(",");
                        names.append(school.getOrgName());
                        names.append("、");
                    }
                }
                // Each separator is one character, so removing the last character drops the
                // trailing "," or "、". The length check covers the case where nothing is ticked.
                if (ids.length() > 0) {
                    ids.deleteCharAt(ids.length() - 1);
                }
                if (names.length() > 0) {
                    names.deleteCharAt(names.length() - 1);
                }
                curCode = ids.toString();
                curName = names.toString();
                tvSelectName.setText(curName);
                break;
        }
    }

    /**
     * Resets to page 1 and refresh mode before the request, so the success callback replaces rows.
     * The county, template, area and org filters are sent unchanged.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(countyId, checkTemplateId, areaCode, orgCode, checkedAreaId, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(countyId, checkTemplateId, areaCode, orgCode, orgName, checkedAreaId, page + "");
        }
    }

    /**
     * Leaves page as the last success set it, so the request asks for the page after the one last
     * loaded.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(countyId, checkTemplateId, areaCode, orgCode, checkedAreaId, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(countyId, checkTemplateId, areaCode, orgCode, orgName, checkedAreaId, page + "");
        }
    }
}
