/*
 * Shows one category of broadcast resources as a paged, pull-to-refresh list and lets the user
 * pick an item and hand it back to the calling screen. The category comes from the "bundle_id"
 * extra and is sent with every list query. onRefresh and onLoadMoreRequested ask
 * BroadResourcePresenter for a page; the presenter answers through
 * queryBroadcastResourceInfoListSuccess or showError, and the isRefresh and page fields tie each
 * answer to its request. Item buttons play audio, toggle favourites (which triggers a full
 * refresh) or return the item's file details as the activity result. A choice made in the search
 * screen is passed through to this activity's caller unchanged.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.annotation.SuppressLint;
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
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadResourceInfoAdapter;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.audiorecoder.HomeworkAudioPlayer;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 广播资源 资源框架
 */
public class BroadResourceInfoActivity extends BaseActivity<BroadResourcePresenter> implements BroadResourceContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener {


    /**
     * Request code for the search screen; onActivityResult only forwards a result that carries
     * this code.
     */
    private static final int REQ_BROAD_SEARCH_CODE = 1140;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BroadResourceInfoAdapter broadResourceInfoAdapter;
    /**
     * Initial backing list given to the adapter; later pages reach the adapter through setNewData
     * and addData, not through this field.
     */
    private List<BroadResourceInfoBean> broadResourceInfoBeans = new ArrayList<>();
    private String typeId = "";
    /**
     * Next page number to request. onRefresh resets it to 1, and only a successful response
     * advances it, so a failed load-more asks for the same page again.
     */
    private int page = 1;
    private final static int PAGESIZE = 10;
    /**
     * True while a first-page request is in flight and false during load-more; it decides whether
     * a response replaces or extends the list and how an error is shown.
     */
    private boolean isRefresh = true;
    /**
     * Never reassigned in this class, so every query sends the same name filter it starts with.
     */
    private String name = "";
    private HomeworkAudioPlayer mPlayer;//播放器


    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and turns load-more back on, since onRefresh turned
        // it off. A failed load-more shows the adapter's retry footer instead.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            broadResourceInfoAdapter.setEnableLoadMore(true);
        } else {
            broadResourceInfoAdapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void queryBroadcastResourceInfoListSuccess(List<BroadResourceInfoBean> data) {

        // Advanced before the data is checked, so even an empty page moves the counter forward.
        page++;
        // A null response is counted as zero items, so it ends paging instead of throwing.
        int size = data == null ? 0 : data.size();

        // A refresh replaces the whole list, which drops pages loaded earlier. A load-more appends
        // only when it actually received items.
        if (isRefresh) {
            broadResourceInfoAdapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            broadResourceInfoAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                broadResourceInfoAdapter.addData(data);
            }
        }

        // A page with fewer than PAGESIZE items is treated as the last one. Example: refresh gets
        // 7 items, page becomes 2, and loadMoreEnd(true) hides the end footer. A load-more that
        // gets 10 items calls loadMoreComplete, and the next scroll requests page 3.
        if (size < PAGESIZE) {
            broadResourceInfoAdapter.loadMoreEnd(isRefresh);
        } else {
            broadResourceInfoAdapter.loadMoreComplete();
        }

    }

    @Override
    public void saveMyBroadcastToFavoriteSuccess(String msg) {
        // 收藏、取消收藏成功 刷新列表
        ToastUtil.shortShow(msg);
        // The spinner is switched on by hand because calling onRefresh directly does not show it.
        // The refresh reloads the list so the favourite state shown matches the server.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void queryBroadcastResourceMainListSuccess(List<BroadResourceBean> data) {

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // The same id is later forwarded to the search screen, so a search stays inside this
        // category.
        typeId = getIntent().getStringExtra("bundle_id");
        setTitle(getIntent().getStringExtra("bundle_title"));
        initGoback();
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_serach);
        //音频播放器
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        broadResourceInfoAdapter = new BroadResourceInfoAdapter(R.layout.a_item_broad_res_info, broadResourceInfoBeans);
        // The empty layout is inflated against swipeLayout and shows while the adapter holds no
        // items.
        broadResourceInfoAdapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        broadResourceInfoAdapter.setOnItemChildClickListener(this);
        // Binding load-more to recyclerView makes the adapter call onLoadMoreRequested when the
        // list is scrolled to its end.
        broadResourceInfoAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(broadResourceInfoAdapter);
        swipeLayout.setOnRefreshListener(this);
    }


    @OnClick(R.id.iv_right)
    public void onViewClicked(View view) {
        // Opens search for this category and waits for the user's choice.
        if (view.getId() == R.id.iv_right) {//进入搜索界面
            Intent intent=new Intent(this,BroadResourceSearchActivity.class);
            intent.putExtra("bundle_id",typeId);
            startActivityForResult(intent,REQ_BROAD_SEARCH_CODE);
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed choice from the search screen is handled; a cancel or any other result
        // leaves this screen open.
        if (resultCode ==RESULT_OK && requestCode==REQ_BROAD_SEARCH_CODE){
            Intent intent=new Intent();
            // The four extras are copied under the same keys that onItemChildClick uses, so the
            // caller receives the same shape whichever screen made the choice.
            intent.putExtra("resResid",data.getStringExtra("resResid"));
            intent.putExtra("resFileName",data.getStringExtra("resFileName"));
            intent.putExtra("resTimeLong",data.getStringExtra("resTimeLong"));
            intent.putExtra("resFileUrl",data.getStringExtra("resFileUrl"));
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh=false;
        // The current page counter is sent as a string. isRefresh is cleared first so the response
        // is appended to the list.
        mPresenter.queryBroadcastResourceInfoList(typeId,name,page+"");
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh=true;
        // Load-more stays off until the first page arrives or fails, so a scroll during a refresh
        // cannot ask for a page counted from the old list.
        broadResourceInfoAdapter.setEnableLoadMore(false);
        mPresenter.queryBroadcastResourceInfoList(typeId,name,page+"");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.ll_play:
                // Items with no files are skipped; both play and use read only the first file.
                if (((BroadResourceInfoBean)adapter.getItem(position)).getFileList().isEmpty()) break;
                // The stored file URL is relative; it is prefixed with Constants.BUSINESS_URL to
                // form the address the player gets, and the same string is passed in two argument
                // positions.
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL+((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl(),
                        null,
                        Constants.BUSINESS_URL+((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl());
                break;
            case R.id.ll_fav:
                // Favourite and unfavourite send the same call with the item id, and the success
                // callback refreshes the list.
                mPresenter.saveMyBroadcastToFavorite(((BroadResourceInfoBean)adapter.getItem(position)).getId());
                break;
            case R.id.ll_unfav:
                mPresenter.saveMyBroadcastToFavorite(((BroadResourceInfoBean)adapter.getItem(position)).getId());
                break;
            case R.id.ll_use:
                if (((BroadResourceInfoBean)adapter.getItem(position)).getFileList().isEmpty()) break;
                // Returns the item id, its name, the first file's length as text and the first
                // file's URL without the BUSINESS_URL prefix, then closes this screen.
                intent.putExtra("resResid",((BroadResourceInfoBean)adapter.getItem(position)).getId());
                intent.putExtra("resFileName",((BroadResourceInfoBean)adapter.getItem(position)).getName());
                intent.putExtra("resTimeLong",String.valueOf(((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileLength()));
                intent.putExtra("resFileUrl",((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops any audio still playing so it does not outlive the screen.
        if (mPlayer != null) {//关闭音频
            mPlayer.stop();
        }
    }

    @Override
    protected int getLayout() {
        // Uses the shared swipe-refresh layout that holds swipeLayout and recycler_view.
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
