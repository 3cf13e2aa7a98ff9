/*
 * Shows one paged list of inspection statistics, either per point or per person depending on the
 * type argument, fetched through the presenter ten rows at a time. newInstance stores the
 * arguments, and initEventAndData reads them, builds the matching adapter and starts the first
 * refresh. onRefresh and onLoadMoreRequested set isRefresh and request the page held in page.
 * Results come back through the two success callbacks or showError, which use isRefresh to replace
 * or append rows. Tapping a row opens InspectionStaticsListActivity with the same filters; the
 * person list's message button sends a request for that row's user code.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.StaticsPersonList;
import com.kt360.safe.anew.model.bean.StaticsPointList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.InspectionStaticsInfoPresenter;
import com.kt360.safe.anew.presenter.contract.InspectionStaticsInfoContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.InspectionInfoPersonAdapter;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.InspectionInfoPointAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class InspectionStaticsInfoFragment extends BaseFragment<InspectionStaticsInfoPresenter> implements InspectionStaticsInfoContract.View, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private InspectionInfoPointAdapter inspectionInfoPointAdapter;
    private InspectionInfoPersonAdapter inspectionInfoPersonAdapter;

    public static final String TYPE = "type";
    public static final String DATETYPE = "dateType";
    public static final String QUERYDATE = "queryDate";
    public static final String FINISHTYPE = "finishType";
    public static final String SEARCHRANGE = "searchRange";
    private String type = "";
    private String dateType = "";
    private String queryDate = "";
    private String finishType = "";
    /**
     * Sent with every list request and passed on when a row is opened; the activity's popup sets
     * it to all, day, week or month.
     */
    private String searchType = "all";//下拉索引 all全部,day日检
    private String searchRange = "";
    /**
     * A response with fewer rows than this is taken as the last page.
     */
    private static final int PAGESIZE = 10;
    /**
     * Initial backing list for the point adapter.
     */
    private List<StaticsPointList.PointListBean> pointListBeans = new ArrayList<>();
    /**
     * Replaced by the adapter's data after each person response, so onItemChildClick indexes the
     * same rows that are shown.
     */
    private List<StaticsPersonList.PersonListBean> personListBeans = new ArrayList<>();
    /**
     * 1-based number of the next page to request. It is reset to 1 on refresh and raised after
     * each successful response.
     */
    private int page = 1;
    /**
     * Tells the shared callbacks whether the pending response belongs to a refresh (replace the
     * rows) or a load-more (append them); it is set just before each request.
     */
    private boolean isRefresh = true;

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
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
    protected void initEventAndData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString(TYPE);
            dateType = bundle.getString(DATETYPE);
            queryDate = bundle.getString(QUERYDATE);
            finishType = bundle.getString(FINISHTYPE);
            searchRange = bundle.getString(SEARCHRANGE);
        }
        initRecycler();
        //先初始化adapter 再回调
        swipeLayout.setRefreshing(true);
        // Calling the listener method directly shows no spinner, so setRefreshing comes first;
        // this first load asks for page 1.
        onRefresh();
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
        // Before initEventAndData has read the arguments, type is still empty, so only the value
        // is stored and the first refresh uses it.
        if (!TextUtils.isEmpty(type)) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    private void initRecycler() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        recyclerView.setLayoutManager(layoutManager);
        // Only the person adapter gets a child-click listener for the message button, plus the
        // query date and finish type.
        if (type.equals("point")) {
            inspectionInfoPointAdapter = new InspectionInfoPointAdapter(R.layout.a_item_statics_info, pointListBeans);
            inspectionInfoPointAdapter.setOnItemClickListener(this);
            inspectionInfoPointAdapter.setOnLoadMoreListener(this, recyclerView);
            inspectionInfoPointAdapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
            recyclerView.setAdapter(inspectionInfoPointAdapter);
        } else {
            inspectionInfoPersonAdapter = new InspectionInfoPersonAdapter(R.layout.a_item_statics_info, personListBeans);
            inspectionInfoPersonAdapter.setOnItemClickListener(this);
            inspectionInfoPersonAdapter.setOnItemChildClickListener(this);
            inspectionInfoPersonAdapter.setOnLoadMoreListener(this, recyclerView);
            inspectionInfoPersonAdapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
            inspectionInfoPersonAdapter.setQueryDate(queryDate);
            inspectionInfoPersonAdapter.setFinishType(finishType);
            recyclerView.setAdapter(inspectionInfoPersonAdapter);
        }

        swipeLayout.setOnRefreshListener(this);
    }

    /**
     * Values go into the arguments Bundle because Android restores it when it recreates the
     * fragment; initEventAndData reads them back.
     */
    public static InspectionStaticsInfoFragment newInstance(String type, String dateType, String queryDate, String finishType, String searchRange) {

        Bundle args = new Bundle();
        args.putString(TYPE, type);
        args.putString(DATETYPE, dateType);
        args.putString(QUERYDATE, queryDate);
        args.putString(FINISHTYPE, finishType);
        args.putString(SEARCHRANGE, searchRange);
        InspectionStaticsInfoFragment fragment = new InspectionStaticsInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void patrolStatisticPointListSuccess(StaticsPointList staticsPointList) {
        // Example: a refresh asks for "1", and this raises page to 2, so the next load-more asks
        // for "2". showError does not raise it, so a failed page is asked for again.
        page++;
        int staticsPointListSize;
        // A null list counts as 0 rows, which ends paging without calling size() on null.
        if (staticsPointList.getPointList() == null) {
            staticsPointListSize = 0;
        } else {
            staticsPointListSize = staticsPointList.getPointList().size();
        }

        // A refresh replaces the rows, stops the spinner and turns load-more back on after
        // onRefresh turned it off. A load-more appends only when rows arrived.
        if (isRefresh) {
            inspectionInfoPointAdapter.setNewData(staticsPointList.getPointList());
            swipeLayout.setRefreshing(false);
            inspectionInfoPointAdapter.setEnableLoadMore(true);
        } else {
            if (staticsPointListSize > 0) {
                inspectionInfoPointAdapter.addData(staticsPointList.getPointList());
            }
        }

        // Example: 7 rows is below 10, so paging ends; exactly 10 calls loadMoreComplete, and
        // scrolling to the bottom then asks for the next page. The flag is true only on a refresh,
        // so when the first page is already short, the end-of-list footer is hidden.
        if (staticsPointListSize < PAGESIZE) {
            inspectionInfoPointAdapter.loadMoreEnd(isRefresh);
        } else {
            inspectionInfoPointAdapter.loadMoreComplete();
        }
    }

    @Override
    public void patrolStatisticPersonListSuccess(StaticsPersonList staticsPersonList) {
        page++;
        int staticsPersonListSize;
        if (staticsPersonList.getPersonList() == null) {
            staticsPersonListSize = 0;
        } else {
            staticsPersonListSize = staticsPersonList.getPersonList().size();
        }
        if (isRefresh) {
            inspectionInfoPersonAdapter.setNewData(staticsPersonList.getPersonList());
            swipeLayout.setRefreshing(false);
            inspectionInfoPersonAdapter.setEnableLoadMore(true);
        } else {
            if (staticsPersonListSize > 0) {
                inspectionInfoPersonAdapter.addData(staticsPersonList.getPersonList());
            }
        }
        // Keeps personListBeans the same as the adapter's rows, so the positions used in
        // onItemChildClick match what is shown.
        personListBeans = inspectionInfoPersonAdapter.getData();
        if (staticsPersonListSize < PAGESIZE) {
            inspectionInfoPersonAdapter.loadMoreEnd(isRefresh);
        } else {
            inspectionInfoPersonAdapter.loadMoreComplete();
        }
    }

    @Override
    public void sendRMDMessageNewSuccess(String message, int position) {
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(ApiException e) {
        // On a refresh, stops the spinner and turns load-more back on. On a load-more, marks the
        // footer as failed, and since page was not raised, a retry asks for the same page.
        ToastUtil.shortShow(e.getDisplayMessage());
        if (type.equals("point")) {
            if (isRefresh) {
                swipeLayout.setRefreshing(false);
                inspectionInfoPointAdapter.setEnableLoadMore(true);
            } else {
                inspectionInfoPointAdapter.loadMoreFail();
            }
        } else {
            if (isRefresh) {
                swipeLayout.setRefreshing(false);
                inspectionInfoPersonAdapter.setEnableLoadMore(true);
            } else {
                inspectionInfoPersonAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only person rows carry the message button. The button is disabled at once so repeated
        // taps cannot send the same request again.
        if (!type.equals("point")) {
            if (view.getId() == R.id.btn_message) {
                StaticsPersonList.PersonListBean personListBean = personListBeans.get(position);
                mPresenter.sendRMDMessageNew("rmd", "patrol", personListBean.getUserCode(), position);
                view.setEnabled(false);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Both branches pass the same date, finish, search type and range filters. Point rows send
        // their typeId and an empty cuserCode, and person rows send an empty typeId and their user
        // code.
        if (type.equals("point")) {
            Intent intent = new Intent(mActivity, InspectionStaticsListActivity.class);
            intent.putExtra("bundle_title", ((StaticsPointList.PointListBean) adapter.getItem(position)).getName());
            intent.putExtra(InspectionStaticsInfoFragment.DATETYPE, dateType);
            intent.putExtra(InspectionStaticsInfoFragment.QUERYDATE, queryDate);
            intent.putExtra(InspectionStaticsInfoFragment.FINISHTYPE, finishType);
            intent.putExtra("queryType", type);
            intent.putExtra("typeId", ((StaticsPointList.PointListBean) adapter.getItem(position)).getTypeId());
            intent.putExtra("cuserCode", "");
            intent.putExtra("searchType", searchType);
            intent.putExtra("searchRange", searchRange);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mActivity, InspectionStaticsListActivity.class);
            intent.putExtra("bundle_title", ((StaticsPersonList.PersonListBean) adapter.getItem(position)).getName());
            intent.putExtra(InspectionStaticsInfoFragment.DATETYPE, dateType);
            intent.putExtra(InspectionStaticsInfoFragment.QUERYDATE, queryDate);
            intent.putExtra(InspectionStaticsInfoFragment.FINISHTYPE, finishType);
            intent.putExtra("queryType", type);
            intent.putExtra("typeId", "");
            intent.putExtra("cuserCode", ((StaticsPersonList.PersonListBean) adapter.getItem(position)).getUserCode());
            intent.putExtra("searchType", searchType);
            intent.putExtra("searchRange", searchRange);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        if (type.equals("point")) {
            // isRefresh is cleared before the request so the response is appended; page already
            // points at the next unseen page.
            isRefresh = false;
            mPresenter.patrolStatisticPointList(searchType, dateType, queryDate, finishType, page + "", searchRange);
        } else {
            isRefresh = false;
            mPresenter.patrolStatisticPersonList(searchType, dateType, queryDate, finishType, page + "", searchRange);
        }
    }

    @Override
    public void onRefresh() {
        if (type.equals("point")) {
            // Load-more is turned off while page 1 reloads, so reaching the bottom cannot request
            // page 2 at the same time; the success or error callback turns it back on.
            page = 1;
            isRefresh = true;
            inspectionInfoPointAdapter.setEnableLoadMore(false);
            mPresenter.patrolStatisticPointList(searchType, dateType, queryDate, finishType, page + "", searchRange);
        } else {
            page = 1;
            isRefresh = true;
            inspectionInfoPersonAdapter.setEnableLoadMore(false);
            mPresenter.patrolStatisticPersonList(searchType, dateType, queryDate, finishType, page + "", searchRange);
        }
    }
}
