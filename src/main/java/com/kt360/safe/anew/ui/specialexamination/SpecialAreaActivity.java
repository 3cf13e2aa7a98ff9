/*
 * Shows a pull-to-refresh, page-by-page list of areas for the organisation and checked area given
 * in the launching intent, fetched through the injected presenter, and opens the school-selection
 * screen for a tapped row. onRefresh and onLoadMoreRequested set the isRefresh flag before each
 * request, and the success and error callbacks read it to choose between replacing or appending
 * rows and between the refresh and load-more indicators. A RESULT_OK coming back from the school
 * screen is passed on to this screen's caller and closes it.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ClassAreaBean;
import com.kt360.safe.anew.model.bean.ClassAreaListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassAreaPresenter;
import com.kt360.safe.anew.presenter.contract.ClassAreaContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialAreaAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialAreaActivity extends BaseActivity<ClassAreaPresenter>
        implements ClassAreaContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * A page holding fewer than this many rows is treated as the last one.
     */
    private static final int PAGESIZE = 10;
    private static final int REQ_SPECIAL_AREA_CODE = 889;
    private SpecialAreaAdapter adapter;
    private List<ClassAreaBean> data = new ArrayList<>();
    /**
     * Next page to request; reset to 1 on refresh and advanced only on success, so after a failed
     * load-more the same page is asked for again.
     */
    private int page = 1;
    private boolean isRefresh = true;

    private String id = "";
    private String orgCode = "";
    private String checkedAreaId = "";

    @Override
    public void getPrefectureCityListSuccess(ClassAreaListBean bean) {
        // Example: a refresh asks for page 1, this makes page 2, and the next load-more asks for
        // page 2.
        page++;
        int size = 0;
        // A missing area list counts as zero rows, which ends paging below.
        if (bean.getAreaList() == null){
            size = 0;
        }else{
            size = bean.getAreaList().size();
        }
        if (isRefresh){
            adapter.setNewData(bean.getAreaList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (size > 0){
                adapter.addData(bean.getAreaList());
            }
        }
        if (size < PAGESIZE){
            // Example: a refresh returning 7 rows gives 7 < 10, so loading more ends here; an
            // empty load-more page ends it the same way.
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void showError(ApiException e) {
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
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
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getStringExtra("id");
        orgCode = getIntent().getStringExtra("orgCode");
        checkedAreaId = getIntent().getStringExtra("checkedAreaId");
        setTitle("选择区域");
        initGoback();
        // initRecycler must run before onRefresh, which uses the adapter to disable load-more
        // while the first page loads.
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SpecialAreaAdapter(R.layout.a_item_my_menu, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(this, SpecialCheckedSchoolActivity.class);
        intent.putExtra("orgCode", orgCode);
        intent.putExtra("id", id);
        // Row data is read from the activity's own adapter by position, and the area values travel
        // on with the organisation and checked area values received at launch.
        intent.putExtra("areaCode", this.adapter.getItem(position).getAreaCode());
        intent.putExtra("areaId", this.adapter.getItem(position).getAreaId());
        intent.putExtra("checkedAreaId", checkedAreaId);

        startActivityForResult(intent, REQ_SPECIAL_AREA_CODE);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off during a refresh and is switched back on in the success or error
        // callback.
        adapter.setEnableLoadMore(false);
        mPresenter.getPrefectureCityList(orgCode, checkedAreaId, page+"");
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        mPresenter.getPrefectureCityList(orgCode, checkedAreaId, page+"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_SPECIAL_AREA_CODE){
            setResult(RESULT_OK);
            finish();
        }
    }
}
