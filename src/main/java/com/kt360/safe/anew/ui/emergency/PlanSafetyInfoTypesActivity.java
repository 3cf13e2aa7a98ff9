/*
 * Shows the list of emergency plan types in a swipe-to-refresh list, and tapping a row opens the
 * plan list for that type. initEventAndData builds the adapter over planSafetyInfoTypesBeans and
 * then asks the presenter for the types. Pulling down asks again. The presenter answers through
 * getPlanSafetyInfoTypesSuccess, which refills that same list, or through showError, and both stop
 * the refresh spinner. Row taps read from the shared list, so a row's position is also its list
 * index.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypes;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoTypesBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanSafetyInfoTypesPresenter;
import com.kt360.safe.anew.presenter.contract.PlanSafetyInfoTypesContract;
import com.kt360.safe.anew.ui.adapter.PlanSafetyInfoTypesAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急预案类型的列表
 */


public class PlanSafetyInfoTypesActivity extends BaseActivity<PlanSafetyInfoTypesPresenter> implements PlanSafetyInfoTypesContract.View,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Backing list owned by this activity and handed to the adapter. It is refilled in place
     * rather than replaced, so onItemClick can index it by adapter position.
     */
    private List<PlanSafetyInfoTypesBean> planSafetyInfoTypesBeans = new ArrayList<>();
    private PlanSafetyInfoTypesAdapter adapter;


    @Override
    public void showError(ApiException e) {
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPlanSafetyInfoTypesSuccess(PlanSafetyInfoTypes bean) {
        swipeLayout.setRefreshing(false);
        // Clearing before addAll replaces the old rows instead of appending to them, so a refresh
        // that returns 3 types after 5 leaves exactly 3 rows.
        planSafetyInfoTypesBeans.clear();
        planSafetyInfoTypesBeans.addAll(bean.getTypes());
        adapter.setNewData(planSafetyInfoTypesBeans);
        dismissLoadingDialog();
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("应急演练");
        initGoback();
        // The adapter is built before the request is sent, so the success callback always has an
        // adapter to update.
        initRecycler();
        mPresenter.getPlanSafetyInfoTypes();
        // Shows the spinner for the first load. The success and error callbacks both turn it off.
        swipeLayout.setRefreshing(true);
    }

    private void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanSafetyInfoTypesAdapter(R.layout.a_item_safetyinfotypes_plan, planSafetyInfoTypesBeans);
        // Load-more is off; the whole list comes in one response and only pull-to-refresh reloads
        // it.
        adapter.setEnableLoadMore(false);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);

    }


    @Override
    public void onRefresh() {
        mPresenter.getPlanSafetyInfoTypes();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // position comes from the adapter, which shows this same list, so it indexes
        // planSafetyInfoTypesBeans directly.
        PlanSafetyInfoTypesBean bean = planSafetyInfoTypesBeans.get(position);
        Intent intent = new Intent(PlanSafetyInfoTypesActivity.this, PlanSafeListActivity.class);
        // The type's id, under key "id", tells PlanSafeListActivity which type's plans to list.
        intent.putExtra("id", bean.getId());
        startActivity(intent);

    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
