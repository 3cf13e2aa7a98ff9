/*
 * Loads the group list once through the presenter, marks the groups whose ids came in with the
 * intent, and then keeps each tick on its own bean. Taps on a row's select icon flip that bean,
 * while onViewClicked joins the ticked beans into the two strings it returns.
 */
package com.kt360.safe.anew.ui.notice;

import android.content.Intent;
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
import com.kt360.safe.anew.model.bean.NoticeGroupBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticeGroupPresenter;
import com.kt360.safe.anew.presenter.contract.NoticeGroupContract;
import com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeGroupAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks the notice receiver groups. The "bundle_id" extra holds the comma-separated ids chosen
 * before, which start checked; "确定" returns the chosen ids in "bundle_id" and their names in
 * "bundle_extra". A tap on a row shows the group's members.
 */
public class NoticeGroupActivity extends BaseActivity<NoticeGroupPresenter> implements NoticeGroupContract.View,
        BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;

    private NoticeGroupAdapter adapter;
    private List<NoticeGroupBean> data = new ArrayList<>();
    /**
     * Ids preselected by the caller; read only when the list arrives, after which the beans hold
     * the selection.
     */
    private List<String> selectedIds = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.a_activity_notice_group;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        setTitle("选择群组");
        initGoback();
        String ids = getIntent().getStringExtra("bundle_id");
        if (!TextUtils.isEmpty(ids)) {
            // Split on commas as given, so "3,7" yields "3" and "7".
            selectedIds.addAll(Arrays.asList(ids.split(",")));
        }
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeGroupAdapter(R.layout.a_item_notice_group, data);
        adapter.setOnItemChildClickListener(this);
        adapter.setEmptyView(R.layout.a_layout_empty, recyclerView);
        recyclerView.setAdapter(adapter);
        // The dialog stays up until one of the two presenter callbacks dismisses it.
        showLoadingDialog("加载中");
        mPresenter.getMessageGroupList();
    }

    @Override
    public void getMessageGroupListSuccess(List<NoticeGroupBean> list) {
        dismissLoadingDialog();
        // A null list becomes empty, leaving the empty view on screen.
        if (list == null) {
            list = new ArrayList<>();
        }
        for (NoticeGroupBean bean : list) {
            // Exact string match; a group without an id is never ticked.
            bean.setSelect(bean.getGroupId() != null && selectedIds.contains(bean.getGroupId()));
        }
        adapter.setNewData(list);
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        NoticeGroupBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_select:
                bean.setSelect(!bean.isSelect());
                // The whole list is redrawn so the flipped icon updates.
                adapter.notifyDataSetChanged();
                break;
            // Opens the member list without changing the selection.
            case R.id.rl_child:
                Intent intent = new Intent(this, NoticeGroupInfoActivity.class);
                intent.putExtra("bundle_id", bean.getGroupId());
                intent.putExtra("bundle_title", bean.getGroupName());
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        StringBuilder ids = new StringBuilder();
        StringBuilder names = new StringBuilder();
        // Walks the groups in list order. For example, ticked groups 3 ("A") and 9 ("C") with 7
        // unticked give "3,9" and "A,C".
        for (NoticeGroupBean bean : adapter.getData()) {
            if (bean.isSelect()) {
                ids.append(bean.getGroupId()).append(",");
                names.append(bean.getGroupName()).append(",");
            }
        }
        // With nothing ticked the screen stays open and returns no result.
        if (ids.length() == 0) {
            ToastUtil.shortShow("请选择群组");
            return;
        }
        // Each ticked bean appended to both builders, so names is non-empty here too, and both
        // lose their trailing comma.
        ids.deleteCharAt(ids.length() - 1);
        names.deleteCharAt(names.length() - 1);
        Intent intent = new Intent();
        intent.putExtra("bundle_id", ids.toString());
        intent.putExtra("bundle_extra", names.toString());
        // RESULT_OK tells the caller the two extras are present.
        setResult(RESULT_OK, intent);
        finish();
    }
}
