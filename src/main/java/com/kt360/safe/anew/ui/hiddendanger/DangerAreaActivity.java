/*
 * Shows a paged, pull-to-refresh list of areas for the organization code given in the launching
 * intent, and hands the area chosen further down back to its caller. The presenter fetches one
 * page per call, by orgCode and page number, and answers through getPrefectureCityListSuccess or
 * showError. The shared fields page and isRefresh tell those callbacks whether to replace the list
 * or append to it. Tapping a row opens DangerSchoolActivity for that area, and its OK result
 * (curCode, curName) is passed on unchanged as this activity's result. The right-hand button skips
 * that step and returns at once.
 */
package com.kt360.safe.anew.ui.hiddendanger;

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
import com.kt360.safe.anew.model.bean.ClassAreaBean;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DangerAreaPresenter;
import com.kt360.safe.anew.presenter.contract.DangerAreaContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandAreaAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class DangerAreaActivity extends BaseActivity<DangerAreaPresenter> implements
        DangerAreaContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;


    private RandAreaAdapter adapter;
    /**
     * Backing list given to the adapter when it is built; after that, pages reach the adapter
     * through setNewData and addData.
     */
    private List<ClassAreaBean> data = new ArrayList<>();
    private static final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1. It is reset to 1 on refresh and raised only when a
     * response succeeds, so a failed load-more asks for the same page again.
     */
    private int page = 1;

    /**
     * True while a first-page request is in flight and false during a load-more. onRefresh and
     * onLoadMoreRequested set it, and both result callbacks read it.
     */
    private boolean isRefresh = true;
    /**
     * Organization code sent with every page request and forwarded to DangerSchoolActivity.
     */
    private String orgCode = "";
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Request code for DangerSchoolActivity, matched again in onActivityResult.
     */
    private static final int REQ_SPECIAL_AREA_CODE = 0x379;


    @Override
    public void showError(ApiException apiError) {

        // A failed refresh stops the spinner and turns load-more back on, since onRefresh turned
        // it off.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            // A failed load-more marks the footer as failed, and page stays the same for the
            // retry.
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(apiError.getDisplayMessage());
    }

    @Override
    public void getPrefectureCityListSuccess(ClassAreaListBean result) {

        // Raised even when the response is empty, so the next load-more always asks for the page
        // after this one.
        page++;
        int num;
        // A null list is counted as zero rows, so it ends paging like an empty page.
        if (result.getAreaList() == null) {
            num = 0;
        } else {
            num = result.getAreaList().size();
        }

        if (isRefresh) {

            // A refresh replaces the whole list and then allows load-more again.
            adapter.setNewData(result.getAreaList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (num > 0) {
                adapter.addData(result.getAreaList());
            }
        }

        // For example, 7 rows is below PAGESIZE 10 and ends paging. Exactly 10 rows keeps paging
        // on, and if the next page is empty its 0 rows end it then.
        if (num < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        // Null when the extra is missing, and passed to the presenter as it is.
        orgCode = getIntent().getStringExtra("orgCode");
        setTitle("选择区域");
        initGoback();
        initRecycler();
        // Calling onRefresh directly does not start the swipe animation, so the spinner is
        // switched on by hand first.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 设置数据源
     */
    private void initRecycler() {
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("全部");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Must run before onRefresh, because onRefresh and both callbacks use adapter.
        adapter = new RandAreaAdapter(R.layout.a_item_my_menu, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.rl_item:

                Intent intent = new Intent(this, DangerSchoolActivity.class);
                intent.putExtra("orgCode", orgCode);
                intent.putExtra("areaCode", this.adapter.getItem(position).getAreaCode());
                // The picked area comes back through onActivityResult under REQ_SPECIAL_AREA_CODE.
                startActivityForResult(intent, REQ_SPECIAL_AREA_CODE);

                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Stops a scroll to the bottom from starting a second request while page 1 loads. The
        // success or error callback turns it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.getPrefectureCityList(orgCode, page + "");
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.getPrefectureCityList(orgCode, page + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result closes this screen; if the child is cancelled, the area list stays
        // open.
        if (resultCode == RESULT_OK) {

            if (requestCode == REQ_SPECIAL_AREA_CODE) {
                Intent name = new Intent();
                // Expects the child to return a non-null intent with RESULT_OK, and copies its two
                // extras unchanged.
                name.putExtra("curCode", data.getStringExtra("curCode"));
                name.putExtra("curName", data.getStringExtra("curName"));
                setResult(RESULT_OK, name);
                finish();
            }

        }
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

    /**
     * Returns an empty curCode with the name "全部" instead of a specific area, and does not open
     * DangerSchoolActivity.
     */
    @OnClick(R.id.tv_right)
    public void onViewClicked() {

        Intent data = new Intent();
        data.putExtra("curCode", "");
        data.putExtra("curName", "全部");
        setResult(RESULT_OK, data);
        finish();
    }
}
