/*
 * Shows a paged, pull-to-refresh list of special check records filtered by date range, status,
 * type, level and class, and opens a detail screen when a record is tapped. initEventAndData
 * builds the adapter and then starts a refresh, and setRefresh stores new filters and does the
 * same. onRefresh and onLoadMoreRequested both ask the presenter for the page in the page field.
 * The presenter answers through getcheckRecordListSuccess or showError, and both read the shared
 * isRefresh flag to decide whether the response replaces the list or is appended to it.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBean;
import com.kt360.safe.anew.model.bean.SpecialCheckRecordBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialCheckRecordPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialCheckRecordContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialCheckAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialCheckRecordFragment extends BaseFragment<SpecialCheckRecordPresenter> implements
        SpecialCheckRecordContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Only compared with the number of records returned; it is not sent in the request. A page
     * shorter than this is taken as the last one.
     */
    private static final int PAGESIZE = 10;

    private List<SpecialCheckRecordBean> data = new ArrayList<>();
    private SpecialCheckAdapter adapter;
    /**
     * Next 1-based page to request. onRefresh resets it to 1 and every successful response adds
     * one, so after a refresh succeeds a load-more asks for page "2".
     */
    private int page = 1;
    /**
     * Passed unchanged to the presenter on every request; they stay null until setRefresh assigns
     * them.
     */
    private String startDate, endDate, status, checkType, checkLevel, checkClass;
    /**
     * True while the request in flight came from onRefresh, false after onLoadMoreRequested; both
     * callbacks read it to choose between replacing and appending.
     */
    private boolean isRefresh = true;

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and turns load-more back on, since onRefresh turned
        // it off. A failed load-more shows the adapter's fail state and leaves page unchanged, so
        // a retry asks for the same page.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getcheckRecordListSuccess(SpecialCheckRecordBeanList data) {
        // Advances even when the page is empty.
        page++;
        // A null list counts as zero records.
        int size = data.getCheckRecordLst() == null ? 0 : data.getCheckRecordLst().size();
        if (isRefresh) {
            adapter.setNewData(data.getCheckRecordLst());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(data.getCheckRecordLst());
        }
        // For example, 7 records ends paging and 10 completes the load and allows another one; the
        // flag passed to loadMoreEnd is true only when the short page came from a refresh.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }


    @Override
    protected void initEventAndData() {
        initRecycler();
        // Setting the spinner from code does not fire the refresh listener, so onRefresh is called
        // directly.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must run before any presenter callback, because showError and getcheckRecordListSuccess
        // use adapter without a null check.
        adapter = new SpecialCheckAdapter(R.layout.a_item_special_record, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    public static SpecialCheckRecordFragment newInstance() {
        return new SpecialCheckRecordFragment();
    }

    /**
     * Replaces all six filters and reloads from page 1. It touches swipeLayout, so the views must
     * already be bound.
     */
    public void setRefresh(String startDate, String endDate, String status, String checkType, String checkLevel,
                           String checkClass) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.checkType = checkType;
        this.checkLevel = checkLevel;
        this.checkClass = checkClass;
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only taps on the ll_item child act. A user of type "3" tapping a record whose creating
        // org type is "1" opens SpecialSchoolActivity with the account's own org code. Otherwise
        // SpecialCheckInfoActivity opens, with the record's creating org code for type "3" users
        // and the account's org code for everyone else.
        Intent intent = new Intent();
        //点击了item
        if (view.getId() == R.id.ll_item) {
            //管理 组织类型
            if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3") && this.adapter.getItem(position).getCreateOrgType().equals("1")) {
                intent.setClass(mActivity, SpecialSchoolActivity.class);
                intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                intent.putExtra("id", this.adapter.getItem(position).getCheckTemplateId());
                intent.putExtra("bundle_from", "record");
                mActivity.startActivity(intent);
            } else {
                intent.setClass(mActivity, SpecialCheckInfoActivity.class);
                if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
                    intent.putExtra("orgCode", this.adapter.getItem(position).getCreateOrgCode());
                } else {
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                }
                intent.putExtra("id", this.adapter.getItem(position).getCheckTemplateId());
                mActivity.startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Guards a call made before initRecycler has created the adapter.
        if (adapter != null) {
            // Keeps a scroll from starting a page request while the refresh runs; success or error
            // turns load-more back on.
            adapter.setEnableLoadMore(false);
        }
        mPresenter.getcheckRecordList(page + "", startDate, endDate, status, checkType, checkLevel, checkClass);

    }

    @Override
    public void onLoadMoreRequested() {
        // Page is not changed here; only a successful response advances it.
        isRefresh = false;

        mPresenter.getcheckRecordList(page + "", startDate, endDate, status, checkType, checkLevel, checkClass);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

}
