/*
 * Lists past plan executions page by page, with pull-to-refresh and load-more, and opens a web
 * detail page when a row is tapped. Refresh and load-more both ask the presenter for the current
 * page. The shared isRefresh flag tells the success and error callbacks which action started the
 * request. page advances only when a response arrives, so a failed load-more asks for the same
 * page again.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PlanHistoryBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanHistoryPresenter;
import com.kt360.safe.anew.presenter.contract.PlanHistoryContract;
import com.kt360.safe.anew.ui.adapter.PlanHistoryAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description:执行历史列表
 */
public class PlanHistoryListActivity extends BaseActivity<PlanHistoryPresenter> implements PlanHistoryContract.View,
        BaseQuickAdapter.OnItemClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private PlanHistoryAdapter adapter;
    /**
     * Number of the next page to request. onRefresh resets it to 1, and
     * getPlanExecuteInfoListSuccess adds one after each response.
     */
    private int page = 1;
    /**
     * A response with fewer items than this is taken as the last page.
     */
    private static final int PAGESIZE = 10;
    private List<PlanHistoryBean> planHistoryBeans = new ArrayList<>();
    /**
     * Set before each request and read by the callbacks: true means the response replaces the
     * list, false means it is appended.
     */
    private boolean isRefresh = true;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("执行历史");
        initGoback();
        initRecycler();
        // onRefresh is called directly here, not by a swipe, so the spinner has to be turned on
        // first.
        swipeLayout.setRefreshing(true);
        onRefresh();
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

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanHistoryAdapter(R.layout.a_item_plan_history, planHistoryBeans);
        adapter.setOnItemClickListener(this);
        // Ties the adapter's load-more trigger to scrolling in recyclerView, which calls
        // onLoadMoreRequested near the end of the list.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PlanHistoryBean bean = (PlanHistoryBean) adapter.getItem(position);
        gotoWebView(bean.getInfoId());
    }

    /**
     * Builds a JSON object with userCode and token from preferences and data holding {"executeId":
     * infoId}. It URL-encodes that JSON as UTF-8 and appends it after
     * "/phone/toPlanExecuteInfoViewPage?data=" on BUSINESS_URL. The row's infoId is sent under the
     * name executeId. If building or encoding throws, the stack trace is printed and the activity
     * still starts without "bundle_extra".
     */
    private void gotoWebView(String infoId) {
        Intent intent = new Intent();
        intent.setClass(PlanHistoryListActivity.this, CommWebViewActivity.class);
        intent.putExtra("bundle_title", "执行历史详情");
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("executeId", infoId);
            JSONObject jsonObjectExtra = new JSONObject();
            jsonObjectExtra.put("userCode", PreferencesUtils.getSharePreStr(this, "USER_NAME"));
            jsonObjectExtra.put("token", PreferencesUtils.getSharePreStr(this, "EncodeStr"));
            jsonObjectExtra.put("data", jsonObject);
            intent.putExtra("bundle_extra", Constants.BUSINESS_URL
                    + "/phone/toPlanExecuteInfoViewPage?" + "data="
                    + URLEncoder.encode(jsonObjectExtra.toString(), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more stays off while a refresh is running, so both requests cannot be in flight and
        // flip isRefresh under each other. Both result callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.getPlanExecuteInfoList(page + "");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here because it already points past the last page that loaded.
        isRefresh = false;
        mPresenter.getPlanExecuteInfoList(page + "");
    }

    @Override
    public void showError(ApiException e) {
        // A failed refresh stops the spinner and turns load-more back on. A failed load-more shows
        // the adapter's failure footer so the user can retry.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPlanExecuteInfoListSuccess(List<PlanHistoryBean> list) {
        // Incremented for every response, including short ones. After a refresh loads page 1, page
        // is 2, and the next load-more asks for "2".
        page++;
        int number;
        // A null list is treated as zero items.
        number = list == null ? 0 : list.size();
        if (isRefresh) {
            adapter.setNewData(list);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (number > 0) {
                adapter.addData(list);
            }
        }

        // With PAGESIZE 10, a page of 10 keeps load-more open and a page of 7 ends it. Passing
        // isRefresh hides the end footer when the very first page is already short.
        if (number < PAGESIZE) {//一页返回的个数小于PAGESIZE,就代表没有更多数据，暂停加载
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
