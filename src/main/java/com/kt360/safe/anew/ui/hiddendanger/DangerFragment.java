/*
 * Shows a paged, pull-to-refresh list of risk records of one type, filtered by date, date type,
 * range, position and organization code. newInstance stores the first filter in the arguments.
 * initEventAndData reads it and loads page 1, and setFilter changes the filter and reloads. The
 * presenter answers through queryRisksInfoListSuccess, sendRMDMessageSuccess or showError, and
 * page and isRefresh carry the paging state between a request and its callback. Row children send
 * a reminder or open a detail page, and adapter callbacks open pictures or a fullscreen video.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.RiskInfoBean;
import com.kt360.safe.anew.model.bean.RiskInfoListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.DangerListPresenter;
import com.kt360.safe.anew.presenter.contract.DangerListContract;
import com.kt360.safe.anew.ui.adapter.DangerAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.ui.home.PicViewpagerActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

public class DangerFragment extends BaseFragment<DangerListPresenter> implements DangerListContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener,
        DangerAdapter.OnDangerItem {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private DangerAdapter adapter;
    /**
     * Argument keys that newInstance writes and initEventAndData reads back.
     */
    private static final String SEARCHTYPE = "searchtype";//隐患类型
    private static final String QUERYDATE = "queryDate";//隐患日期
    private static final String DATETYPE = "dateType";//日期类型
    private static final String SEARCHRANGE = "searchRange";
    private static final String FROMPOSITION = "fromPosition";

    /**
     * Set only from the arguments; setFilter does not change it.
     */
    private String searchType = "";
    /**
     * Set only by setFilter, so requests send an empty code until it is called.
     */
    private String orgCode = "";
    private String queryDate = "";
    private String dateType = "";
    private String searchRange = "";
    private String fromPosition = "";

    private List<RiskInfoBean> risksList = new ArrayList<>();
    private static final int PAGESIZE = 10;
    /**
     * Next page to request, starting at 1. It is reset on refresh and filter change and raised
     * only after a successful response.
     */
    private int page = 1;

    private boolean isRefresh = true;


    @Override
    public void showError(ApiException apiError) {

        // A failed refresh stops the spinner and turns load-more back on; a failed load-more marks
        // the footer as failed so the same page can be retried.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(apiError.getDisplayMessage());
    }

    @Override
    public void queryRisksInfoListSuccess(RiskInfoListBean result) {

        // Raised even for an empty response, so the next load-more asks for the following page.
        page++;
        int num;
        if (result.risksList == null) {
            num = 0;
        } else {
            num = result.risksList.size();
        }

        // A refresh or filter change replaces the list; a load-more appends only when rows
        // arrived.
        if (isRefresh) {

            adapter.setNewData(result.risksList);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (num > 0) {
                adapter.addData(result.risksList);
            }
        }


        // For example, 4 rows is below PAGESIZE 10 and ends paging, while 10 rows leaves load-more
        // active.
        if (num < PAGESIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void sendRMDMessageSuccess(String result, int pos) {

        ToastUtil.shortShow(result);
        // pos is the row index captured when btn_message was tapped. The row is marked as sent and
        // the whole list is redrawn.
        adapter.getData().get(pos).setSend(true);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {

        Bundle arg = getArguments();
        // Keys that are missing from the bundle come back as null and replace the empty-string
        // defaults.
        if (arg != null) {
            searchType = arg.getString(SEARCHTYPE);
            queryDate = arg.getString(QUERYDATE);//搜索的日期
            dateType = arg.getString(DATETYPE);//日期类型
            searchRange = arg.getString(SEARCHRANGE);
            fromPosition = arg.getString(FROMPOSITION);
        }
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    /**
     * 设置数据源
     */
    private void initRecycler() {

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds 10dp of spacing below each row.
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(10)));
        adapter = new DangerAdapter(getActivity(), R.layout.a_item_danger, risksList, searchType);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnDangerItem(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        // Shows the empty layout inside swipeLayout when the list has no rows.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * @param riskType  隐患类型
     * @param queryDate 日期
     * @param dateType  日期类型
     */
    public static DangerFragment newInstance(String riskType, String queryDate, String dateType, String classCode, String fromPosition) {

        Bundle args = new Bundle();
        args.putString(SEARCHTYPE, riskType);
        args.putString(QUERYDATE, queryDate);
        args.putString(DATETYPE, dateType);
        args.putString(SEARCHRANGE, classCode);
        args.putString(FROMPOSITION, fromPosition);

        DangerFragment fragment = new DangerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.btn_message:
                // Sends a reminder for the tapped record's code. The position goes along so the
                // success callback can mark that same row.
                mPresenter.sendRMDMessage("rmd", "risk", this.adapter.getData().get(position).getCode(), position);
                break;
            case R.id.ll_item:

                Intent intent = new Intent();
                intent.setClass(getActivity(), CommWebViewActivity.class);
                intent.putExtra("bundle_title", "详情");
                // The record's contenturl is joined to BUSINESS_URL to form the address opened in
                // the web view.
                intent.putExtra("bundle_extra", Constants.BUSINESS_URL + this.adapter.getData().get(position).getContenturl());
                startActivity(intent);
                break;

        }
    }

    /**
     * 设置搜索条件，并重新加载第一页
     * @param orgCode 机构编码
     * @param queryDate 日期
     * @param dateType 日期类型
     */
    @SuppressLint("SetTextI18n")
    public void setFilter(String orgCode, String queryDate, String dateType, String classCode, String fromPosition) {

        this.orgCode = orgCode;
        this.queryDate = queryDate;//搜索的日期
        this.dateType = dateType;//日期类型
        this.searchRange = classCode;
        this.fromPosition = fromPosition;

        // Before initRecycler has run, adapter is null, so the filter is only stored and the first
        // onRefresh uses it.
        if (adapter != null) {
            swipeLayout.setRefreshing(true);
            page = 1;
            isRefresh = true;
            adapter.setEnableLoadMore(false);
            // classCode is the value just stored in searchRange, so this request matches what
            // onRefresh would send.
            mPresenter.queryRisksInfoList(searchType, page + "", orgCode, queryDate, dateType, classCode, fromPosition);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Keeps the current filter and page and only marks the request as a load-more.
        isRefresh = false;
        mPresenter.queryRisksInfoList(searchType, page + "", orgCode, queryDate, dateType, searchRange, fromPosition);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.queryRisksInfoList(searchType, page + "", orgCode, queryDate, dateType, searchRange, fromPosition);
        // Needs a listener registered in DangerListenerClass before any refresh, including the
        // first one from initEventAndData, because its result is called without a check.
        DangerListenerClass.getInstance().getDangerListener().onRefresh();
    }

    @Override
    public void onItemPic(int pos, List<String> bean) {

        Intent intent = new Intent(getActivity(), PicViewpagerActivity.class);
        // The cast needs the adapter to hand over an ArrayList.
        intent.putStringArrayListExtra("bundle_extra", (ArrayList<String>) bean);
        intent.putExtra("bundle_flag", "url");
        intent.putExtra("index", pos);
        startActivity(intent);
    }

    @Override
    public void onItemVideo(String url, String pic) {

        FragmentActivity activity = getActivity();
        // Plays the clip fullscreen from BUSINESS_URL plus the relative url, with an empty title.
        JZVideoPlayerStandard.startFullscreen(activity, JZVideoPlayerStandard.class,
                Constants.BUSINESS_URL + url, "");

    }

    @Override
    public void onPlayVoice() {

    }
}
