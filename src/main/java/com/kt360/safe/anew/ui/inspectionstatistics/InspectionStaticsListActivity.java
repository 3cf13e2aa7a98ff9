/*
 * Shows one page at a time of the patrol tasks that match the filters passed in the launching
 * Intent, with pull-to-refresh and load-more. initEventAndData reads the filters, builds the list
 * and starts a refresh. onRefresh and onLoadMoreRequested both ask the presenter for the current
 * page. The presenter answers through patrolStatisticPersonPointListSuccess or showError, and the
 * shared isRefresh flag tells each callback whether to replace the list or add to it. Tapping a
 * row opens the point detail screen for that task's site.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PatrolTaskBean;
import com.kt360.safe.anew.model.bean.PatrolTaskListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.InspectionStaticsListPresenter;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsListContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.InspectionListAdapter;
import com.kt360.safe.anew.ui.dailyinspect.DailyPointInfoActivity;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectionStaticsListActivity extends BaseActivity<InspectionStaticsListPresenter>
        implements InspectionStaticsListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * One-based page to request next, sent as a string. It moves forward only on a successful
     * response, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    /**
     * Used here only to spot the last page: a response with fewer items than this ends paging.
     */
    private static final int PAGESIZE = 10;
    private InspectionListAdapter adapter;
    private List<PatrolTaskBean> patrolTaskBeans = new ArrayList<>();
    /**
     * Records which kind of request was sent last, so the shared callbacks know whether to replace
     * or append.
     */
    private boolean isRefresh = true;
    private String searchType = "";
    private String dateType = "";
    private String queryDate = "";
    private String finishType = "";
    private String queryType = "";
    private String typeId = "";
    private String cuserCode = "";
    private String searchRange = "";


    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();

        // getStringExtra returns null for a missing extra, so any filter absent from the Intent
        // reaches the presenter as null, not as the empty default.
        searchType = getIntent().getStringExtra("searchType");
        dateType = getIntent().getStringExtra("dateType");
        queryDate = getIntent().getStringExtra("queryDate");
        finishType = getIntent().getStringExtra("finishType");
        queryType = getIntent().getStringExtra("queryType");
        typeId = getIntent().getStringExtra("typeId");
        cuserCode = getIntent().getStringExtra("cuserCode");
        searchRange = getIntent().getStringExtra("searchRange");

        // The adapter must exist before onRefresh, which calls into it.
        initRecycler();
        // Calling onRefresh directly does not show the spinner, so it is turned on here by hand.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new InspectionListAdapter(R.layout.a_item_inspection_statics, patrolTaskBeans, this);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off while a refresh is in flight and is turned back on by either
        // callback.
        adapter.setEnableLoadMore(false);
        mPresenter.patrolStatisticPersonPointList(searchType, dateType, queryDate, finishType, queryType, typeId, cuserCode, page + "", searchRange);

    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // page already points past the last loaded page, because the success callback advanced it.
        mPresenter.patrolStatisticPersonPointList(searchType, dateType, queryDate, finishType, queryType, typeId, cuserCode, page + "", searchRange);
    }

    @Override
    public void patrolStatisticPersonPointListSuccess(PatrolTaskListBean patrolTaskBean) {
        // For example, after the first refresh page becomes 2, so the next load-more asks for "2".
        page++;
        // A null task list counts as an empty page.
        int size = patrolTaskBean.getTaskList() == null ? 0 : patrolTaskBean.getTaskList().size();

        if (isRefresh) {
            adapter.setNewData(patrolTaskBean.getTaskList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);

        } else {
            // An empty later page adds nothing.
            if (size > 0) {
                adapter.addData(patrolTaskBean.getTaskList());
            }
        }
        // For example, 7 items (fewer than 10) ends paging, and isRefresh is passed to loadMoreEnd
        // so a short first page is handled apart from a short later one. A full page of 10 calls
        // loadMoreComplete, so more can be requested.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and turns load-more back on. A failed load-more is
        // marked failed instead. In both cases page is unchanged.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's items are PatrolTaskBean, so the cast holds.
        PatrolTaskBean taskBean = (PatrolTaskBean) adapter.getItem(position);
        Intent intent = new Intent(this, DailyPointInfoActivity.class);
        // Opens the detail screen by site id, with the fixed markers "site" and "1".
        intent.putExtra("bundle_id", taskBean.getPatrolSiteId());
        intent.putExtra("bundle_from", "site");
        intent.putExtra("bundle_flag", "1");
        startActivity(intent);
    }
}
