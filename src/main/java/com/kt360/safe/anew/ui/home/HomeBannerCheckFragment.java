/*
 * Lists check-schedule records for one search type, with pull-to-refresh and paging.
 * initEventAndData reads the search type from the arguments that newInstance set, wires up the
 * adapter, starts a refresh and registers on EventBus. onRefresh and onLoadMoreRequested both ask
 * HomeCheckPresenter for the page held in page. The presenter answers through
 * getCheckManageScheduleListSuccess or showError. The isRefresh flag, set before each request,
 * tells those callbacks whether to replace or append rows and which control to turn back on.
 */
package com.kt360.safe.anew.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.HomeCheckBean;
import com.kt360.safe.anew.model.bean.HomeCheckListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.HomeCheckPresenter;
import com.kt360.safe.anew.presenter.contract.HomeCheckContract;
import com.kt360.safe.anew.ui.adapter.HomeAdapter.HomeBannerCheckAdapter;
import com.kt360.safe.anew.ui.specialexamination.SpecialNewInfoActivity;
import com.kt360.safe.anew.ui.specialexamination.SpecialSchoolActivity;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.IHomeBannerEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 方法功能：日常检查记录 列表页
 */

public class HomeBannerCheckFragment extends BaseFragment<HomeCheckPresenter> implements HomeCheckContract.View,
        BaseQuickAdapter.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A reply with fewer rows than this marks the last page.
     */
    private final static int PAGESIZE = 10;
    private final static String SEARCHTYPE = "searchtype";
    /**
     * Next page to request. onRefresh resets it to 1, and every successful reply moves it up by
     * one.
     */
    private int page = 1;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private HomeBannerCheckAdapter adapter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<HomeCheckBean> homeCheckBeans = new ArrayList<>();
    /**
     * Records whether the request in flight is a refresh (true) or a load-more (false).
     */
    private boolean isRefresh = true;
    private String searchType = "";

    @Override
    public void showError(ApiException e) {
        // Undoes what the failed request switched off. A failed refresh stops the spinner and
        // allows load-more again. A failed load-more marks the footer as failed and re-enables the
        // swipe that onLoadMoreRequested disabled.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
            swipeLayout.setEnabled(true);
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getCheckManageScheduleListSuccess(HomeCheckListBean bean) {
        // The page advances on every success, even an empty one, so after refreshing page 1 the
        // next load-more asks for page 2.
        page++;
        // A null list counts as zero rows, so it ends paging just like an empty page.
        int size = bean.getCheckList() == null ? 0 : bean.getCheckList().size();
        if (isRefresh)
            adapter.setNewData(bean.getCheckList());
        else {
            if (size > 0)
                adapter.addData(bean.getCheckList());
        }
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            swipeLayout.setEnabled(true);
        }
        // With 10 rows, loadMoreComplete allows another load; with 7 rows, loadMoreEnd stops
        // paging. loadMoreEnd receives isRefresh as its argument.
        if (size < PAGESIZE)
            adapter.loadMoreEnd(isRefresh);
        else
            adapter.loadMoreComplete();
    }


    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    @Override
    protected void initEventAndData() {
        // Without arguments, searchType stays "" and that empty value is sent to the presenter.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getString(SEARCHTYPE);
        }
        initRecycler();
        // The spinner is switched on here because calling onRefresh directly does not show it.
        swipeLayout.setRefreshing(true);
        // initRecycler must run first, because onRefresh calls setEnableLoadMore on the adapter.
        this.onRefresh();
        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts on the empty homeCheckBeans; the first successful reply replaces its
        // data with setNewData.
        adapter = new HomeBannerCheckAdapter(R.layout.a_item_home_banner_check, homeCheckBeans);
        adapter.setOnItemClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * The search type is stored in the fragment arguments, so it is available again when the
     * fragment is recreated.
     */
    public static HomeBannerCheckFragment newInstance(String searchType) {
        Bundle bundle = new Bundle();
        bundle.putString(SEARCHTYPE, searchType);
        HomeBannerCheckFragment fragment = new HomeBannerCheckFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // Routing rule for a row. If the user type is "3" and the row's checkFlg is "0" or "1",
        // the row opens SpecialSchoolActivity with the account's org code, isOperated and
        // checkedAreaId. Otherwise it opens SpecialNewInfoActivity. For example, user type "3"
        // with flag "2" opens SpecialNewInfoActivity with the row's creating org code.
        if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3") && (this.adapter.getItem(position).getCheckFlg().equals("1") || this.adapter.getItem(position).getCheckFlg().equals("0"))) {//用户类型为3且检查标志为0或1时进入学校检查页
            intent.setClass(mActivity, SpecialSchoolActivity.class);
            intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
            intent.putExtra("id", this.adapter.getItem(position).getCheckId());
            intent.putExtra("bundle_from", "check");
            intent.putExtra("checkFlg", this.adapter.getItem(position).getCheckFlg());
            intent.putExtra("isOperated", this.adapter.getItem(position).getIsOperated());
            intent.putExtra("checkedAreaId", this.adapter.getItem(position).getCheckedAreaId());
            mActivity.startActivity(intent);
        } else {
            intent.setClass(mActivity, SpecialNewInfoActivity.class);
            if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {//用户类型为3时使用创建单位的编码
                // Only user type "3" uses the row's creating org code; all other user types use
                // their own account org code.
                intent.putExtra("orgCode", this.adapter.getItem(position).getCreateOrgCode());
            } else {
                intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
            }
            intent.putExtra("bundle_title", "检查任务");
            intent.putExtra("id", this.adapter.getItem(position).getCheckId());
            intent.putExtra("bundle_from", "check");
            intent.putExtra("checkFlg", this.adapter.getItem(position).getCheckFlg());
            mActivity.startActivity(intent);
        }

    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is off while a refresh is running, so the footer cannot start a parallel
        // request. Both callbacks turn it back on.
        adapter.setEnableLoadMore(false);
        mPresenter.getCheckManageScheduleList(searchType, page + "");
    }

    @Override
    public void onLoadMoreRequested() {
        isRefresh = false;
        // Swipe is off while a page loads, so a refresh cannot interleave with it. Both callbacks
        // re-enable it.
        swipeLayout.setEnabled(false);
        mPresenter.getCheckManageScheduleList(searchType, page + "");
    }

    /**
     * EventBus delivers this on the main thread, and only the check status triggers a reload from
     * page one.
     */
    public void onEventMainThread(IHomeBannerEvent event) {
        if (event.getStatus() == IHomeBannerEvent.mStatus.check) {
            this.onRefresh();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
