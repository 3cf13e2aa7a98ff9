/*
 * Shows a pull-to-refresh list of FM entries loaded through the presenter and hands the tapped
 * entry back to the caller as the activity result. On start, the list is set up, the spinner is
 * turned on and onRefresh is called; onRefresh asks the presenter for the list. The presenter
 * answers through queryFmTuneListSuccess or showError, and both turn the spinner off. Tapping the
 * tv_use child of a row packs that row's fields into an Intent, sets RESULT_OK and finishes.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadFmBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadFmPresenter;
import com.kt360.safe.anew.presenter.contract.BroadFmContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadFmAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BroadFmActivity extends BaseActivity<BroadFmPresenter> implements BroadFmContract.View,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private BroadFmAdapter adapter;
    /**
     * Only the starting contents given to the adapter; each later load swaps in a new list through
     * setNewData.
     */
    private List<BroadFmBean> broadFmBeans = new ArrayList<>();

    @Override
    public void showError(ApiException e) {
        // The spinner is stopped on failure too, so it does not keep spinning after an error
        // toast.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryFmTuneListSuccess(List<BroadFmBean> data) {
        swipeLayout.setRefreshing(false);
        // Replaces all rows with the result; an empty result shows the empty layout set in
        // initRecycler.
        adapter.setNewData(data);
    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("FM任务列表");
        initGoback();
        initRecycler();
        // Calling onRefresh directly does not show the SwipeRefreshLayout indicator, so it is
        // switched on by hand before the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter = new BroadFmAdapter(R.layout.a_item_broad_fm, broadFmBeans);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // Load-more is off because a single request returns the whole list.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only clicks on tv_use react; other child clicks are ignored.
        if (view.getId() == R.id.tv_use) {
            Intent intent = new Intent();
            intent.putExtra("fmName",((BroadFmBean)adapter.getItem(position)).getFmtunename());
            intent.putExtra("fmResid", ((BroadFmBean)adapter.getItem(position)).getFmid());
            // The duration is sent as a String, so the receiver must read it with getStringExtra.
            intent.putExtra("fmTimeLong", String.valueOf(((BroadFmBean)adapter.getItem(position)).getTimelong()));
            intent.putExtra("fmTurn", ((BroadFmBean)adapter.getItem(position)).getFmtune());
            setResult(RESULT_OK, intent);
            finish();
        }

    }


    @Override
    public void onRefresh() {
        mPresenter.queryFmTuneList();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }
}
