/*
 * Shows the schools attached to one special inspection as a paged, pull-to-refresh list. The list
 * is loaded either by organisation code or by a school-name search. initEventAndData reads the
 * intent extras, builds the list and calls onRefresh. onRefresh and onLoadMoreRequested ask the
 * presenter for the current page, and its callbacks fill the adapter and advance the page. The
 * fields page, isRefresh and isSearch are shared by the request and callback methods and decide
 * which query runs and how each reply or error is applied. Tapping a row opens a detail screen,
 * delete removes a school after confirmation, and the right icon opens an area or school picker
 * whose OK result reloads the list.
 */
package com.kt360.safe.anew.ui.specialexamination;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.SpecialSchoolBean;
import com.kt360.safe.anew.model.bean.SpecialSchoolBeanList;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.SpecialSchoolPresenter;
import com.kt360.safe.anew.presenter.contract.SpecialSchoolContract;
import com.kt360.safe.anew.ui.adapter.specialAdapter.SpecialSchoolAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 选择专项检查学校
 */
public class SpecialSchoolActivity extends BaseActivity<SpecialSchoolPresenter> implements SpecialSchoolContract.View,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    /**
     * These views are assigned by SpecialSchoolActivity_ViewBinding from the layout ids; pressing
     * the keyboard search action in et_search switches the list into name-search mode.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private SpecialSchoolAdapter adapter;
    /**
     * Empty list the adapter is created with; later refreshes hand the adapter each server page
     * through setNewData.
     */
    private List<SpecialSchoolBean> data = new ArrayList<>();
    private List<SpecialSchoolBean> schoolSearch = new ArrayList<>();
    /**
     * One-based number of the next page to request. It is reset to 1 by onRefresh and advanced
     * after each successful reply, so after a first refresh succeeds a load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Only used to detect the last page: a reply with fewer than 10 schools ends paging. It is
     * never sent to the server.
     */
    private static final int PAGESIZE = 10;
    private static final int REQ_SPECIAL_AREA_CODE = 888;
    /**
     * True while the pending request is a page-1 reload that replaces the list, false for a
     * load-more that appends; both success callbacks and showError branch on it.
     */
    private boolean isRefresh = true;
    /**
     * id, orgCode and from are always overwritten from the intent; the other three keep these
     * defaults unless from is "check", so the adapter otherwise receives isOperated "false".
     */
    private String id = "", orgCode = "", from = "", checkFlg = "", isOperated = "false", checkedAreaId = "";
    /**
     * Chooses the name-search query over the organisation query for both refresh and load-more;
     * set by the keyboard search action and cleared by tv_cancel.
     */
    private boolean isSearch = false;

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_special_school_select;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        id = getIntent().getStringExtra("id");
        orgCode = getIntent().getStringExtra("orgCode");
        from = getIntent().getStringExtra("bundle_from");
        // Only the "check" flow reads the extra flags, and the picker icon shows only when
        // isOperated is "true" and checkFlg is "1".
        if (from.equals("check")) {
            isOperated = getIntent().getStringExtra("isOperated");
            checkedAreaId = getIntent().getStringExtra("checkedAreaId");
            checkFlg = getIntent().getStringExtra("checkFlg");
            if (isOperated.equals("true") && checkFlg.equals("1")) {
                ivRight.setVisibility(View.VISIBLE);
            } else {
                ivRight.setVisibility(View.GONE);
            }
        }
        setTitle("选择学校");
        initGoback();
        initRecycler();
        // Calling setRefreshing does not fire the refresh listener, so the spinner is shown here
        // and the load is started by calling onRefresh directly.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter takes from and isOperated, so it must be built after initEventAndData has
        // read them.
        adapter = new SpecialSchoolAdapter(R.layout.a_item_special_school, data, from, isOperated);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {//输入监听回车事件，搜索学校
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a search; returning false leaves the event to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    schoolSearch.clear();
                    hideKeyboard();
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The parameter named adapter shadows the field, so this.adapter is used for items. In
        // "check" mode the school id is passed as orgCode together with its name as the title;
        // otherwise only the school and inspection ids are sent.
        if (view.getId() == R.id.rl_item) {
            if (from.equals("check")) {
                intent.setClass(this, SpecialNewInfoActivity.class);
                intent.putExtra("orgCode", this.adapter.getItem(position).getSchoolId());
                intent.putExtra("bundle_title", this.adapter.getItem(position).getSchoolNm());
                intent.putExtra("id", id);
                intent.putExtra("bundle_from", "check");
                intent.putExtra("checkFlg", checkFlg);

            } else {
                intent.setClass(this, SpecialCheckInfoActivity.class);
                intent.putExtra("orgCode", this.adapter.getItem(position).getSchoolId());
                intent.putExtra("id", id);
            }
            startActivity(intent);
        } else if (view.getId() == R.id.ll_delete) {
            // On confirmation the presenter deletes the school from inspection id; the reload
            // happens in deleteCheckedAbleOrgSuccess.
            showWarningDialog("是否删除？", "删除", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    mPresenter.deleteCheckedAbleOrg(id, ((SpecialSchoolBean) adapter.getItem(position)).getSchoolId());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        isRefresh = true;
        // Load-more is switched off so scrolling cannot start a second request during the reload;
        // a success or an error turns it back on.
        adapter.setEnableLoadMore(false);
        if (isSearch) {
            mPresenter.getCheckedOrgInfoByOrgName(keyWorldsView.getText().toString().trim(), id, page + "");
        } else {
            mPresenter.getCheckedOrgInfo(orgCode, id, page + "");
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // page is not changed here because the last successful reply already advanced it to the
        // next page.
        isRefresh = false;
        if (isSearch) {
            mPresenter.getCheckedOrgInfoByOrgName(keyWorldsView.getText().toString().trim(), id, page + "");
        } else {
            mPresenter.getCheckedOrgInfo(orgCode, id, page + "");
        }
    }

    @OnClick({R.id.iv_right, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_right://选择
                String[] areaIds;
                // A null is made "" so split works. "".split(",") gives one empty element and
                // counts as no area. With area type "0", "a1" goes straight to the school picker,
                // while "a1,a2" or an empty value opens the area picker. Other area types always
                // open the school picker.
                if (checkedAreaId == null)
                    checkedAreaId = "";
                areaIds = checkedAreaId.split(",");
                if (MyApplication.getInstance().getCurrentAccount().getAreaType().equals("0")) {
                    if (areaIds.length == 1 && !TextUtils.isEmpty(areaIds[0])) {
                        Intent intent = new Intent(this, SpecialCheckedSchoolActivity.class);
                        intent.putExtra("orgCode", orgCode);
                        intent.putExtra("id", id);
                        intent.putExtra("areaCode", "");
                        intent.putExtra("areaId", "");
                        intent.putExtra("checkedAreaId", checkedAreaId);
                        startActivityForResult(intent, REQ_SPECIAL_AREA_CODE);
                    } else {
                        Intent intent = new Intent(this, SpecialAreaActivity.class);
                        intent.putExtra("orgCode", orgCode);
                        intent.putExtra("id", id);
                        intent.putExtra("checkedAreaId", checkedAreaId);
                        startActivityForResult(intent, REQ_SPECIAL_AREA_CODE);
                    }
                } else {
                    Intent intent = new Intent(this, SpecialCheckedSchoolActivity.class);
                    intent.putExtra("orgCode", orgCode);
                    intent.putExtra("id", id);
                    intent.putExtra("areaCode", "");
                    intent.putExtra("areaId", "");
                    intent.putExtra("checkedAreaId", checkedAreaId);
                    startActivityForResult(intent, REQ_SPECIAL_AREA_CODE);
                }
                break;
            case R.id.tv_cancel://取消
                // Leaves search mode and clears the text, then reloads the unfiltered list from
                // page 1.
                isSearch = false;
                keyWorldsView.setText("");
                hideKeyboard();
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker started with REQ_SPECIAL_AREA_CODE reloads the list.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SPECIAL_AREA_CODE) {
                //刷新列表
                swipeLayout.setRefreshing(true);
                onRefresh();
            }
        }
    }

    @Override
    public void getCheckedOrgInfoSuccess(SpecialSchoolBeanList checkedAbleOrgBeanList) {
        // Advanced on every success, refresh or load-more. A refresh at page 1 leaves page at 2.
        page++;
        // A null list is treated as an empty page.
        int size = checkedAbleOrgBeanList.getCheckedSchList() == null ? 0 : checkedAbleOrgBeanList.getCheckedSchList().size();
        if (isRefresh) {
            // A refresh replaces the whole list, stops the spinner and re-enables load-more
            // disabled in onRefresh.
            adapter.setNewData(checkedAbleOrgBeanList.getCheckedSchList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(checkedAbleOrgBeanList.getCheckedSchList());
        }
        // A short page ends paging. loadMoreEnd(true) after a refresh hides the end footer. For
        // example, a refresh returning 7 schools ends with no footer, while a load-more returning
        // 10 calls loadMoreComplete and allows another request.
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void deleteCheckedAbleOrgSuccess(String msg) {
        // Reloads from page 1 so the deleted school disappears and paging restarts.
        ToastUtil.shortShow(msg);
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void showError(ApiException apiException) {
        // A failed refresh stops the spinner and re-enables load-more. A failed load-more shows
        // the retry state, and since page was not advanced the retry asks for the same page.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(apiException.getDisplayMessage());
    }

    @Override
    public void getCheckedOrgInfoByOrgNameSuccess(SpecialSchoolBeanList checkedAbleOrgBeanList) {
        // Same paging rules as getCheckedOrgInfoSuccess, sharing page and isRefresh, but for the
        // name-search query.
        page++;
        int size = checkedAbleOrgBeanList.getCheckedSchList() == null ? 0 : checkedAbleOrgBeanList.getCheckedSchList().size();
        if (isRefresh) {
            adapter.setNewData(checkedAbleOrgBeanList.getCheckedSchList());
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else if (size > 0) {
            adapter.addData(checkedAbleOrgBeanList.getCheckedSchList());
        }
        if (size < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
}
