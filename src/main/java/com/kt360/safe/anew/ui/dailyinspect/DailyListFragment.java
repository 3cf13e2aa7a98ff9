/*
 * newInstance stores status and cycle as arguments; initEventAndData reads them, fixes the search
 * time, wires the adapter and starts the first refresh. onRefresh and onLoadMoreRequested only set
 * page and isRefresh and call load. The presenter answers through queryMyPatrolTaskListSuccess or
 * showError, which use isRefresh to choose between replacing the list and appending to it.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.DailyPointListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyListPresenter;
import com.kt360.safe.anew.presenter.contract.DailyListContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyListAdapter;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Paged list of today's inspection points of one status and check cycle, with pull-to-refresh.
 */
public class DailyListFragment extends BaseFragment<DailyListPresenter> implements DailyListContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private static final String STATUS = "status";
    private static final String CHECKCYCLE = "checkCycle";
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGESIZE = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private DailyListAdapter adapter;
    private List<DailyPointListBean> data = new ArrayList<>();
    private String status = DailyListActivity.STATUS_UNCHECK;
    private String checkCycle = "";
    /**
     * Captured once in initEventAndData; later refreshes and pages reuse the same time.
     */
    private String searchTime = "";
    /**
     * One-based number of the next page to request; it only advances on a successful response.
     */
    private int page = 1;
    private boolean isRefresh = true;

    public static DailyListFragment newInstance(String status, String checkCycle) {
        Bundle bundle = new Bundle();
        bundle.putString(STATUS, status);
        bundle.putString(CHECKCYCLE, checkCycle);
        DailyListFragment fragment = new DailyListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        if (getArguments() != null) {
            status = getArguments().getString(STATUS, DailyListActivity.STATUS_UNCHECK);
            checkCycle = getArguments().getString(CHECKCYCLE, "");
        }
        searchTime = TimeUtil.getDateTimeFromCalendar(Calendar.getInstance());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DailyListAdapter(R.layout.a_item_daily_list, data, getActivity(), status);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // onRefresh is called directly below, which does not start the spinner by itself, so it is
        // switched on here.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void load() {
        // Argument order follows DailyListPresenter/RetrofitHelper: status, searchTime, siteId,
        // checkCycle, page.
        mPresenter.queryMyPatrolTaskList(status, searchTime, "", checkCycle, page + "");
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off while page 1 is loading so the two requests cannot interleave;
        // success or error turns it back on.
        adapter.setEnableLoadMore(false);
        load();
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not reset, so this requests the page after the last one that arrived.
        isRefresh = false;
        load();
    }

    @Override
    public void queryMyPatrolTaskListSuccess(List<DailyPointListBean> list) {
        // Advancing only here means a failed load-more retries the same page.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            // A null list is replaced so the adapter always receives a list.
            adapter.setNewData(list == null ? new ArrayList<DailyPointListBean>() : list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(list);
        }
        // Example: a refresh returning 10 items calls loadMoreComplete and sets page to 2. If page
        // 2 then returns 3 items they are appended and loadMoreEnd(false) shows the end footer. A
        // first page under 10 passes true, which hides that footer.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(ApiException e) {
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            // Failure on a later page lets the adapter offer a retry; page was not advanced.
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }
}
