/*
 * Lists duty reports in pages of ten, with pull-to-refresh and load-more, and opens a report's
 * details on tap. onRefresh and onLoadMoreRequested send the current page number to the presenter.
 * queryDutyReportListSuccess or showError then settles the spinner or the load-more footer
 * according to isRefresh, which records which of the two started the request. A refresh also asks
 * for the user's rights; a true answer shows the write-report button, and a successful edit from
 * there triggers another refresh.
 */
package com.kt360.safe.anew.ui.reportduty;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ReportBean;
import com.kt360.safe.anew.model.bean.ReportListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ReportListPresenter;
import com.kt360.safe.anew.presenter.contract.ReportListContract;
import com.kt360.safe.anew.ui.adapter.ReportAdapter.ReportListAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ReportListActivity extends BaseActivity<ReportListPresenter> implements ReportListContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * A reply with fewer than this many items is treated as the last page.
     */
    private static final int PAGESIZE = 10;
    /**
     * Request code that marks results coming back from ReportEditActivity.
     */
    private static final int REQ_PAPER_EDIT = 502;
    private ReportListAdapter adapter;
    /**
     * Next page to request. A refresh resets it to 1, and it advances after every successful reply
     * but never on error, so a failed load-more retries the same page.
     */
    private int page = 1;
    private List<ReportBean> risksList = new ArrayList<>();
    private boolean isRefresh = true;

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and turns load-more back on, because onRefresh turned
        // it off; a failed load-more shows the adapter's retry state instead.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryDutyReportListSuccess(ReportListBean reportListBean) {
        // page grows even when the reply is empty; for example, a refresh returning 7 items moves
        // page to 2 and, being under 10, ends loading.
        page++;
        // A null list counts as zero items.
        int size = reportListBean.getRisksList() == null ? 0 : reportListBean.getRisksList().size();
        if (isRefresh) {
            adapter.setNewData(reportListBean.getRisksList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                adapter.addData(reportListBean.getRisksList());
            }
        }
        if (size < PAGESIZE) {
            // loadMoreEnd(isRefresh) hides the end footer after a short first page and shows it
            // when paging runs out later; a full page of 10 keeps load-more open.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showAddReportBtn(boolean bean) {
        // A false answer leaves the button as it is; this method never hides it.
        if (bean) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("写日报");
            tvRight.setTextColor(getResources().getColor(R.color.green_login));
        }
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("值班日报");
        initGoback();

        initRecycler();

        // onRefresh is called directly, which does not show the spinner, so the spinner is turned
        // on by hand; onActivityResult does the same.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter = new ReportListAdapter(R.layout.a_item_report, risksList);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // The empty layout shows when the adapter holds no items.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        Intent intent = new Intent(this, ReportInfoActivity.class);
        // The id goes in the "bundle_id" extra that ReportInfoActivity reads.
        intent.putExtra("bundle_id", adapter.getItem(i).getId());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is off while a refresh runs so the two requests do not overlap and mix page
        // numbers; success or error turns it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.queryDutyReportList(page + "");
        mPresenter.queryDutyAuthority();
    }

    @Override
    public void onLoadMoreRequested() {
        // Marks the reply as an append; page already holds the next number from the last success.
        isRefresh = false;
        mPresenter.queryDutyReportList(page + "");
    }


    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent paper = new Intent(this, ReportEditActivity.class);
        startActivityForResult(paper, REQ_PAPER_EDIT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the edit screen reloads the list from page 1, so a cancelled edit
        // keeps the pages already shown.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_PAPER_EDIT) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }
}
