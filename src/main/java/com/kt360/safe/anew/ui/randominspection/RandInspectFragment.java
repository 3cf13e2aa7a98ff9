/*
 * Shows a paged, pull-to-refresh list of random inspections and lets the user start, stop, open or
 * delete one. onRefresh and onLoadMoreRequested ask the presenter for a page number. The presenter
 * answers through getRandomCheckListSuccess or showError, which replace or append rows and decide
 * whether more pages remain. The page and isRefresh fields are shared between request and
 * callback, so each callback is read as belonging to the last request made. Start, stop and delete
 * show a loading dialog, and their success callbacks reload from page one, whose result closes
 * that dialog.
 */
package com.kt360.safe.anew.ui.randominspection;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.RandBean;
import com.kt360.safe.anew.model.bean.RandListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.RandInspectPresenter;
import com.kt360.safe.anew.presenter.contract.RandInspectContract;
import com.kt360.safe.anew.ui.adapter.randAdapter.RandInspectAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class RandInspectFragment extends BaseFragment<RandInspectPresenter> implements RandInspectContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemChildLongClickListener {
    /**
     * Each returned page's length is compared with this: fewer rows than this means no further
     * page is requested.
     */
    private static final int PAGESIZE = 10;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private RandInspectAdapter adapter;
    /**
     * Initial list given to the adapter; rows are afterwards changed only through the adapter's
     * setNewData and addData.
     */
    private List<RandBean> data=new ArrayList<>();
    /**
     * Next page number to request. It is reset to 1 on refresh and advanced only after a
     * successful load, so a failed load retries the same page.
     */
    private int page=1;
    /**
     * True while the pending request is a refresh of page 1 and false for a load-more; the
     * callbacks use it to choose between replacing and appending rows.
     */
    private boolean isRefresh=true;


    @Override
    public void showError(ApiException e) {
        if (isRefresh){
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
        // Closes any loading dialog from an item action, whether the action itself or the reload
        // after it failed.
        dismissLoadingDialog();
    }

    @Override
    public void getRandomCheckListSuccess(RandListBean bean) {
        // Advances first so the next load-more asks for the following page; e.g. a refresh
        // requests "1" and leaves page at 2.
        page++;
        // Row count of this page, with a null list counted as 0.
        int i=bean.getCheckList()==null?0:bean.getCheckList().size();
        if (isRefresh){
            // A refresh replaces all rows, then re-enables the load-more that onRefresh turned off
            // while the request was in flight.
            adapter.setNewData(bean.getCheckList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        }else{
            // An empty load-more page adds nothing.
            if (i>0){
                adapter.addData(bean.getCheckList());
            }
        }
        // Worked case: pages of 10, 10, then 4 rows end in loadMoreComplete, loadMoreComplete,
        // then loadMoreEnd. A full page keeps load-more on and a short one stops it. isRefresh is
        // passed as the adapter's gone flag, so a first page that is already short ends without
        // the end-of-list footer.
        if (i<PAGESIZE){
            adapter.loadMoreEnd(isRefresh);
        }else{
            adapter.loadMoreComplete();
        }
        dismissLoadingDialog();
    }

    @Override
    public void startRandomCheckSuccess(String info) {
        ToastUtil.shortShow(info);
        // Reloads from page 1 so the item shows its new state, as stopRandomCheckSuccess and
        // deleteRandomCheckSuccess also do. No spinner is shown, but the reload's callback
        // dismisses the loading dialog.
        onRefresh();
    }

    @Override
    public void stopRandomCheckSuccess(String info) {
        ToastUtil.shortShow(info);
        onRefresh();
    }

    @Override
    public void deleteRandomCheckSuccess(String info) {
        ToastUtil.shortShow(info);
        onRefresh();
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // initRecycler must run first because onRefresh uses the adapter it creates. The spinner
        // is switched on by hand because calling onRefresh directly does not show it.
        initRecycler();
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    private void initRecycler(){
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new RandInspectAdapter(R.layout.a_item_rand_inspect,data);
        adapter.setOnItemChildClickListener(this);
        // The RecyclerView is passed so the adapter can watch its scrolling and call
        // onLoadMoreRequested near the end of the list.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.setEmptyView(R.layout.a_layout_empty,swipeLayout);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }
    public static RandInspectFragment newInstance() {

        return new RandInspectFragment();
    }


    /**
     * Shows the spinner and reloads from page 1, the same way the initial load does.
     */
    public void setRefresh() {
        swipeLayout.setRefreshing(true);
        onRefresh();

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The intent is filled only by the branches that open RandInfoActivity.
        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.btn_start:
                showLoadingDialog("加载中...");
                // this.adapter is the typed field, so getItem needs no cast here.
                mPresenter.startRandomCheck(this.adapter.getItem(position).getCheckId());
                break;
            case R.id.btn_stop:
                showLoadingDialog("加载中...");
                mPresenter.stopRandomCheck(this.adapter.getItem(position).getCheckId());
                break;
            case R.id.btn_doing:
                // Opens the detail only when the item's status string equals "002"; any other
                // status ignores the tap. The extras match those RandRecordInfoActivity sends,
                // except that bundle_from is "check" instead of "record".
                if (this.adapter.getItem(position).getStatus().equals("002")){
                    intent.setClass(mActivity,RandInfoActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    intent.putExtra("bundle_title","检查内容");
                    intent.putExtra("id", this.adapter.getItem(position).getCheckId());
                    intent.putExtra("bundle_from"	, "check");//intent 的来源
                    mActivity.startActivity(intent);
                }
                break;
            case R.id.rl_item:
                // Tapping the row body behaves exactly like btn_doing.
                if (this.adapter.getItem(position).getStatus().equals("002")){
                    intent.setClass(mActivity,RandInfoActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    intent.putExtra("bundle_title","检查内容");
                    intent.putExtra("id", this.adapter.getItem(position).getCheckId());
                    intent.putExtra("bundle_from"	, "check");//intent 的来源
                    mActivity.startActivity(intent);

                }
                break;
            case R.id.ll_delete:
              // Nothing is deleted until the dialog's confirm button is pressed. Inside the
              // listener, adapter is the listener parameter captured from onItemChildClick, hence
              // the cast to RandBean.
              showWarningDialog("是否确认删除", "确定", new SweetAlertDialog.OnSweetClickListener() {
                  @Override
                  public void onClick(SweetAlertDialog sweetAlertDialog) {
                      // Clears any loading dialog first so only one is open, then shows one for
                      // the delete request.
                      dismissLoadingDialog();
                      showLoadingDialog("加载中...");
                      mPresenter.deleteRandomCheck(((RandBean) adapter.getItem(position)).getCheckId());
                  }
              });
                break;
                default:break;

        }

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
    public void onRefresh() {
        // Load-more stays off until the page-1 result or error arrives, so a scroll cannot fire a
        // page request that would get mixed up with the refresh.
        page=1;
        isRefresh=true;
        adapter.setEnableLoadMore(false);
        mPresenter.getRandomCheckList(page+"");
    }

    @Override
    public void onLoadMoreRequested() {
        // page was already advanced by the last success, so this asks for the next unseen page.
        isRefresh=false;
        mPresenter.getRandomCheckList(page+"");

    }

    @Override
    public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

        Intent intent=new Intent();
        switch (view.getId()){
            case R.id.rl_item:
                showWarningDialog("是否确认删除", "确定", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        dismissLoadingDialog();
                        showLoadingDialog("加载中...");
                        mPresenter.deleteRandomCheck(((RandBean) adapter.getItem(position)).getCheckId());
                    }
                });

                break;
        }
        return false;

    }
}
