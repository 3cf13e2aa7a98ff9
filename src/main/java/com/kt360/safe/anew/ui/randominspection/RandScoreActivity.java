/*
 * Shows the problems recorded for one check item at one organisation under one template, with the
 * item's standard text as a list header. Pictures open in a pager and videos play fullscreen.
 * initView reads the ids from the launching intent, and each pull-to-refresh asks the presenter
 * for the whole list again, which getCheckRecordListSuccess then replaces. Video playback follows
 * the screen's lifecycle: back first leaves fullscreen, and pausing releases every player.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialChangeProblemBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandScorePresenter;
import com.kt360.safe.anew.presenter.contract.RandScoreContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandChangeAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandScoreActivity extends BaseActivity<RandScorePresenter> implements RandScoreContract.View,
        RandChangeAdapter.OnSpecialItem,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private List<SpecialChangeProblemBean> data = new ArrayList<>();
    private RandChangeAdapter adapter;
    private View headview;
    private TextView tvContent;
    /**
     * Request keys read from the intent in initView and sent by onRefresh; they are null if an
     * extra is missing.
     */
    public String checkContentId = "";
    public String checkedOrgCode = "";
    public String checkTemplateId = "";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getCheckRecordListSuccess(SpecialChangeRecordListBean bean) {
        data.clear();
        data.addAll(bean.getProblemList());
        adapter.setNewData(data);
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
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
    protected boolean isTranslate() {
        return false;

    }

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initEventAndData() {
        setTitle("检查问题");
        initGoback();
        initRecycler();
        initView();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        headview = View.inflate(this, R.layout.a_item_special_change_new_top, null);
        tvContent = (TextView) headview.findViewById(R.id.tv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the current account's user code and two fixed strings, and it reports
        // taps back through the OnSpecialItem methods below.
        adapter = new RandChangeAdapter(this, R.layout.a_item_sepcial_new_change, data, MyApplication.getInstance().getCurrentAccount().getUserCode(), "record", "false");
        adapter.setOnSpecialItem(this);
        // The whole list comes in one response, so load-more is off.
        adapter.setEnableLoadMore(false);
        adapter.addHeaderView(headview);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);

    }

    @SuppressLint("SetTextI18n")
    private void initView() {
        checkContentId = getIntent().getStringExtra("checkContentId");
        checkedOrgCode = getIntent().getStringExtra("checkedOrgCode");
        checkTemplateId = getIntent().getStringExtra("checkTemplateId");
        String standard = getIntent().getStringExtra("standard");
        tvContent.setText(standard);
    }

    @Override
    public void onBackPressedSupport() {
        // 全屏播放时先退出播放
        if (cn.jzvd.JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any playing video.
        cn.jzvd.JZVideoPlayer.releaseAllVideos();
    }

    /**
     * The change, edit, delete and voice callbacks do nothing on this screen.
     */
    @Override
    public void onChangeHandle(String id, String status) {
    }

    @Override
    public void onEdit(String id) {
    }

    @Override
    public void onDelete(String id) {
    }

    @Override
    public void onItemPic(int index, List<String> imgs) {
        Intent in = new Intent(this, PicViewpagerActivity.class);
        in.putStringArrayListExtra("bundle_extra", (ArrayList<String>) imgs);
        in.putExtra("bundle_flag", "url");
        in.putExtra("index", index);
        startActivity(in);
    }

    @Override
    public void onItemVideo(String video, String img) {
        // The playback URL is BUSINESS_URL followed by the video path.
        String urlVideo = com.kt360.safe.utils.Constants.BUSINESS_URL;
        cn.jzvd.JZVideoPlayerStandard.startFullscreen(this, cn.jzvd.JZVideoPlayerStandard.class, urlVideo + video, "");

    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onRefresh() {
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }
}
