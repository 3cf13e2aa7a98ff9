/*
 * Lets the user pick one or more schools from a paged list loaded through the presenter, with
 * pull-to-refresh, load-more and a name search, and returns the picked codes and names to the
 * caller as an activity result. initEventAndData reads areaCode and orgCode from the launching
 * intent, wires the list and starts a first refresh. onRefresh and onLoadMoreRequested use
 * isSearch to choose between the list request and the by-name request, and send the current page;
 * the two success callbacks replace or append rows and advance page. Picks are kept in temData
 * across pages and searches, and setData copies their flags onto each newly loaded page.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolBean;
import com.kt360.safe.anew.model.bean.SpecialCheckedSchoolListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DangerSchoolPresenter;
import com.kt360.safe.anew.presenter.contract.DangerSchoolContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCheckedSchoolAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * description ：专项检查选择学校
 */

public class DangerSchoolActivity extends BaseActivity<DangerSchoolPresenter> implements DangerSchoolContract.View
        , BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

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
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * Rows currently shown; the adapter is created over this list and is handed it again through
     * setNewData after each change.
     */
    private List<SpecialCheckedSchoolBean> data = new ArrayList<>();
    /**
     * Every school the user has toggled at least once, whether now selected or not, kept across
     * refreshes and searches; it is the only source for curCode and curName and for restoring
     * flags in setData.
     */
    private List<SpecialCheckedSchoolBean> temData = new ArrayList<>();
    private SpecialCheckedSchoolAdapter adapter;

    /**
     * Next page number to request; onRefresh resets it to 1 and each successful response adds one,
     * so after the first page arrives it is 2.
     */
    private int page = 1;
    /**
     * True while the pending request came from onRefresh, false for load-more; the callbacks use
     * it to choose between replacing and appending rows and to pick the error path.
     */
    private boolean isRefresh = true;
    /**
     * Selects the by-name request over the plain list request; the keyboard search action sets it
     * and the cancel button clears it.
     */
    private boolean isSearch = false;

    private String areaCode = "";
    private String orgCode = "";
    /**
     * Trimmed search text, sent only while isSearch is true.
     */
    private String orgName = "";

    /**
     * Selection result rebuilt on every toggle: codes joined by commas and names joined by 、; an
     * empty curCode means nothing is picked and blocks submit.
     */
    private String curCode = "";
    private String curName = "";

    /**
     * A response with fewer rows than this is treated as the last page.
     */
    private static final int PAGESIZE = 10;


    /**
     * A failed refresh stops the spinner and re-enables load-more, which onRefresh disabled; a
     * failed load-more marks the footer as failed. page is not advanced, so a retry asks for the
     * same page again.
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
     * page is advanced first. A refresh replaces all rows; a load-more appends only when rows came
     * back, and a null list counts as 0 rows. With 7 rows, 7 < 10 ends paging through loadMoreEnd;
     * with 10 rows, loadMoreComplete lets the next scroll request the following page.
     */
    @Override
    public void getCheckedAbleOrgListSuccess(SpecialCheckedSchoolListBean bean) {
        page++;
        int count = bean.getCheckedOrgList() == null ? 0 : bean.getCheckedOrgList().size();
        if (isRefresh) {
            data.clear();
            data.addAll(setData(bean.getCheckedOrgList()));
            adapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (count > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }

        if (count < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        }else {
            adapter.loadMoreComplete();

        }
    }

    /**
     * Search results follow the same paging rules as the plain list callback: page advances first,
     * a refresh replaces rows, a load-more appends, and fewer than PAGESIZE rows ends paging.
     */
    @Override
    public void getCheckedAbleOrgByNameSuccess(SpecialCheckedSchoolListBean bean) {
        page++;
        int count = bean.getCheckedOrgList() == null ? 0 : bean.getCheckedOrgList().size();
        if (isRefresh) {
            data.clear();
            data.addAll(setData(bean.getCheckedOrgList()));
            adapter.setNewData(bean.getCheckedOrgList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (count > 0) {
                data.addAll(setData(bean.getCheckedOrgList()));
                adapter.setNewData(data);
            }
        }

        if (count < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_dangerschool;
    }

    /**
     * init and initRecycler must run before onRefresh, because onRefresh uses the adapter and the
     * codes read from the intent.
     */
    @Override
    protected void initEventAndData() {
        setTitle("选择学校");
        initGoback();
        init();
        initRecycler();

        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * getStringExtra returns null for an absent extra, so these fields then hold null instead of
     * their empty-string defaults.
     */
    private void init() {
        orgCode = getIntent().getStringExtra("orgCode");
        areaCode = getIntent().getStringExtra("areaCode");
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialCheckedSchoolAdapter(R.layout.a_item_special_school_checked, data);
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);

        // The keyboard search key switches to by-name mode with the trimmed text and restarts from
        // page 1; returning false leaves the event to the view's default handling.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard();
                    orgName = etSearch.getText().toString().trim();
                    isSearch = true;
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }

                return false;
            }
        });

        // The right-hand "all" shortcut is hidden when the current account's area type is "0".
        if (MyApplication.getInstance().getCurrentAccount().getAreaType().equals("0")) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("全部");
        }
    }

    /**
     * Carries the selection state of already chosen schools over to newly loaded items.
     */
    private List<SpecialCheckedSchoolBean> setData(List<SpecialCheckedSchoolBean> list) {
        // A null list becomes an empty one, so callers can always addAll the result.
        if (list == null) {
            return new ArrayList<>();
        }
        // Matching is by orgCode and mutates the new beans in place, so a school deselected
        // earlier also has its flag cleared on the fresh row.
        if (temData.size() > 0) {
            for (SpecialCheckedSchoolBean bean : temData) {
                for (SpecialCheckedSchoolBean bean1 : list) {
                    if (bean1.getOrgCode().equals(bean.getOrgCode())) {
                        bean1.setSelect(bean.isSelect());
                    }
                }
            }
        }

        return list;
    }


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    /**
     * Submit returns the joined selection only when curCode is non-empty. Cancel clears the search
     * box, leaves search mode and reloads the full list. The right button returns at once without
     * looking at the selection.
     */
    @OnClick({R.id.tv_submit, R.id.tv_cancel,R.id.tv_right})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_submit:
                if (!TextUtils.isEmpty(curCode)) {
                    intent.putExtra("curCode", curCode);
                    intent.putExtra("curName", curName);
                    setResult(RESULT_OK, intent);
                    finish();
                }else {
                    ToastUtil.shortShow("请选择学校");
                }
                break;
            case R.id.tv_cancel:
                etSearch.setText("");
                isSearch = false;
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.tv_right:
                // An empty curCode, the value submit refuses to send, is returned here together
                // with the "all" label.
                intent.putExtra("curCode","");
                intent.putExtra("curName","全部");
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Tapping the check icon flips the row's flag, records the row in temData once, syncs any
     * temData entry with the same orgCode, and then rebuilds curCode and curName from every
     * selected temData entry in the order they were first toggled. For example, selecting A and
     * then B gives "A,B" and "A、B"; deselecting A afterwards leaves "B".
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_select) {
            data.get(position).setSelect(!data.get(position).isSelect());
            this.adapter.notifyDataSetChanged();

            // contains relies on the bean's equals; the orgCode loop below still syncs a different
            // object with the same code, such as one kept from before a refresh.
            if (!temData.contains(data.get(position))) {
                temData.add(data.get(position));
            }

            for (SpecialCheckedSchoolBean bean : temData) {
                if (bean.getOrgCode().equals(data.get(position).getOrgCode())) {
                    bean.setSelect(data.get(position).isSelect());
                }
            }
            curCode = "";
            curName = "";

            StringBuilder sbCode = new StringBuilder();
            StringBuilder sbName = new StringBuilder();

            for (SpecialCheckedSchoolBean bean : temData) {
                if (bean.isSelect()) {
                    sbCode.append(bean.getOrgCode()).append(",");
                    sbName.append(bean.getOrgName()).append("、");
                }
            }

            // Drops the trailing separator, so "a,b," becomes "a,b".
            if (sbCode.length() > 0)
                sbCode.deleteCharAt(sbCode.length() - 1);

            if (sbName.length() > 0)
                sbName.deleteCharAt(sbName.length() - 1);

            curCode = sbCode.toString();
            curName = sbName.toString();


            tvSelectName.setText(curName);


        }
    }

    /**
     * Load-more is disabled while page 1 loads so that no load-more is triggered in parallel; the
     * success or error callback turns it back on.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);

        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(areaCode, orgCode, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(areaCode, orgCode, orgName, page + "");
        }

    }

    /**
     * Sends the current value of page, already advanced by the last success, and marks the call as
     * an append.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;

        if (!isSearch) {
            mPresenter.getCheckedAbleOrgList(areaCode, orgCode, page + "");
        } else {
            mPresenter.getCheckedAbleOrgByName(areaCode, orgCode, orgName, page + "");
        }
    }
}
