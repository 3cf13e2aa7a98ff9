/*
 * Lists random-check schedule records for one search type, with pull-to-refresh and paging. It
 * uses the same flow as the check list, but requests go through
 * HomeRandPresenter.getRandomCheckScheduleList and replies arrive in
 * getRandomCheckScheduleListSuccess or showError. isRefresh tells those callbacks whether to
 * replace or append rows. Rows are shown with HomeBannerCheckAdapter and its item layout. A check
 * status from IHomeBannerEvent also reloads this list from page one.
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
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.HomeCheckBean;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.HomeRandPresenter;
import com.kt360.safe.anew.presenter.contract.HomeRandContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeBannerCheckAdapter;
import com.kt360.safe.anew.ui.randominspection.RandInfoActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.IHomeBannerEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法功能：随机抽查记录 列表页
 */

public class HomeBannerRandFragment extends BaseFragment<HomeRandPresenter> implements HomeRandContract.View,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A reply with fewer rows than this ends paging.
     */
    private final static int PAGESIZE = 10;
    private final static String SEARCHTYPE = "searchtype";
    /**
     * Next page to request. It is reset to 1 on refresh and moved up after each successful reply.
     */
    private int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeBannerCheckAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<HomeCheckBean> homeCheckBeans = new ArrayList<>();
    private boolean isRefresh = true;
    private String searchType = "";

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and allows load-more again. A failed load-more marks
        // the footer as failed and re-enables the swipe.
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
    public void getRandomCheckScheduleListSuccess(HomeCheckListBean bean) {
        // The page counts up even when the reply is empty.
        page++;
        // A null list is treated as zero rows.
        int size = bean.getCheckList() == null ? 0 : bean.getCheckList().size();
        if (isRefresh)
            adapter.setNewData(bean.getCheckList());
        else {
            if (size > 0)
                adapter.addData(bean.getCheckList());
        }
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            swipeLayout.setEnabled(true);
        }
        // For example, 10 rows keep paging open and 4 rows end it, with isRefresh passed to
        // loadMoreEnd.
        if (size < PAGESIZE)
            adapter.loadMoreEnd(isRefresh);
        else
            adapter.loadMoreComplete();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    @Override
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, searchType stays "".
            searchType = bundle.getString(SEARCHTYPE);
        }
        initRecycler();
        // The spinner is switched on here because calling onRefresh directly does not show it. The
        // adapter must already exist before onRefresh runs.
        swipeLayout.setRefreshing(true);
        this.onRefresh();
        EventBus.getDefault().register(this);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // This reuses the check-list adapter and item layout on the initially empty
        // homeCheckBeans.
        adapter = new HomeBannerCheckAdapter(R.layout.a_item_home_banner_check, homeCheckBeans);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * The search type is kept in the arguments so it is available again when the fragment is
     * recreated.
     */
    public static HomeBannerRandFragment newInstance(String searchType) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHTYPE, searchType);
        HomeBannerRandFragment fragment = new HomeBannerRandFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Every row opens RandInfoActivity with the account's org code and the row's checkId,
        // whatever the user type.
        intent.setClass(mActivity, RandInfoActivity.class);
        intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
        intent.putExtra("bundle_title", "检查内容");
        intent.putExtra("id", this.adapter.getItem(position).getCheckId());
        intent.putExtra("bundle_from", "check");
        mActivity.startActivity(intent);

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is off during a refresh until a callback re-enables it.
        adapter.setEnableLoadMore(false);
        mPresenter.getRandomCheckScheduleList(searchType, page + "");
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Swipe is off while a page loads, so a refresh cannot interleave with it.
        swipeLayout.setEnabled(false);
        mPresenter.getRandomCheckScheduleList(searchType, page + "");
    }

    public void onEventMainThread(IHomeBannerEvent event) {
        // Reloads on the check status, the same status the check list reacts to.
        if (event.getStatus() == IHomeBannerEvent.mStatus.check) {
            this.onRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
