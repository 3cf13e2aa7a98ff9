/*
 * Pages the list through the presenter: onRefresh and onLoadMoreRequested send the same query with
 * the current page, search type, date and notify type. queryNoticeListSuccess or showError then
 * settle the adapter's refresh and load-more state, told apart by isRefresh. NoticeAdapter reports
 * taps back through OnNoticeItem, which opens web pages, pictures and video or sends a receipt
 * that reloads the list.
 */
package com.kt360.safe.anew.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.model.bean.NoticeNewBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticePresenter;
import com.kt360.safe.anew.presenter.contract.NoticeContract;
import com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * One notice list of the older kind (notices, dangers and visitors with pictures, video and voice),
 * selected by search type, with pull-to-refresh and paged loading. "确认收到" sends a receipt.
 */
public class NoticeFragment extends BaseFragment<NoticePresenter> implements NoticeContract.View,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, NoticeAdapter.OnNoticeItem {

    private static final String TYPE = "search_type";
    /**
     * Not sent with the request; a page shorter than this marks the end, so it must equal the
     * server's page length.
     */
    private static final int PAGESIZE = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private List<NoticeListBean> noticeListBeans = new ArrayList<>();
    private NoticeAdapter adapter;
    /**
     * Tells the callbacks whether the pending request was a refresh or a next-page load.
     */
    private boolean isRefresh = true;
    /**
     * Next page to request: reset to 1 on refresh and advanced only on success, so a failed page
     * is asked for again.
     */
    private int page = 1;
    private String searchType = "";
    /**
     * Empty until setFilter supplies them.
     */
    private String notifyType = "", curDate = "";

    public static NoticeFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(TYPE, type);
        NoticeFragment instance = new NoticeFragment();
        instance.setArguments(bundle);
        return instance;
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

    @Override
    protected void initEventAndData() {
        searchType = getArguments() != null ? getArguments().getString(TYPE, "") : "";
        adapter = new NoticeAdapter(getActivity(), R.layout.a_item_notice, noticeListBeans, searchType);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnNoticeItem(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Stores the filter and reloads page 1. Before initEventAndData has run, only the values are
     * kept, and the first load uses them.
     */
    public void setFilter(String date, String notifyType) {
        this.curDate = date;
        this.notifyType = notifyType;
        if (adapter != null) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is off during a refresh, so a scroll cannot fetch a next page while page 1 is
        // reloading.
        adapter.setEnableLoadMore(false);
        mPresenter.queryNoticeList(searchType, page + "", curDate, notifyType);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.queryNoticeList(searchType, page + "", curDate, notifyType);
    }

    @Override
    public void queryNoticeListSuccess(List<NoticeListBean> list) {
        // Any success advances the page. For example, a refresh with 10 items moves to page 2 and
        // keeps load-more open, and a later load with 4 items moves to page 3 and ends it.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list == null ? new ArrayList<NoticeListBean>() : list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(list);
        }
        if (size < PAGESIZE) {
            // With isRefresh true the end footer is hidden, so a short first page shows no "no
            // more" line; after a later short page it stays visible.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void getNoticeListSuccess(List<NoticeNewBean> noticeNewBeanList) {
    }

    @Override
    public void updateMessageReceiptSuccess(String info) {
        dismissLoadingDialog();
        ToastUtil.shortShow(info);
        swipeLayout.setRefreshing(true);
        // After a receipt the whole list reloads from page 1 to show the new state.
        onRefresh();
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // A failed refresh stops the spinner and re-enables load-more; a failed page load shows
        // the adapter's retry footer.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItem(String title, String url) {
        Intent intent = new Intent(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", title);
        // Item links and video paths are relative to BUSINESS_URL.
        intent.putExtra("bundle_extra", Constants.BUSINESS_URL + url);
        startActivity(intent);
    }

    @Override
    public void onConfirm(String messageId) {
        showLoadingDialog("确认中");
        mPresenter.updateMessageReceipt(messageId);
    }

    @Override
    public void onItemPic(int position, List<String> urls) {
        Intent intent = new Intent(getActivity(), PicViewpagerActivity.class);
        // Copied because the extra needs an ArrayList; index picks the first picture shown.
        intent.putStringArrayListExtra("bundle_extra", new ArrayList<>(urls));
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String videoUrl, String url) {
        JZVideoPlayerStandard.startFullscreen(getActivity(), JZVideoPlayerStandard.class,
                Constants.BUSINESS_URL + videoUrl, "");
    }

    @Override
    public void onPlayVoice() {
    }
}
