/*
 * Shows the top-level broadcast resource categories loaded by the presenter and relays the pick of
 * one resource. Tapping a category opens BroadResourceInfoActivity, and the search icon opens
 * BroadResourceSearchActivity, both started for a result. When either returns OK with data, its
 * four resource extras are copied into a new intent, set as this screen's result, and the screen
 * finishes.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadResourceBean;
import com.kt360.safe.anew.model.bean.BroadResourceInfoBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadResourcePresenter;
import com.kt360.safe.anew.presenter.contract.BroadResourceContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadResourceAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播资源 分类列表：点分类进入资源列表，右上角进入搜索；选中的资源（resResid、resFileName、resTimeLong、
 * resFileUrl）原样交回调用方
 */
public class BroadResourceActivity extends BaseActivity<BroadResourcePresenter> implements BroadResourceContract.View,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * onActivityResult forwards a resource only when it comes back under one of these two codes.
     */
    private static final int REQ_BROAD_RES_INFO_CODE = 1141;
    private static final int REQ_BROAD_SEARCH_CODE = 1142;

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BroadResourceAdapter adapter;
    /**
     * The adapter's starting list; setNewData swaps in the loaded categories.
     */
    private List<BroadResourceBean> broadResourceBeans = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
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
    protected void initEventAndData() {
        setTitle("广播资源");
        initGoback();
        // Shows the header's right icon with the search image; its clicks reach onViewClicked.
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_serach);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter = new BroadResourceAdapter(R.layout.a_item_broad_resource, broadResourceBeans);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // Turned on by hand because calling onRefresh directly does not show the spinner.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.queryBroadcastResourceMainList();
    }

    @Override
    public void showError(ApiException e) {
        // Only the spinner is cleared; the list already on screen stays as it was.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryBroadcastResourceMainListSuccess(List<BroadResourceBean> data) {
        swipeLayout.setRefreshing(false);
        adapter.setNewData(data);
    }

    @Override
    public void queryBroadcastResourceInfoListSuccess(List<BroadResourceInfoBean> data) {

    }

    @Override
    public void saveMyBroadcastToFavoriteSuccess(String s) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        BroadResourceBean bean = (BroadResourceBean) adapter.getItem(position);
        Intent intent = new Intent(this, BroadResourceInfoActivity.class);
        // The category id and name go to the resource list, whose result comes back under
        // REQ_BROAD_RES_INFO_CODE.
        intent.putExtra("bundle_id", bean.getId());
        intent.putExtra("bundle_title", bean.getName());
        startActivityForResult(intent, REQ_BROAD_RES_INFO_CODE);
    }

    @OnClick(R.id.iv_right)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_right) {
            // An empty type id searches every category.
            Intent intent = new Intent(this, BroadResourceSearchActivity.class);
            intent.putExtra("bundle_id", "");
            startActivityForResult(intent, REQ_BROAD_SEARCH_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A resource picked in the list or in search goes on to this screen's caller with the same
        // four keys, and this screen closes.
        if (resultCode == RESULT_OK && data != null
                && (requestCode == REQ_BROAD_RES_INFO_CODE || requestCode == REQ_BROAD_SEARCH_CODE)) {
            // Values are copied as strings, so a key missing from the returned intent is passed on
            // as null.
            Intent intent = new Intent();
            intent.putExtra("resResid", data.getStringExtra("resResid"));
            intent.putExtra("resFileName", data.getStringExtra("resFileName"));
            intent.putExtra("resTimeLong", data.getStringExtra("resTimeLong"));
            intent.putExtra("resFileUrl", data.getStringExtra("resFileUrl"));
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
