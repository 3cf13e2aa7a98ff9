/*
 * Shows one category of news items as a paged, pull-to-refresh list, filtered by the search type
 * passed in its arguments. onRefresh and onLoadMoreRequested both ask the presenter for the
 * current page. The presenter answers through getLedgerSafetyEduActivityListSuccess or showError,
 * and the shared fields page and isRefresh tell those callbacks whether to replace or append rows
 * and which spinner or footer to reset. Item clicks either open a detail web page or toggle a like
 * locally before reporting it, and a publish event from EventBus reloads the list from the first
 * page.
 */
package com.kt360.safe.anew.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NewsListPresenter;
import com.kt360.safe.anew.presenter.contract.NewsListContract;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsListAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.widget.DragFloatActionButton;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.INewsEvent;
import com.kt360.safe.utils.Constants;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment<NewsListPresenter> implements
        NewsListContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.dfab_view)
    DragFloatActionButton dfabView;

    /**
     * Argument key under which newInstance stores the search type and initEventAndData reads it
     * back.
     */
    private static final String TYPE = "search_type";
    /**
     * Page length used to detect the end: a response shorter than this, e.g. 7 items, is treated
     * as the last page, while exactly 10 keeps load-more active.
     */
    private static final int PAGESIZE = 10;
    private NewsListAdapter adapter;
    /**
     * Initial list handed to the adapter; later refreshes replace the adapter's data through
     * setNewData rather than through this field.
     */
    private List<NewsBean> newsListBeans = new ArrayList<>();
    /**
     * True while the outstanding request came from onRefresh and false after onLoadMoreRequested;
     * both result callbacks branch on it.
     */
    private boolean isRefresh = true;
    /**
     * Next page number to request, starting at 1; it only advances on a successful response, so a
     * failed load-more retries the same page.
     */
    private int page = 1;
    /**
     * Category key from the arguments, sent with every list and like request; it stays empty when
     * no arguments are set.
     */
    private String searchType = "";

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and re-enables load-more, which onRefresh switched
        // off; a failed load-more shows the adapter's retry footer instead, and page is left
        // unchanged either way.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getLedgerSafetyEduActivityListSuccess(List<NewsBean> newsBeans) {
        // Trace: onRefresh sets page to 1 and requests "1"; this success bumps it to 2, so the
        // next load-more asks for "2".
        page++;
        // A null list counts as zero items, so the end-of-list check below still runs.
        int size = newsBeans == null ? 0 : newsBeans.size();
        // A refresh replaces all rows and re-enables load-more; a load-more appends only when
        // something arrived.
        if (isRefresh) {
            adapter.setNewData(newsBeans);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                adapter.addData(newsBeans);
            }
        }
        // Fewer than PAGESIZE items ends paging, and passing isRefresh lets the adapter treat a
        // short first page differently from a short later page.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Nothing to do here because onItemChildClick already updated the item and redrew the row
     * before sending the request.
     */
    @Override
    public void saveOrUpdateLedgerSafetyThumbUpRecordSuccess(String s) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_news_list;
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
        // Arguments are read before initRecycler because the floating button's visibility depends
        // on searchType.
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchType = arguments.getString(TYPE);
        }
        initRecycler();
        // The adapter must exist before onRefresh, which disables its load-more; the spinner is
        // switched on by hand because onRefresh is called directly, not by a swipe.
        swipeLayout.setRefreshing(true);
        onRefresh();
        // Subscribes onEventMainThread to news events until onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    private void initRecycler() {
        // The publish button appears only for the "lsda" category and only for accounts whose user
        // type is not "3".
        if (searchType.equals("lsda") && !MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
            dfabView.setVisibility(View.VISIBLE);
        } else {
            dfabView.setVisibility(View.GONE);
        }
        adapter = new NewsListAdapter(getActivity(), R.layout.a_item_news, newsListBeans, MyApplication.getInstance().getCurrentAccount().getUsertype());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // Load-more is tied to recyclerView, so scrolling to the bottom calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Factory used by the pager for each tab; the search key travels in the arguments bundle so it
     * survives fragment recreation.
     */
    public static NewsListFragment newInstance(String search) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, search);
        NewsListFragment fragment = new NewsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and blocks load-more while the refresh is in flight so the two
        // requests cannot overlap; the success or error callback turns it back on.
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.getLedgerSafetyEduActivityList(page + "", searchType);
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page as left by the last success; this method does not change it.
        isRefresh = false;
        mPresenter.getLedgerSafetyEduActivityList(page + "", searchType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_home_news:
                intent.setClass(getActivity(), CommWebViewActivity.class);
                intent.putExtra("bundle_title", "详情");
                // The detail URL is the item's url appended to Constants.BUSINESS_URL.
                intent.putExtra("bundle_extra", Constants.BUSINESS_URL + this.adapter.getItem(position).getUrl());
                startActivity(intent);
                break;
            case R.id.ll_like:
                // The like toggles optimistically: flip the "true"/"false" flag and move the count
                // string by one, e.g. "5" becomes "6" on like or "4" on unlike, redraw the row,
                // then send the item id and searchType to the server.
                if (this.adapter.getItem(position).getIsThumbUp().equals("true")) {
                    this.adapter.getItem(position).setIsThumbUp("false");
                    this.adapter.getItem(position).setThumbUpCount((Integer.parseInt(this.adapter.getItem(position).getThumbUpCount()) - 1) + "");
                } else {
                    this.adapter.getItem(position).setIsThumbUp("true");
                    this.adapter.getItem(position).setThumbUpCount((Integer.parseInt(this.adapter.getItem(position).getThumbUpCount()) + 1) + "");
                }
                this.adapter.notifyItemChanged(position);
                mPresenter.saveOrUpdateLedgerSafetyThumbUpRecord(this.adapter.getItem(position).getId(), searchType);
                break;
            case R.id.ll_like_1:
                // Same toggle as ll_like, applied to the second like control in the item layout.
                if (this.adapter.getItem(position).getIsThumbUp().equals("true")) {
                    this.adapter.getItem(position).setIsThumbUp("false");
                    this.adapter.getItem(position).setThumbUpCount((Integer.parseInt(this.adapter.getItem(position).getThumbUpCount()) - 1) + "");
                } else {
                    this.adapter.getItem(position).setIsThumbUp("true");
                    this.adapter.getItem(position).setThumbUpCount((Integer.parseInt(this.adapter.getItem(position).getThumbUpCount()) + 1) + "");
                }
                this.adapter.notifyItemChanged(position);
                mPresenter.saveOrUpdateLedgerSafetyThumbUpRecord(this.adapter.getItem(position).getId(), searchType);
                break;
        }
    }

    @OnClick(R.id.dfab_view)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), NewsPublishActivity.class);
        intent.putExtra("bundle_id", "");
        intent.putExtra("bundle_title", "发布日常活动");
        startActivity(intent);
    }

    /**
     * EventBus calls this on the main thread; only a publish status reloads the list from page 1.
     */
    public void onEventMainThread(INewsEvent event) {
        if (event.getStatus() == INewsEvent.mStatus.publish) {
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initEventAndData.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
