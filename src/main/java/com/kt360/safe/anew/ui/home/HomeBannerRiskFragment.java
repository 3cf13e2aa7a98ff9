/*
 * Shows a paged list of risk items for the search type passed in the fragment arguments, with
 * pull-to-refresh, load-more paging, and a tap that opens the item's content page in
 * CommWebViewActivity. onRefresh and onLoadMoreRequested both ask the presenter for the page
 * number held in page, and both set isRefresh. The success and error callbacks read isRefresh to
 * decide whether to replace or append data and which gesture to re-enable. A refresh disables
 * load-more, and a load-more disables swipe refresh, until the presenter calls back.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.HomeRiskBean;
import com.kt360.safe.anew.model.bean.HomeRiskListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.HomeRiskPresenter;
import com.kt360.safe.anew.presenter.contract.HomeRiskContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeBannerRiskAdapter;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class HomeBannerRiskFragment extends BaseFragment<HomeRiskPresenter> implements HomeRiskContract.View, BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Created in initRecycler around the empty homeRiskBeans list, and used by every callback, so
     * initRecycler must run before any request is made.
     */
    private HomeBannerRiskAdapter adapter;
    /**
     * Argument key written by newInstance and read back in initEventAndData.
     */
    private static final String SEARCHTYPE = "searchtype";
    /**
     * Next page to request: onRefresh resets it to 1 and each successful response adds 1. For
     * example, a refresh asks for "1", its success makes it 2, and the next load-more asks for
     * "2". A failure leaves it unchanged, so a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Not sent to the presenter; it is only compared with the returned item count to detect the
     * last page.
     */
    private static final int PAGESIZE = 10;

    private List<HomeRiskBean> homeRiskBeans = new ArrayList<>();
    /**
     * Set by onRefresh or onLoadMoreRequested before each request and read by showError and
     * getRisksInfoScheduleListSuccess to know which kind of request answered.
     */
    private boolean isRefresh = true;
    private String searchType = "";


    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and restores the load-more that onRefresh switched
        // off. A failed load-more marks the adapter's load-more as failed and re-enables the swipe
        // that onLoadMoreRequested switched off.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
            swipeLayout.setEnabled(true);
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getRisksInfoScheduleListSuccess(HomeRiskListBean homeRiskListBean) {
        page++;
        // A null list counts as 0 items, so it falls through to loadMoreEnd below.
        int size = homeRiskListBean.getRisksList() == null ? 0 : homeRiskListBean.getRisksList().size();
        if (isRefresh) {
            // On refresh the returned list replaces whatever the adapter held.
            adapter.setNewData(homeRiskListBean.getRisksList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            swipeLayout.setEnabled(true);
            // An empty later page adds nothing; only the paging state below changes.
            if (size > 0) {
                adapter.addData(homeRiskListBean.getRisksList());
            }
        }

        // Fewer than 10 items means no more pages. For example, 7 items call loadMoreEnd, passing
        // isRefresh as the adapter's flag for hiding the end footer, while exactly 10 call
        // loadMoreComplete so another load-more can fire.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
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
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    /**
     * Arguments are read before onRefresh runs because the first request uses searchType.
     */
    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getString(SEARCHTYPE);
        }
        initRecycler();
        // Calling onRefresh directly does not show the SwipeRefreshLayout spinner, so it is
        // switched on here by hand.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new HomeBannerRiskAdapter(R.layout.a_item_home_banner_risk, homeRiskBeans);
        adapter.setOnItemClickListener(this);
        // Ties the adapter's load-more trigger to scrolling this RecyclerView.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Keeps searchType in the fragment arguments rather than a field, so the framework restores it
     * when it recreates the fragment.
     */
    public static HomeBannerRiskFragment newInstance(String searchType) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHTYPE, searchType);
        HomeBannerRiskFragment fragment = new HomeBannerRiskFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", "详情");
        // Reads the tapped item from the adapter's current data and prefixes its content path with
        // Constants.BUSINESS_URL to build the page address.
        intent.putExtra("bundle_extra", Constants.BUSINESS_URL + ((HomeRiskBean) adapter.getData().get(position)).getContenturl());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // Restarts from page 1 and blocks load-more so it cannot fire while the list is being
        // replaced.
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.getRisksInfoScheduleList(searchType, page + "");
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Swipe refresh stays off until the callback re-enables it. The page requested is the one
        // already advanced by the previous success.
        swipeLayout.setEnabled(false);
        mPresenter.getRisksInfoScheduleList(searchType, page + "");
    }
}
