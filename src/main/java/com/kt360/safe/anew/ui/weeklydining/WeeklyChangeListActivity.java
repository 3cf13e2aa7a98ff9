/*
 * Shows a paged, pull-to-refresh list of rectification items for the id passed in the intent.
 * onRefresh and onLoadMoreRequested ask the presenter for one page by number, and the answer
 * arrives in queryResultExceptionListsSuccess or showError. Both callbacks read isRefresh to
 * decide whether to replace or append data and which swipe or load-more state to reset. Tapping an
 * item opens either a read-only info screen or, for a user who can handle it, a handle screen. A
 * successful handle result reloads the list from page 1.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.WeeklyChangeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.WeeklyDiningChangeListPresenter;
import com.kt360.safe.anew.presenter.contract.WeeklyDiningChangeListContract;
import com.kt360.safe.anew.ui.adapter.weeklyadapter.WeeklyChangeAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * 整改页面
 */

public class WeeklyChangeListActivity extends BaseActivity<WeeklyDiningChangeListPresenter>
        implements WeeklyDiningChangeListContract.View, BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, WeeklyChangeAdapter.OnSpecialItem {


    /**
     * Threshold for the last page: a response with fewer items ends load-more, for example 7 items
     * ends it, while 10 leaves it open.
     */
    private static final int PAGESIZE = 10;
    /**
     * Request code for WeeklyHandleActivity, matched in onActivityResult.
     */
    private static final int REQ_SPECIAL_HANDLE = 998;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private WeeklyChangeAdapter adapter;
    /**
     * Next page to request, starting at 1; onRefresh resets it and every successful response
     * advances it.
     */
    private int page = 1;
    /**
     * Tells the result and error callbacks whether the request in flight was a refresh or a
     * load-more.
     */
    private boolean isRefresh = true;
    private List<WeeklyChangeBean> data = new ArrayList<>();
    private String id = "";
    private String rectifyUserCode = "";
    /**
     * Set in init; it decides whether pending items open the handle screen and is also passed to
     * the adapter.
     */
    private boolean isCanHandle = false;

    /**
     * 获取失败
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // A failed refresh stops the spinner and re-enables load-more, which onRefresh turned off;
        // a failed load-more marks the footer as failed instead.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    /**
     * 获取列表成功
     */
    @Override
    public void queryResultExceptionListsSuccess(List<WeeklyChangeBean> list) {
        dismissLoadingDialog();
        // The page advances even when the response is empty; for example, a refresh of page 1
        // leaves page at 2 for the next load-more.
        page++;
        int size = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(list);
        }
        // After a refresh loadMoreEnd gets true, after a load-more it gets false; for example, a
        // refresh that returns 4 items calls loadMoreEnd(true).
        if (size < PAGESIZE) {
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
        setTitle("整改列表");

        initGoback();
        // init must run before initRecycler because isCanHandle is passed into the adapter
        // constructor.
        init();
        initRecycler();

        // The spinner is turned on by hand because calling onRefresh directly does not start the
        // SwipeRefreshLayout animation.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }


    private void init() {
        id = getIntent().getStringExtra("id");
        rectifyUserCode = getIntent().getStringExtra("rectifyUserCode");
        // Checked with contains, so the current user's code only has to appear somewhere inside
        // rectifyUserCode.
        isCanHandle = rectifyUserCode.contains(MyApplication.getInstance().getCurrentAccount().getUserCode());
    }


    /////////////////////////////////////////////////////////////////////////
    // 设置列表
    /////////////////////////////////////////////////////////////////////////
    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(10.0F)));
        adapter = new WeeklyChangeAdapter(this, R.layout.a_item_sepcial_change, data, "list", isCanHandle);
        adapter.setOnSpecialItem(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty_special, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onPlayVoice() {

    }

    /**
     * 条目中的按钮事件
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.rl_change_state:
                // Items whose isDealwith is "1" open the info screen for anyone. Other items open
                // the handle screen for a result only when isCanHandle is true; otherwise the tap
                // does nothing.
                if (!TextUtils.isEmpty(this.adapter.getItem(position).getIsDealwith())
                        && this.adapter.getItem(position).getIsDealwith().equals("1")) {//执行情况已经处理
                    intent.setClass(this, WeeklyHandleInfoActivity.class);
                    intent.putExtra("id", this.adapter.getItem(position).getId());
                    startActivity(intent);
                } else if (isCanHandle) { //待处理
                    intent.setClass(this, WeeklyHandleActivity.class);
                    intent.putExtra("id", this.adapter.getItem(position).getId());
                    startActivityForResult(intent, REQ_SPECIAL_HANDLE);
                }
                break;
        }

    }

    @Override
    public void onItemPic(int position, List<String> pics) {
        Intent intent = new Intent(this,PicViewpagerActivity.class);
        intent.putStringArrayListExtra("bundle_extra",(ArrayList<String>)pics);
        intent.putExtra("bundle_flag","url");
        // The tapped position is passed as the index the picture viewer opens on.
        intent.putExtra("index",position);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String video, String pic) {
        // The video value is a path appended to Constants.BUSINESS_URL to form the URL that plays
        // full screen.
        String videoUrl = Constants.BUSINESS_URL + video;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, videoUrl, "");
    }

    ////////////////////////////////////////////////////////
    // 上拉和下拉
    ////////////////////////////////////////////////////////

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off while page 1 loads, so it cannot request with the reset page at the
        // same time; both callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.queryResultExceptionLists(page + "",id);
    }

    /**
     * 加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests the current page, which the last successful response has already advanced.
        isRefresh = false;
        mPresenter.queryResultExceptionLists(page + "",id);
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
    public void onBackPressedSupport() {
        // Back first leaves a full-screen video when the player handles it, and only then leaves
        // the activity.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // All videos are released on pause so playback does not continue after the screen is
        // hidden.
        JZVideoPlayer.releaseAllVideos();
    }


    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the handle screen triggers a reload, with a loading dialog and the
        // spinner shown before restarting at page 1.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_SPECIAL_HANDLE:
                    //刷新
                    showLoadingDialog("加载中");
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                    break;
            }
        }
    }
}
