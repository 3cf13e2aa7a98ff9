/*
 * Searches the broadcast resources of one category by name in a paged, pull-to-refresh list, and
 * returns the chosen item to the caller. The category comes from the "bundle_id" extra. The name
 * filter starts empty, is set from the keyboard's search action, and is cleared by the right-hand
 * text button. Every change goes through onRefresh to page 1, and presenter responses fill the
 * list through the isRefresh and page state. Item buttons play audio, toggle favourites or finish
 * with the item's file details. The back icon closes the screen without setting a result.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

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
 * 广播资源 资源搜索
 */
public class BroadResourceSearchActivity extends BaseActivity<BroadResourcePresenter> implements BroadResourceContract.View,
        BaseQuickAdapter.RequestLoadMoreListener,SwipeRefreshLayout.OnRefreshListener,BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_auto)
    AutoCompleteTextView etAuto;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BroadResourceInfoAdapter broadResourceInfoAdapter;
    private List<BroadResourceInfoBean> broadResourceInfoBeans = new ArrayList<>();
    private String typeId = "";
    /**
     * Next page to request. It is reset to 1 on every refresh, including one caused by a new
     * search term, and advanced only on success.
     */
    private int page = 1;
    private final static int PAGESIZE = 10;
    /**
     * Tells whether the response in flight replaces the list (a refresh or a new search) or
     * extends it (load-more).
     */
    private boolean isRefresh = true;
    /**
     * Current search term; it is sent with every page request so load-more continues the same
     * search.
     */
    private String name = "";
    private HomeworkAudioPlayer mPlayer;//播放器


    @Override
    public void showError(ApiException e) {
        // A refresh or search failure stops the spinner and re-enables load-more. A load-more
        // failure leaves the list as it is and shows the retry footer.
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

        // Advanced on every successful response, even an empty one.
        page++;
        int size = data == null ? 0 : data.size();

        // Results for a new term replace the old ones as a whole, so stale matches never stay
        // above the new ones.
        if (isRefresh) {
            broadResourceInfoAdapter.setNewData(data);
            swipeLayout.setRefreshing(false);
            broadResourceInfoAdapter.setEnableLoadMore(true);
        } else {
            if (size > 0) {
                broadResourceInfoAdapter.addData(data);
            }
        }

        // Fewer than 10 items means no further pages. Example: a search that returns 3 items calls
        // loadMoreEnd(true), and the footer stays hidden.
        if (size < PAGESIZE) {
            broadResourceInfoAdapter.loadMoreEnd(isRefresh);
        } else {
            broadResourceInfoAdapter.loadMoreComplete();
        }

    }

    @Override
    public void saveMyBroadcastToFavoriteSuccess(String msg) {
        ToastUtil.shortShow(msg);
        // 收藏、取消收藏 成功 刷新列表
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
        // The centred title is emptied and hidden, and the action bar's home icon is turned off,
        // so the search box and the custom back icon take the title bar.
        setTitle("");
        typeId = getIntent().getStringExtra("bundle_id");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("取消");
        etAuto.setVisibility(View.VISIBLE);
        etAuto.setHint("按名称搜索广播资源");
        titleTv.setVisibility(View.GONE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }
        //自定义标题栏左侧图标
        ivBack.setVisibility(View.VISIBLE);

        //音频播放器
        mPlayer = new HomeworkAudioPlayer(this, null, 0, true);
        initRecycler();
        swipeLayout.setRefreshing(true);
        // The first load runs with an empty term, before the user has typed anything.
        onRefresh();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        broadResourceInfoAdapter = new BroadResourceInfoAdapter(R.layout.a_item_broad_res_info, broadResourceInfoBeans);
        // The empty layout is shown when a search has no matches.
        broadResourceInfoAdapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        broadResourceInfoAdapter.setOnItemChildClickListener(this);
        broadResourceInfoAdapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(broadResourceInfoAdapter);
        swipeLayout.setOnRefreshListener(this);

        etAuto.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the keyboard's search key starts a search; the term is trimmed first.
                // Returning false leaves the editor to its default handling as well.
                if (i == EditorInfo.IME_ACTION_SEARCH){
                    name = etAuto.getText().toString().trim();
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                    // Hides the keyboard after a search so the results are visible.
                    hideKeyboard();
                }
                return false;
            }
        });
    }


    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                // Closing here sets no result, so the caller's onActivityResult sees it as a
                // cancel.
                finish();
                break;
            case R.id.tv_right:
                // Both the box and the name field are cleared; clearing only the text would leave
                // the old term in the next page requests.
                etAuto.setText("");
                name = "";
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
        }
    }
    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // The paging request reuses the current term and page counter.
        mPresenter.queryBroadcastResourceInfoList(typeId, name, page + "");
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh=true;
        // Load-more is disabled while page 1 is pending, so a scroll cannot request a page of the
        // previous search.
        broadResourceInfoAdapter.setEnableLoadMore(false);
        mPresenter.queryBroadcastResourceInfoList(typeId,name, page + "");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.ll_play:
                //播放音频
                if (((BroadResourceInfoBean)adapter.getItem(position)).getFileList().isEmpty()) break;
                // The full address is BUSINESS_URL followed by the first file's relative URL,
                // passed in two argument positions.
                mPlayer.startPlayTaskAduio(Constants.BUSINESS_URL+((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl(),
                        null,
                        Constants.BUSINESS_URL+((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl());
                break;
            case R.id.ll_fav:
                // Favourite and unfavourite both send the item id to the same presenter call; on
                // success the current search is refreshed.
                mPresenter.saveMyBroadcastToFavorite(((BroadResourceInfoBean)adapter.getItem(position)).getId());
                break;
            case R.id.ll_unfav:
                mPresenter.saveMyBroadcastToFavorite(((BroadResourceInfoBean)adapter.getItem(position)).getId());
                break;
            case R.id.ll_use:
                //选中播放资源返回
                if (((BroadResourceInfoBean)adapter.getItem(position)).getFileList().isEmpty()) break;
                intent.putExtra("resResid",((BroadResourceInfoBean)adapter.getItem(position)).getId());
                intent.putExtra("resFileName",((BroadResourceInfoBean)adapter.getItem(position)).getName());
                intent.putExtra("resTimeLong",String.valueOf(((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileLength()));
                // The URL is returned relative, without BUSINESS_URL, under the same keys that
                // BroadResourceInfoActivity forwards.
                intent.putExtra("resFileUrl",((BroadResourceInfoBean)adapter.getItem(position)).getFileList().get(0).getFileUrl());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback when the screen is destroyed.
        if (mPlayer != null) {//关闭音频
            mPlayer.stop();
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

}
