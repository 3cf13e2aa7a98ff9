/*
 * Shows one paged list of notices in a swipe-to-refresh RecyclerView, with the list kind
 * (searchType) fixed by the newInstance argument. A refresh resets page to 1 and a load-more
 * requests the current page. Both call NoticePresenter.getNoticeList with the date and notify-type
 * filters set through setFilter. The presenter answers through getNoticeListSuccess or showError,
 * which use the isRefresh flag to decide whether to replace or append. Tapping an item opens its
 * detail page in CommWebViewActivity; tapping confirm either opens the read-status page for the
 * outbox or sends a read receipt for an unread inbox notice, after which OnEventListener is told.
 */
package com.kt360.safe.anew.ui.notice;

import android.annotation.SuppressLint;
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
import com.kt360.safe.anew.model.bean.NoticeListBean;
import com.kt360.safe.anew.model.bean.NoticeNewBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticePresenter;
import com.kt360.safe.anew.presenter.contract.NoticeContract;
import com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeNewAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class NoticeNewFragment extends BaseFragment<NoticePresenter> implements NoticeContract.View,
    BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildClickListener {

  private static final String TYPE = "search_type";
  private static final int PAGESIZE = 10;
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;

  private List<NoticeNewBean> noticeListBeans = new ArrayList<>();
  private NoticeNewAdapter adapter;
  /**
   * True while the pending request is a refresh, false for load-more; the result and error
   * callbacks branch on it.
   */
  private boolean isRefresh = true;
  /**
   * Next page to request, starting at 1; each successful response increments it so load-more asks
   * for the following page.
   */
  private int page = 1;
  private String searchType = "";
  /**
   * Filters start empty and are sent as-is until setFilter replaces them.
   */
  private String notifyType = "", curDate = "";
  private OnEventListener onEventListener;

  public static NoticeNewFragment newInstance(String type) {
    Bundle bundle = new Bundle();
    bundle.putString(TYPE, type);
    NoticeNewFragment instance = new NoticeNewFragment();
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
    // Falls back to an empty type when no arguments were set; initRecycler must run before
    // onRefresh because onRefresh uses the adapter.
    searchType = getArguments() != null ? getArguments().getString(TYPE) : "";
    initRecycler();
    swipeLayout.setRefreshing(true);
    onRefresh();
  }

  private void initRecycler() {
    adapter = new NoticeNewAdapter(getActivity(), R.layout.a_item_notice_danger_new, noticeListBeans, searchType);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The empty layout is shown inside swipeLayout whenever the adapter has no data.
    adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
    adapter.setOnItemChildClickListener(this);
    adapter.setOnLoadMoreListener(this, recyclerView);
    recyclerView.setAdapter(adapter);
    swipeLayout.setOnRefreshListener(this);
  }

  @SuppressLint("SetTextI18n")
  public void setFilter(String date, String notifyType) {
    this.curDate = date;
    this.notifyType = notifyType;
    // Before initEventAndData has built the adapter, the filters are only stored, and the first
    // refresh then uses them.
    if (adapter != null) {
      swipeLayout.setRefreshing(true);
      onRefresh();
    }
  }

  @Override
  public void onLoadMoreRequested() {
    isRefresh = false;
    // page already points past the last loaded page because getNoticeListSuccess increments it.
    mPresenter.getNoticeList(searchType, page + "", curDate, notifyType);
  }

  @Override
  public void showError(ApiException e) {
    if (isRefresh) {
      swipeLayout.setRefreshing(false);
      // onRefresh disabled load-more; it is turned back on so the list can still page after a
      // failed refresh.
      adapter.setEnableLoadMore(true);
    } else {
      adapter.loadMoreFail();
    }
    ToastUtil.shortShow(e.getDisplayMessage());
  }

  @Override
  public void queryNoticeListSuccess(List<NoticeListBean> noticeListBeans) {
  }

  @Override
  public void updateMessageReceiptSuccess(String message) {
    ToastUtil.shortShow(message);
    if (onEventListener != null) {
      onEventListener.onNoticeReceipt();
    }
  }

  @Override
  public void getNoticeListSuccess(List<NoticeNewBean> noticeBean) {
    // Example: a refresh asks for page 1, and on success page becomes 2, so the next load-more
    // requests page 2.
    page++;
    // A null list counts as zero items, so it ends paging just like an empty page.
    int size = noticeBean == null ? 0 : noticeBean.size();
    if (isRefresh) {
      adapter.setNewData(noticeBean);
      swipeLayout.setRefreshing(false);
      adapter.setEnableLoadMore(true);
    } else {
      if (size > 0) {
        adapter.addData(noticeBean);
      }
    }
    // A page shorter than PAGESIZE means there is no more data. For example, 7 items ends loading
    // while 10 items keeps load-more active. After a refresh, the flag hides the end footer; after
    // a load-more, it stays visible.
    if (size < PAGESIZE) {
      //数据全部加载完毕
      adapter.loadMoreEnd(isRefresh);
    } else {
      //成功获取更多数据
      adapter.loadMoreComplete();
    }
  }

  @Override
  public void onRefresh() {
    page = 1;
    isRefresh = true;
    // Load-more is off during a refresh so a paging request cannot overlap it and mix pages.
    adapter.setEnableLoadMore(false);
    mPresenter.getNoticeList(searchType, page + "", curDate, notifyType);
  }


  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.ll_item:
        intent.setClass(getActivity(), CommWebViewActivity.class);
        intent.putExtra("bundle_title", "详情");
        // The detail URL is Constants.BUSINESS_URL followed by the item's relative notice URL.
        intent.putExtra("bundle_extra", Constants.BUSINESS_URL + this.adapter.getItem(position).getNoticeInfoUrl());
        startActivity(intent);
        break;
      case R.id.tv_confirm:
        // Outbox items show who has read the notice; other lists use confirm to mark the notice
        // read.
        if (searchType.equals("outbox")) {
          intent.setClass(getActivity(), CommWebViewActivity.class);
          intent.putExtra("bundle_title", "查看情况");
          intent.putExtra("bundle_extra", Constants.BUSINESS_URL + this.adapter.getItem(position).getIsReadInfoUrl());
          startActivity(intent);
        } else {
          // A receipt is sent only when isRead is not the string "true", passing both message ids
          // with type "ntf".
          if (!this.adapter.getItem(position).getIsRead().equals("true")) {
            mPresenter.updateNoticeInbox(this.adapter.getItem(position).getMessageId(), this.adapter.getItem(position).getOutMessageId(), "ntf");
          }
        }
        break;
    }

  }

  public void setEventListener(OnEventListener onEventListener) {
    this.onEventListener = onEventListener;
  }

  /**
   * Host callback, fired from updateMessageReceiptSuccess only when a listener has been set.
   */
  public interface OnEventListener {
    void onNoticeReceipt();
  }
}
