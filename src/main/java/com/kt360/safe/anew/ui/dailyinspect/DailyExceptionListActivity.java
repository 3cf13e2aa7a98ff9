/*
 * Shows a pull-to-refresh list of exception entries for one inspection point, whose id arrives in
 * the "bundle_id" intent extra. Setup wires the RecyclerView, adapter and refresh listener, shows
 * the spinner and asks the presenter for the list with the argument "2". A pull-to-refresh repeats
 * that same request. Success replaces the shared backing list and hands it to the adapter, while
 * an error stops the spinner and toasts the message. Tapping a picture opens a pager over that
 * item's picture URLs.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.DailyExceptionBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyExceptionPresenter;
import com.kt360.safe.anew.presenter.contract.DailyExceptionContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyExceptionAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 日常检查异常详情
 */
public class DailyExceptionListActivity extends BaseActivity<DailyExceptionPresenter> implements DailyExceptionContract.View, DailyExceptionAdapter.OnDailyExceptionItem, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private DailyExceptionAdapter adapter;
    /**
     * Backing list handed to the adapter at construction; success refills this same instance
     * rather than swapping the reference.
     */
    private List<DailyExceptionBean> dailyExceptionBeans = new ArrayList<>();
    /**
     * Set once from the intent in initEventAndData and reused by every refresh; null if the extra
     * is absent.
     */
    private String pointId = "";

    @Override
    public void showError(ApiException e) {
        // Both callbacks clear the spinner, whether it was started in setup or by a pull gesture.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPatrolQuestionBySiteIdSuccess(List<DailyExceptionBean> dailyExceptionBeans) {
        swipeLayout.setRefreshing(false);
        // Clear before addAll so a refresh replaces the old entries instead of appending
        // duplicates.
        this.dailyExceptionBeans.clear();
        this.dailyExceptionBeans.addAll(dailyExceptionBeans);
        adapter.setNewData(this.dailyExceptionBeans);
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("异常情况");
        initGoback();
        initRecycler();
        // Read after initRecycler and before the first request, so the list is ready when data
        // arrives.
        pointId = getIntent().getStringExtra("bundle_id");
        // The spinner is turned on by hand because setRefreshing(true) does not invoke onRefresh.
        swipeLayout.setRefreshing(true);
        mPresenter.getPatrolQuestionBySiteId(pointId, "2");
    }


    private void initRecycler() {
        adapter = new DailyExceptionAdapter(this, R.layout.a_item_daily_exception, dailyExceptionBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        //关闭加载更多
        adapter.setEnableLoadMore(false);
        adapter.setOnDailyExceptionItem(this);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }


    @Override
    public void onItem() {

    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onItemPic(int position, List<String> pics) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // The cast requires the adapter to pass an ArrayList; any other List type throws
        // ClassCastException here.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) pics);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so only the request is repeated.
        mPresenter.getPatrolQuestionBySiteId(pointId, "2");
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

    protected int setTitleRes() {
        return 0;

    }

}
