/*
 * Shows the schools under an org in pages of twenty, using a plain list query when the search text
 * is empty and a name search otherwise. Refresh, search and load-more all go through load(). page
 * and isRefresh carry state from a request to its reply. onList is the shared success path: it
 * replaces or appends rows and tells the adapter whether more pages exist.
 */
package com.kt360.safe.anew.ui.live;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SchoolBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SchoolListPresenter;
import com.kt360.safe.anew.presenter.contract.SchoolListContract;
import com.kt360.safe.anew.ui.adapter.liveAdapter.SchoolListAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The schools under the org in the "orgCode" extra, paged and searchable by name. A tap opens the
 * school's cameras in LiveActivity.
 */
public class SchoolActivity extends BaseActivity<SchoolListPresenter> implements SchoolListContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Page size sent with each request; a reply shorter than this marks the last page.
     */
    private static final int PAGESIZE = 20;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SchoolListAdapter adapter;
    private List<SchoolBean> data = new ArrayList<>();
    private String orgCode = "";
    private String schoolName = "";
    /**
     * Next page to request, starting at 1. Only a successful reply advances it, so a failed
     * request retries the same page.
     */
    private int page = 1;
    /**
     * Tells replies and errors whether they answer a refresh or a load-more.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_school;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("校园直播");
        initGoback();
        orgCode = getIntent().getStringExtra("orgCode");
        if (orgCode == null) {
            orgCode = "";
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SchoolListAdapter(R.layout.a_item_school_list, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void load() {
        // Argument order follows SchoolListPresenter/RetrofitHelper: orgCode, [name,] page, page size.
        if (TextUtils.isEmpty(schoolName)) {
            mPresenter.querySchoolList(orgCode, page + "", PAGESIZE + "");
        } else {
            mPresenter.querySchoolByName(orgCode, schoolName, page + "", PAGESIZE + "");
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is paused while a refresh is in flight, so a request for page 2 cannot race
        // the reload of page 1.
        adapter.setEnableLoadMore(false);
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        load();
    }

    /**
     * Example: a refresh that returns 20 rows sets page to 2 and allows another load. A later
     * load-more that returns 7 rows appends them, sets page to 3 and ends paging.
     */
    private void onList(List<SchoolBean> list) {
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list == null ? new ArrayList<SchoolBean>() : list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(list);
        }
        if (size < PAGESIZE) {
            // Passing isRefresh hides the end-of-list footer when even the first page was short,
            // and shows it when a load-more reaches the end.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void querySchoolListSuccess(List<SchoolBean> schoolBean) {
        onList(schoolBean);
    }

    @Override
    public void querySchoolByNameSuccess(List<SchoolBean> schoolBean) {
        onList(schoolBean);
    }

    @Override
    public void showError(ApiException e) {
        // A refresh error re-enables the load-more that onRefresh paused. A load-more error shows
        // the adapter's failure footer, and since page is unchanged, a retry asks for the same
        // page again.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (view.getId() == R.id.rl_item) {
            SchoolBean bean = adapter.getItem(position);
            // A null row, or one without an org code, cannot open cameras, so the user sees a
            // message instead.
            if (bean == null || TextUtils.isEmpty(bean.getOrgCode())) {
                ToastUtil.shortShow("该学校没有机构编码");
                return;
            }
            Intent intent = new Intent(this, LiveActivity.class);
            intent.putExtra("orgCode", bean.getOrgCode());
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_search)
    public void onViewClicked(View view) {
        // The trimmed text decides the query: an empty field returns to the plain school list.
        schoolName = etSearch.getText().toString().trim();
        hideKeyboard();
        // The search turns on the spinner itself because onRefresh does not.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }
}
