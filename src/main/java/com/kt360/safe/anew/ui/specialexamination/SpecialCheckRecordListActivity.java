/*
 * Shows the problems recorded for one check item. The template ID, checked org code, content ID
 * and a standard text come from the launching intent. The problem list is loaded from the
 * presenter on start and on every pull-to-refresh, and each response replaces the whole list;
 * load-more is off. A header shows the standard text. Taps on pictures open a pager and taps on
 * videos play them full screen, while the change, delete, edit and voice callbacks do nothing
 * here.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialChangeProblemBean;
import com.kt360.safe.anew.model.bean.SpecialChangeRecordListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialCheckRecordListPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialCheckRecordListContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialNewChangeAdapter;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class SpecialCheckRecordListActivity extends BaseActivity<SpecialCheckRecordListPresenter> implements
        SpecialCheckRecordListContract.View, SpecialNewChangeAdapter.OnSpecialItem, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View headview;

    private List<SpecialChangeProblemBean> data = new ArrayList<>();
    private SpecialNewChangeAdapter adapter;
    private TextView tvContent;
    /**
     * initView overwrites these with the intent extras, which are null when an extra is absent.
     */
    public String checkContentId = "", checkedOrgCode = "", checkTemplateId = "";

    @Override
    public void showError(ApiException e) {
        ToastUtil.shortShow(e.getDisplayMessage());
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
    }

    @Override
    public void getCheckRecordListSuccess(SpecialChangeRecordListBean data) {
        // Refills the adapter's own list in place, then hands the same list back so the display
        // redraws.
        this.data.clear();
        this.data.addAll(data.getProblemList());
        adapter.setNewData(this.data);
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);

    }


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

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
    protected void initEventAndData() {
        setTitle("检查问题");
        initGoback();
        // initRecycler must come before initView, which writes into the header's tvContent.
        // initView must come before onRefresh, which sends the IDs that initView reads.
        initRecycler();
        initView();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler() {
        headview = View.inflate(this, R.layout.a_item_special_change_new_top, null);
        tvContent = (TextView) headview.findViewById(R.id.tv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Passes the current user's code together with the fixed strings "record" and "false".
        adapter = new SpecialNewChangeAdapter(this, R.layout.a_item_sepcial_new_change, data, MyApplication.
                getInstance().getCurrentAccount().getUserCode(), "record", "false");
        adapter.setOnSpecialItem(this);
        // The whole problem list arrives in a single response, so paging is disabled.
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
        String content = getIntent().getStringExtra("standard");
        tvContent.setText(content);

    }

    @Override
    public void onBackPressedSupport() {
        // When the video player handles the back press, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any playback when the screen leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }


    /**
     * These adapter actions have no effect on this screen.
     */
    @Override
    public void onChangeHandle(String id, String type) {

    }

    @Override
    public void onDelete(String index) {

    }

    @Override
    public void onEdit(String index) {

    }

    @Override
    public void onItemPic(int position, List<String> pics) {
        Intent intent = new Intent(this, PicViewpagerActivity.class);
        // Sends the picture list as URLs, flagged "url", along with the position that was tapped.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) pics);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", position);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String videoUrl, String path) {
        // The video URL is relative and is appended to the business base URL.
        String url = Constants.BUSINESS_URL;
        JZVideoPlayerStandard.startFullscreen(this, JZVideoPlayerStandard.class, url + videoUrl, "");

    }

    @Override
    public void onPlayVoice() {

    }

    @Override
    public void onRefresh() {
        // Sends the same three IDs every time; showError or the success callback stops the
        // spinner.
        mPresenter.getCheckRecordList(checkTemplateId, checkedOrgCode, checkContentId);
    }


}
