/*
 * Shows a paged, pull-to-refresh list of areas and lets the user pick one. initEventAndData reads
 * orgCode and checkedAreaId from the intent, builds the adapter and calls onRefresh. onRefresh and
 * onLoadMoreRequested ask the presenter for the current page, and the presenter answers through
 * getPrefectureCityListSuccess or showError. The shared isRefresh flag tells those callbacks
 * whether to replace or append and which loading indicator to stop. A picked area opens
 * RandSchoolActivity for a result, and an OK result there makes this screen also return OK and
 * close.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.presenter.RandAreaPresenter;
import com.kt360.safe.anew.presenter.contract.RandAreaContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandAreaAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandAreaActivity extends BaseActivity<RandAreaPresenter>
        implements RandAreaContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
SwipeRefreshLayout.OnRefreshListener{

    /**
     * Request code for RandSchoolActivity; onActivityResult reacts only when this code comes back.
     */
    private static final int REQ_SPECIAL_AREA_CODE = 889;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static final int PAGESIZE = 10;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private RandAreaAdapter adapter ;
    private List<ClassAreaBean> data = new ArrayList<>();

    /**
     * Next page to request. It is reset to 1 on refresh and advanced only on success, so after a
     * failure a retry asks for the same page.
     */
    private int page = 1;
    /**
     * True while the pending request came from onRefresh rather than from load-more.
     */
    private boolean isRefresh = true;
    private String orgCode = "";
    private String checkedAreaId = "";
    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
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
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showError(ApiException e) {
        // A refresh failure stops the spinner and re-enables load-more, which onRefresh had turned
        // off. A load-more failure shows the adapter's failure footer instead.
        if(isRefresh){
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPrefectureCityListSuccess(ClassAreaListBean classAreaListBean) {
        // Example: a refresh asks for page 1, and this success sets page to 2, so the next
        // load-more sends "2".
        page += 1;
        int size = 0;
        // A null area list counts as 0 items, which ends paging below.
        if(classAreaListBean.getAreaList() != null){
            size = classAreaListBean.getAreaList().size();
        }
        if(isRefresh){
            // A refresh replaces the whole list, even with an empty or null result.
            adapter.setNewData(classAreaListBean.getAreaList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            if(size > 0){
                adapter.addData(classAreaListBean.getAreaList());
            }
        }
        // Example: a refresh returning 7 items ends paging, since 7 < 10. A load-more returning
        // exactly 10 keeps paging, so one more request may return 0 and end it then.
        if (size < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void initEventAndData() {
        orgCode = getIntent().getStringExtra("orgCode");
        checkedAreaId = getIntent().getStringExtra("checkedAreaId");
        setTitle("选择区域");
        initGoback();

        initRecycler();
        // Calling onRefresh directly does not show the spinner, so it is switched on by hand for
        // the first load.
        swipeLayout.setRefreshing(true);
        onRefresh();

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts on the empty data list; the first refresh fills it through
        // setNewData.
        adapter = new RandAreaAdapter(R.layout.a_item_my_menu, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_item:
                Intent intent = new Intent(this,RandSchoolActivity.class);
                intent.putExtra("orgCode",orgCode);
                // areaCode and areaId come from the tapped row, while orgCode and checkedAreaId
                // are passed on unchanged from this screen's intent.
                intent.putExtra("areaCode",adapter.getItem(position).getAreaCode());
                intent.putExtra("areaId",adapter.getItem(position).getAreaId());
                intent.putExtra("checkedAreaId",checkedAreaId);
                startActivityForResult(intent,REQ_SPECIAL_AREA_CODE);
                break;
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off during a refresh, so a load-more cannot clear isRefresh while the
        // first page is still pending.
        adapter.setEnableLoadMore(false);
        mPresenter.getPrefectureCityList(orgCode,checkedAreaId,page+"");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here, because the last success already moved it to the next page.
        isRefresh = false;
        mPresenter.getPrefectureCityList(orgCode,checkedAreaId,page+"");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or other result leaves this screen open, so the user can pick another area.
        if (resultCode == RESULT_OK && requestCode == REQ_SPECIAL_AREA_CODE ) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
