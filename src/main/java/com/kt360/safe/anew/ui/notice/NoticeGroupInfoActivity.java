/*
 * Requests the members of one group through the presenter and hands the sections to
 * NoticeParentAdapter, which is drawn with sticky section headers.
 */
package com.kt360.safe.anew.ui.notice;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.NoticeGroupParentBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NoticeGroupInfoPresenter;
import com.kt360.safe.anew.presenter.contract.NoticeGroupInfoContract;
import com.kt360.safe.anew.ui.adapter.noticeAdapter.NoticeParentAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The members of one notice group ("bundle_id"), sectioned by org; "bundle_title" is the group
 * name shown as the title.
 */
public class NoticeGroupInfoActivity extends BaseActivity<NoticeGroupInfoPresenter> implements NoticeGroupInfoContract.View {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private NoticeParentAdapter adapter;

    @Override
    protected int getLayout() {
        return R.layout.a_activity_notice_group_info;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        String title = getIntent().getStringExtra("bundle_title");
        // Falls back to "群组成员" when no group name came with the intent.
        setTitle(TextUtils.isEmpty(title) ? "群组成员" : title);
        initGoback();
        adapter = new NoticeParentAdapter();
        // This layout manager from the sticky-headers library draws the section headers and
        // expects a sectioning adapter.
        recyclerView.setLayoutManager(new StickyHeaderLayoutManager());
        recyclerView.setAdapter(adapter);
        showLoadingDialog("加载中");
        // The group id is passed on from the intent as given; the loading dialog waits for either
        // callback.
        mPresenter.getMessageGroupMemberList(getIntent().getStringExtra("bundle_id"));
    }

    @Override
    public void getMessageGroupMemberListSuccess(List<NoticeGroupParentBean> list) {
        dismissLoadingDialog();
        // A null list becomes empty before it reaches the adapter, and every section is then
        // redrawn.
        adapter.setNoticeParentAdapter(list == null ? new ArrayList<NoticeGroupParentBean>() : list);
        adapter.notifyAllSectionsDataSetChanged();
    }

    @Override
    public void showError(ApiException e) {
        // On failure the list stays as it was and only a toast is shown.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }
}
