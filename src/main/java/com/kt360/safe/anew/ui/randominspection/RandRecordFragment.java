/*
 * Shows a paged, pull-to-refresh list of check records and opens the detail of a record when its
 * row is tapped. Paging works as in RandInspectFragment: onRefresh and onLoadMoreRequested ask the
 * presenter for a page number. getcheckRecordListSuccess or showError then use the shared page and
 * isRefresh fields to replace or append rows and to decide whether more pages exist. No loading
 * dialog is shown here.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.presenter.RandRecordPresenter;
import com.kt360.safe.anew.presenter.contract.RandRecordContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandRecordAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandRecordFragment extends BaseFragment<RandRecordPresenter> implements RandRecordContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * A returned page shorter than this ends load-more.
     */
    private static final int PAGESIZE = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private RandRecordAdapter adapter;
    private List<SpecialCheckRecordBean> data=new ArrayList<>();
    /**
     * Next page to request. Only a successful load advances it, so a retry after an error asks for
     * the same page again.
     */
    private int page=1;
    /**
     * True for a page-1 refresh and false for a load-more; it tells the callbacks whether to
     * replace or append.
     */
    private boolean isRefresh=true;


    @Override
    public void showError(ApiException e) {

        // After a failed refresh, this undoes what onRefresh turned off; after a failed load-more,
        // it marks the footer as failed.
        if (isRefresh){
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getcheckRecordListSuccess(SpecialCheckRecordBeanList bean) {
        // e.g. a refresh requests "1". A 10-row reply sets page to 2 and keeps load-more on, while
        // a 3-row reply ends it.
        page++;
        // A null list counts as 0 rows.
        int i=bean.getCheckRecordLst()==null?0:bean.getCheckRecordLst().size();
        if (isRefresh){
            adapter.setNewData(bean.getCheckRecordLst());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            if (i>0){
                adapter.addData(bean.getCheckRecordLst());
            }
        }
        if (i<PAGESIZE){
            adapter.loadMoreEnd(isRefresh);
        }else{
            adapter.loadMoreComplete();
        }
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The adapter must exist before onRefresh uses it.
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }
    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new RandRecordAdapter(R.layout.a_item_special_check,data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty,swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }
    public static RandRecordFragment newInstance() {

        return new RandRecordFragment();
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        switch (view.getId()){
            // Opens RandRecordInfoActivity for the row. It passes the account's org code and the
            // record's checkTemplateId as "orgCode" and "id", the extras that activity reads.
            case R.id.ll_item:
                intent.setClass(mActivity, RandRecordInfoActivity.class);
                intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                intent.putExtra("id", this.adapter.getItem(position).getCheckTemplateId());
                mActivity.startActivity(intent);

                break;

        }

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
    public void onRefresh() {
        page=1;
        isRefresh=true;
        // Load-more stays off until the page-1 reply or error turns it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.getcheckRecordList(page+"");
    }

    @Override
    public void onLoadMoreRequested() {
        // Requests page, which the previous success already advanced.
        isRefresh=false;
        mPresenter.getcheckRecordList(page+"");
    }
}
