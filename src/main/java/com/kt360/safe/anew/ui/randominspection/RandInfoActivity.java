/*
 * Lists the inspection groups of one random check for a checked organisation and check id taken
 * from the intent. Each swipe refresh, or each RESULT_OK return from the change or notice screens,
 * asks the presenter for the list again. getRandomCheckTypeInfoSuccess replaces the list and sets
 * the isNoticed flag, choosing which of the two bottom buttons to show. That flag then decides
 * whether tapping a group opens the change-entry screen for a result or the read-only score
 * screen.
 */
package com.kt360.safe.anew.ui.randominspection;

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
import com.kt360.safe.anew.model.bean.RandInfoBean;
import com.kt360.safe.anew.model.bean.RandInfoListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandInfoPresenter;
import com.kt360.safe.anew.presenter.contract.RandInfoContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandInfoAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandInfoActivity extends BaseActivity<RandInfoPresenter> implements RandInfoContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes that let onActivityResult tell the change screen and the notice screen apart.
     */
    private static final int REQ_SPECIAL_CHANGE = 1300;//整改
    private static final int REQ_SPECIAL_NOTICE = 1301;//消息提示
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_change)
    TextView tvChange;

    /**
     * The list is shared with the adapter. The success callback clears it and refills it in place.
     */
    private List<RandInfoBean> data = new ArrayList<>();

    private RandInfoAdapter adapter;

    private String checkedOrgCode = "";//被检查单位编码
    private String checkTemplateId = "";//本次检查ID
    /**
     * Taken from bundle_from. Only the value "check" enables the two bottom buttons.
     */
    private String from = "";
    /**
     * Filled from each server response and forwarded to RandChangeListActivity.
     */
    private String rectifyUserCode = "";
    /**
     * Empty until the first response and then set to "true" or "false". Only "false" lets a group
     * tap open RandChangeActivity.
     */
    private String isNoticed = "";

    @Override
    protected int getLayout() {
        return R.layout.a_activity_rand_info;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        checkedOrgCode = getIntent().getStringExtra("orgCode");
        checkTemplateId = getIntent().getStringExtra("id");
        from = getIntent().getStringExtra("bundle_from");

        String title = getIntent().getStringExtra("bundle_title");
        setTitle(title);
        initGoback();
        initRecycler();

        // The spinner is turned on by hand because calling onRefresh directly does not trigger
        // SwipeRefreshLayout's own indicator.
        swipeLayout.setRefreshing(true);
        onRefresh();

    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1)));
        adapter = new RandInfoAdapter(R.layout.a_item_rand_info, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        // The empty layout appears in place of an empty list, for example after a response with no
        // groups.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * tv_change opens the change list with the current ids. tv_commit opens the notice screen for
     * a result, so that a RESULT_OK reply reloads this list.
     */
    @OnClick({R.id.tv_commit, R.id.tv_change})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_change:
                intent.setClass(RandInfoActivity.this, RandChangeListActivity.class);
                intent.putExtra("orgCode", checkedOrgCode);
                intent.putExtra("id", checkTemplateId);
                intent.putExtra("bundle_from", from);
                intent.putExtra("rectifyUserCode", rectifyUserCode);
                startActivity(intent);
                break;

            case R.id.tv_commit:
                intent.setClass(RandInfoActivity.this, RandChangeNoticeActivity.class);
                intent.putExtra("orgCode", checkedOrgCode);
                intent.putExtra("id", checkTemplateId);
                startActivityForResult(intent, REQ_SPECIAL_NOTICE);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_rand:
                // For example, with isNoticed "false" a tap opens RandChangeActivity. With "true",
                // only a group that has a non-empty scoreId opens RandScoreActivity, and other
                // taps do nothing.
                if (!isNoticed.equals("true")) {
                    intent.setClass(RandInfoActivity.this, RandChangeActivity.class);
                    intent.putExtra("standard", data.get(position).getGroupName());
                    intent.putExtra("checkContentId", data.get(position).getGroupId());
                    intent.putExtra("checkedOrgCode", checkedOrgCode);
                    intent.putExtra("checkTemplateId", checkTemplateId);
                    startActivityForResult(intent, REQ_SPECIAL_CHANGE);
                } else {
                    if (!TextUtils.isEmpty(data.get(position).getScoreId())) {
                        intent.setClass(RandInfoActivity.this, RandScoreActivity.class);
                        intent.putExtra("standard", data.get(position).getGroupName());
                        intent.putExtra("checkContentId", data.get(position).getGroupId());
                        intent.putExtra("checkedOrgCode", checkedOrgCode);
                        intent.putExtra("checkTemplateId", checkTemplateId);
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    @Override
    public void showError(ApiException e) {
        // The refresh spinner and the loading dialog are both closed, because the request may have
        // come from a swipe or from onActivityResult.
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getRandomCheckTypeInfoSuccess(RandInfoListBean randInfoListBeen) {
        rectifyUserCode = randInfoListBeen.getRectifyUserCode();
        // Replacing the contents rather than the list object keeps the adapter and this activity
        // pointing at the same list.
        data.clear();
        data.addAll(randInfoListBeen.getGroupList());
        // Outcomes: from "check" with checkFlg "true" and isNoticed "true" shows tv_change. from
        // "check" with checkFlg "true" but not noticed shows tv_commit and sets "false". from
        // "check" while unchecked shows tv_change. Any other from hides both. Every case except
        // the second sets "true".
        if (from.equals("check")) {
            if (!TextUtils.isEmpty(randInfoListBeen.getCheckFlg()) && randInfoListBeen.getCheckFlg().equals("true")) {
                //已检查
                //如果已推送 ，则是“整改处理分页”，如果未推送，则是“通知推送分页”
                if (!TextUtils.isEmpty(randInfoListBeen.getIsNoticed()) && randInfoListBeen.getIsNoticed().equals("true")) {
                    tvChange.setVisibility(View.VISIBLE);
                    tvCommit.setVisibility(View.GONE);

                    isNoticed = "true";
                    adapter.setRandInfo(isNoticed);
                } else {
                    tvChange.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);

                    isNoticed = "false";
                    adapter.setRandInfo(isNoticed);
                }
            } else {
                //未检查
                tvChange.setVisibility(View.VISIBLE);
                tvCommit.setVisibility(View.GONE);

                isNoticed = "true";
                adapter.setRandInfo(isNoticed);
            }
        } else {
            tvChange.setVisibility(View.GONE);
            tvCommit.setVisibility(View.GONE);

            isNoticed = "true";
            adapter.setRandInfo(isNoticed);
        }
        // The adapter's data is set only after setRandInfo, so rows are drawn with the flag from
        // this response.
        adapter.setNewData(data);
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
    }

    @Override
    public void onRefresh() {
        // Results return through getRandomCheckTypeInfoSuccess or showError, and both stop the
        // refresh spinner.
        mPresenter.getRandomCheckTypeInfo(checkedOrgCode, checkTemplateId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled screens cause no reload.
        if (resultCode == RESULT_OK) {
            // Both request codes cause the same reload behind a loading dialog, which the
            // presenter's callback dismisses.
            if (requestCode == REQ_SPECIAL_CHANGE) {
                showLoadingDialog("加载中");
                mPresenter.getRandomCheckTypeInfo(checkedOrgCode, checkTemplateId);
            } else if (requestCode == REQ_SPECIAL_NOTICE) {
                showLoadingDialog("加载中");
                mPresenter.getRandomCheckTypeInfo(checkedOrgCode, checkTemplateId);
            }
        }
    }
}
