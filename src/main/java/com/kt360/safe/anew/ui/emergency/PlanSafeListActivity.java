/*
 * Lists the emergency plans of one type, lets the buttons on each row prepare, cancel, start or
 * stop a plan, and routes a tap on a row by the plan's fetched status. Each action shows a loading
 * dialog. Its success callback dismisses the dialog, shows the server's text and reloads the list.
 * showError is the shared failure path for every request, so it clears all pending states at once.
 * typeId is read from the intent once and reused on every reload.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.PlanSafetyInfoBean;
import com.kt360.safe.anew.model.bean.PlanStatusBean;
import com.kt360.safe.anew.model.bean.planSafetyInfoList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanSafeListPresenter;
import com.kt360.safe.anew.presenter.contract.PlanSafeListContract;
import com.kt360.safe.anew.ui.adapter.PlanSafeListAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * The emergency plans of one type ("id" extra, empty for all). Commanders prepare, start and stop a
 * plan from its row; a tap on a row opens the running plan (PlanInfoActivity) or its page. The
 * title button opens the execution history.
 */
public class PlanSafeListActivity extends BaseActivity<PlanSafeListPresenter> implements PlanSafeListContract.View,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Rows are read back through adapter.getItem, because each load hands the adapter a new list
     * through setNewData.
     */
    private PlanSafeListAdapter adapter;
    private List<PlanSafetyInfoBean> data = new ArrayList<>();
    /**
     * Never null after initEventAndData, so every list request gets a string.
     */
    private String typeId = "";
    /**
     * Guards against a second row tap while the plan status is being fetched.
     */
    private boolean isItemClicking = false;

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("应急预案");
        initGoback();
        // A missing extra becomes an empty string, so onRefresh never passes null.
        typeId = getIntent().getStringExtra("id");
        if (typeId == null) {
            typeId = "";
        }
        // The right slot of the title bar becomes the history button, which onViewClicked handles.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("执行历史");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PlanSafeListAdapter(R.layout.a_item_plan_safe_list, data);
        adapter.setOnItemChildClickListener(this);
        // The empty view appears whenever a load leaves no rows, including a null response.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // Calling onRefresh directly does not make SwipeRefreshLayout show its spinner (only a
        // user pull does), so the spinner is turned on here first.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // planNature "" (all natures), typeId from the plan-type screen.
        mPresenter.getPlanSafetyInfoList("", typeId);
    }

    @Override
    public void getPlanSafetyInfoListSuccess(planSafetyInfoList list) {
        // Ends the spinner started by a pull or by initEventAndData. A null wrapper or a null
        // inner list becomes an empty list, so the empty view replaces any stale rows.
        swipeLayout.setRefreshing(false);
        adapter.setNewData(list == null || list.getPlanSafetyInfoList() == null
                ? new ArrayList<PlanSafetyInfoBean>() : list.getPlanSafetyInfoList());
    }

    @Override
    public void stopPlanSuccess(String info) {
        // The list is reloaded after the toast so the row buttons show the plan's new state; this
        // reload runs without the swipe spinner.
        dismissLoadingDialog();
        ToastUtil.shortShow(info);
        onRefresh();
    }

    @Override
    public void startPlanSuccess(String info) {
        // Handled the same way as stopPlanSuccess, whichever phase onItemChildClick sent.
        dismissLoadingDialog();
        ToastUtil.shortShow(info);
        onRefresh();
    }

    @Override
    public void getPlanSafetyInfoStatusSuccess(PlanStatusBean bean) {
        // Clears the guard set by the row tap so that another row can be opened.
        isItemClicking = false;
        dismissLoadingDialog();
        // Routing example: userType "2" with status "executing" opens PlanInfoActivity with the
        // whole bean. userType "1" with any other status opens the page with the command extras.
        // userType "0" always gets the plain page, even while the plan is executing.
        if (!bean.getPlanSafetyInfo().getUserType().equals("0")
                && "executing".equals(bean.getPlanSafetyInfo().getStatus())) {
            Intent intent = new Intent(this, PlanInfoActivity.class);
            intent.putExtra("planStatusBean", bean);
            startActivity(intent);
        } else {
            gotoWebView(bean, bean.getPlanSafetyInfo().getUserType().equals("1"));
        }
    }

    /**
     * Opens the plan's page; the commander's page also gets the plan id and its prepare flag.
     */
    private void gotoWebView(PlanStatusBean bean, boolean isCommand) {
        // The page address travels in bundle_extra: a JSON object holding userCode, token and
        // data.infoId, URL-encoded into the data query parameter.
        Intent intent = new Intent(this, CommWebViewActivity.class);
        intent.putExtra("bundle_title", "应急演练");
        if (isCommand) {
            intent.putExtra("bundle_id", bean.getInfoId());
            intent.putExtra("bundle_from", "command");
            intent.putExtra("bundle_flag", bean.getHasPreparePhase());
        }
        try {
            // Example: infoId "42" yields an object whose data member is {"infoId":"42"}, and the
            // whole object is encoded so that its braces and quotes survive as one query value.
            JSONObject data = new JSONObject();
            data.put("infoId", bean.getInfoId());
            JSONObject params = new JSONObject();
            params.put("userCode", PreferencesUtils.getSharePreStr(this, "USER_NAME"));
            params.put("token", PreferencesUtils.getSharePreStr(this, "EncodeStr"));
            params.put("data", data);
            intent.putExtra("bundle_extra", Constants.BUSINESS_URL + "/phone/toPlanSafetyInfoViewPage?data="
                    + URLEncoder.encode(params.toString(), "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached even after a caught exception, and then the page opens without
        // bundle_extra.
        startActivity(intent);
    }

    @Override
    public void showError(ApiException e) {
        // One error callback serves the list, start, stop and status requests, so it resets the
        // tap guard, the dialog and the spinner together. Each reset does no harm when that state
        // was not active.
        isItemClicking = false;
        dismissLoadingDialog();
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PlanSafetyInfoBean bean = adapter.getItem(position);
        // Rows without an infoId are ignored, because every action below sends it to the server.
        if (bean == null || TextUtils.isEmpty(bean.getInfoId())) {
            return;
        }
        // Ids not listed in this switch do nothing.
        switch (view.getId()) {
            case R.id.ll_prepare:
                showLoadingDialog("准备中");
                // The second argument picks the phase: "prepare" for the preparation buttons,
                // "execute" for start and stop.
                mPresenter.startPlan(bean.getInfoId(), "prepare");
                break;
            case R.id.ll_prepare_stop:
                showLoadingDialog("取消中");
                mPresenter.stopPlan(bean.getInfoId(), "prepare");
                break;
            case R.id.ll_start:
                showLoadingDialog("启动中");
                mPresenter.startPlan(bean.getInfoId(), "execute");
                break;
            case R.id.ll_stop:
                showLoadingDialog("停止中");
                mPresenter.stopPlan(bean.getInfoId(), "execute");
                break;
            case R.id.ll_item:
                // A row tap made while a status fetch is pending is dropped. The guard is cleared
                // in getPlanSafetyInfoStatusSuccess or in showError.
                if (!isItemClicking) {
                    isItemClicking = true;
                    showLoadingDialog("加载中");
                    mPresenter.getPlanSafetyInfoStatus(bean.getInfoId());
                }
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // Opens the history list with no extras, so it is not narrowed to typeId.
        startActivity(new Intent(this, PlanHistoryListActivity.class));
    }
}
