/*
 * Shows a paged list of special checks, filtered by the dates, status, type, level and class that
 * the host supplies through setRefresh. onRefresh and onLoadMoreRequested both ask the presenter
 * for one page, and getCheckTemplateLstSuccess either replaces the rows or appends to them
 * depending on isRefresh. Refresh and load-more block each other: a reload disables load-more, and
 * a load-more disables the swipe until a response or error arrives. Tapping a row opens a detail
 * screen chosen by the row's status and the account's type, and the start button asks the
 * presenter to start that check and then reloads.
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
import com.kt360.safe.anew.model.bean.SpecialCheckBean;
import com.kt360.safe.anew.model.bean.SpecialCheckBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialExaminationPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialExaminationContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialExaminationAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialExaminationFragment extends BaseFragment<SpecialExaminationPresenter> implements
        SpecialExaminationContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SpecialExaminationAdapter adapter;

    /**
     * These filters stay null until setRefresh is called, so the first load in initEventAndData
     * sends nulls.
     */
    private String startDate;
    private String endDate;
    private String status;
    private String checkType;
    private String checkLevel;
    private String checkClass;

    private List<SpecialCheckBean> checkList = new ArrayList<>();

    /**
     * Compared with the response size to decide whether more pages may follow; only the page
     * number is sent.
     */
    private static final int PAGESIZE = 10;
    private int page = 1;
    private boolean isRefresh = true;

    /**
     * Undoes the lock set by the request that failed: a refresh hides the spinner and re-enables
     * load-more, while a load-more re-enables the swipe and is marked failed. page stays
     * unchanged, so a retry asks for the same page.
     */
    @Override
    public void showError(ApiException e) {
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            swipeLayout.setEnabled(true);
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    /**
     * Advances page first, and a null list counts as zero rows. A refresh hands the response list
     * to the adapter, while a load-more appends non-empty pages and unlocks the swipe.
     */
    @Override
    public void getCheckTemplateLstSuccess(SpecialCheckBeanList specialCheckBeanList) {
        page++;
        int size = specialCheckBeanList.getCheckList() == null ? 0 : specialCheckBeanList.getCheckList().size();
        if (isRefresh) {
            adapter.setNewData(specialCheckBeanList.getCheckList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            swipeLayout.setEnabled(true);
            if (size > 0) {
                adapter.addData(specialCheckBeanList.getCheckList());
            }
        }
        // Example: a refresh with 4 rows calls loadMoreEnd(true); a load-more with 0 rows calls
        // loadMoreEnd(false); 10 rows call loadMoreComplete.
        if (size < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Reloads from page 1 so the started check shows its new state.
     */
    @Override
    public void startSpecialCheckSuccess(String string) {
        ToastUtil.shortShow(string);
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * The empty layout is shown when the adapter has no rows, and the swipe layout is used as its
     * parent for inflation.
     */
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SpecialExaminationAdapter(R.layout.a_item_special_main, checkList);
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

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    public static SpecialExaminationFragment newInstance() {
        return new SpecialExaminationFragment();
    }

    /**
     * Stores all six filters and reloads page 1. It touches swipeLayout and the adapter, so it
     * must only be called after the views are bound and initRecycler has run.
     */
    public void setRefresh(String startDate, String endDate, String status, String checkType, String checkLevel, String checkClass) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.status = status;
        this.checkType = checkType;
        this.checkLevel = checkLevel;
        this.checkClass = checkClass;
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * Only rows whose status equals "002" open anything. Account type "3" together with creator
     * type "1" leads to SpecialSchoolActivity with the account's org code. Every other case leads
     * to SpecialNewInfoActivity, whose org code comes from the creator when the account type is
     * "3" and from the account otherwise.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_item://跳转到详情
                if (this.adapter.getItem(position).getStatus().equals("002")) {
                    if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3") &&
                            this.adapter.getItem(position).getCreateOrgType().equals("1")) {
                        intent.setClass(mActivity, SpecialSchoolActivity.class);
                        intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                        intent.putExtra("id", this.adapter.getItem(position).getCheckId());
                        intent.putExtra("bundle_from", "check");
                        intent.putExtra("checkFlg", this.adapter.getItem(position).getCheckFlg());
                        intent.putExtra("isOperated", this.adapter.getItem(position).getIsOperated());
                        intent.putExtra("checkedAreaId", this.adapter.getItem(position).getCheckedAreaId());
                        mActivity.startActivity(intent);
                    } else {
                        intent.setClass(mActivity, SpecialNewInfoActivity.class);

                        if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
                            intent.putExtra("orgCode", this.adapter.getItem(position).getCreateOrgCode());
                        } else {
                            intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                        }
                        intent.putExtra("bundle_title", "检查任务");
                        intent.putExtra("id", this.adapter.getItem(position).getCheckId());
                        intent.putExtra("bundle_from", "check");
                        intent.putExtra("checkFlg", this.adapter.getItem(position).getCheckFlg());
                        mActivity.startActivity(intent);
                    }
                }
                break;
            // Starts the check on the server, and startSpecialCheckSuccess then reloads the list.
            case R.id.btn_start:
                mPresenter.startSpecialCheck(this.adapter.getItem(position).getCheckId());
                break;
        }
    }

    /**
     * Turns off load-more so reaching the bottom cannot fire a page request during the reload; the
     * success or error callback turns it back on.
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.getCheckTemplateLst(page + "", startDate, endDate, status, checkType, checkLevel, checkClass);
    }

    /**
     * Disables the swipe so a pull cannot reset page while this page is pending. page is already
     * the next page to fetch.
     */
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        swipeLayout.setEnabled(false);
        mPresenter.getCheckTemplateLst(page + "", startDate, endDate, status, checkType, checkLevel, checkClass);
    }
}
