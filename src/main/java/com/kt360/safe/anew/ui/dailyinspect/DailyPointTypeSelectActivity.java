/*
 * Lists patrol types fetched by the presenter with the argument "1", and returns the tapped type
 * to the caller. The tapped type's id goes in bundle_id and its name in bundle_extra, and the
 * screen finishes. Pull-to-refresh repeats the same query, and both the result and an error stop
 * the spinner. The site callback has nothing to do, because this screen never requests sites.
 */
package com.kt360.safe.anew.ui.dailyinspect;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DailyPointSelectPresenter;
import com.kt360.safe.anew.presenter.contract.DailyPointSelectContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointTypeSelectAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DailyPointTypeSelectActivity
        extends BaseActivity<DailyPointSelectPresenter>
        implements DailyPointSelectContract.View,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private DailyPointTypeSelectAdapter adapter;
    /**
     * Shared with the adapter and refilled in place by queryPatrolTypeSuccess.
     */
    private List<DailyTypeBean> dailyTypeBeans = new ArrayList<>();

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

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("选择检查点分类");
        initGoback();
        initRecycler();

        // The spinner is set on by hand, because this first load does not come from a pull
        // gesture.
        mPresenter.queryPatrolType("1");
        swipeLayout.setRefreshing(true);
    }

    private void initRecycler() {
        adapter = new DailyPointTypeSelectAdapter(R.layout.a_item_daily_point_site, dailyTypeBeans);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item decoration sized at 1 dp, converted to pixels for the device.
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0f)));
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        Intent intent = new Intent();
        intent.putExtra("bundle_id", dailyTypeBeans.get(i).getId());
        intent.putExtra("bundle_extra", dailyTypeBeans.get(i).getName());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onRefresh() {
        mPresenter.queryPatrolType("1");
    }

    @Override
    public void queryPatrolTypeSuccess(List<DailyTypeBean> dailyTypeBeanList) {
        // Unlike the point-select screen, no "all" entry is added here, so only real types can be
        // returned.
        swipeLayout.setRefreshing(false);
        dailyTypeBeans.clear();
        dailyTypeBeans.addAll(dailyTypeBeanList);
        adapter.setNewData(dailyTypeBeans);
    }

    @Override
    public void queryPatrolSiteSuccess(List<DailySiteBean> dailySiteBeanList) {

    }
}
