/*
 * Lists daily reports page by page, with pull-to-refresh and load-more. onRefresh and
 * onLoadMoreRequested ask the presenter for the page held in page, and getSafetyDailyListSuccess
 * or showError finish the request according to isRefresh. Tapping an item opens PaperInfoActivity
 * with its id. The right-hand button opens PaperEditActivity with an empty id, and a RESULT_OK
 * from it reloads from page 1.
 */
package com.kt360.safe.anew.ui.paper;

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
import com.kt360.safe.anew.model.bean.PaperListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PaperListPresenter;
import com.kt360.safe.anew.presenter.contract.PaperListContract;
import com.kt360.safe.anew.ui.adapter.paperAdapter.PaperListAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PaperListActivity extends BaseActivity<PaperListPresenter> implements PaperListContract.View,
        BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private PaperListAdapter adapter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * Next page to request, starting at 1. onRefresh resets it, and every successful reply
     * advances it, even an empty one.
     */
    private int page = 1;
    private static final int PAGESIZE = 10;

    private List<PaperListBean> paperListBeans = new ArrayList<>();
    /**
     * Records whether the request in flight is a refresh or a load-more, which decides how replies
     * and errors are applied.
     */
    private boolean isRefresh = true;

    private static final int REQ_PAPER_EDIT = 1402;//无id，仅作为刷新请求

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_paper_list;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("日报");
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("写日报");
        tvRight.setTextColor(getResources().getColor(R.color.green_login));
        initRecycler();
        // Calling onRefresh() directly does not show the spinner, so it is switched on first.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter = new PaperListAdapter(this, R.layout.a_item_paper_list, paperListBeans);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void showError(ApiException e) {
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            // Load-more was turned off in onRefresh; it is turned back on after a failed refresh
            // as well as after a successful one.
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());

    }

    /**
     * The parameter shadows the field of the same name.
     */
    @Override
    public void getSafetyDailyListSuccess(List<PaperListBean> paperListBeans) {
        page++;
        int size = paperListBeans == null ? 0 : paperListBeans.size();
        if (isRefresh) {
            adapter.setNewData(paperListBeans);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                adapter.addData(paperListBeans);
            }
        }
        // Fewer than PAGESIZE items means there are no more pages. For example, a refresh with 10
        // items sets page to 2 and completes load-more. A following load with 4 items appends
        // them, sets page to 3 and ends load-more. A refresh with 3 items ends it with
        // loadMoreEnd(true), which hides the end footer.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, PaperInfoActivity.class);
        // Uses the adapter field, because the parameter of the same name shadows it.
        intent.putExtra("bundle_id", this.adapter.getItem(position).getId());
        startActivity(intent);

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Disabled so a load-more cannot run during the refresh.
        adapter.setEnableLoadMore(false);
        mPresenter.getSafetyDailyList("" + page);
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.getSafetyDailyList("" + page);

    }


    @OnClick(R.id.tv_right)
    public void onViewClicked() {
        Intent intent=new Intent(this,PaperEditActivity.class);
        intent.putExtra("bundle_id","");
        startActivityForResult(intent,REQ_PAPER_EDIT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_PAPER_EDIT) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }
}
