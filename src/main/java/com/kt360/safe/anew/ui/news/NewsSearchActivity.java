/*
 * Shows a paged, pull-to-refresh list of news items for one category chosen from the current
 * account's category list, narrowed by a typed keyword and by filters returned from
 * NewsFilterActivity. Every query goes through onRefresh for page 1 or onLoadMoreRequested for the
 * next page, and both pass the same set of filter fields to the presenter. The presenter answers
 * through getLedgerSafetyEduActivityListByParamSuccess or showError, which read the isRefresh flag
 * to decide whether to replace or append. The title picker, the search key, the cancel button and
 * the filter result each change filter fields and then start a refresh.
 */
package com.kt360.safe.anew.ui.news;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.AccountledgerSafetyEduTypeArr;
import com.kt360.safe.anew.model.bean.NewsBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeBean;
import com.kt360.safe.anew.model.bean.NewsSearchTypeListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NewsSearchPresenter;
import com.kt360.safe.anew.presenter.contract.NewsSearchContract;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsListAdapter;
import com.kt360.safe.anew.ui.home.CommWebViewActivity;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's view contract plus the adapter's child-click and load-more callbacks
 * and the swipe-refresh callback, so every list event is handled in this one class.
 */
public class NewsSearchActivity extends BaseActivity<NewsSearchPresenter> implements
        NewsSearchContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.et_search)
    AutoCompleteTextView keyWorldsView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Categories copied from the current account; curPos indexes into this list and selects the
     * key sent as ledgerSafetyEduType.
     */
    private List<AccountledgerSafetyEduTypeArr> accountledgerSafetyEduTypeArrs = new ArrayList<>();
    private int curPos = 0;
    private NewsListAdapter adapter;
    private List<NewsBean> newsListBeans = new ArrayList<>();
    /**
     * Set before each list request, true for page 1 and false for load-more, and read by both
     * response callbacks to choose between replacing and appending.
     */
    private boolean isRefresh = true;
    /**
     * Next page to request: onRefresh resets it to 1 and each successful response increments it,
     * so after page 1 arrives the next load-more asks for page 2.
     */
    private int page = 1;
    /**
     * Not sent to the server; a response shorter than this is treated as the last page.
     */
    private static final int PAGESIZE = 10;
    /**
     * Current query filters, all passed with every list request; they start empty and are changed
     * by the picker, the search box and the filter screen.
     */
    public String ledgerSafetyEduType = "";
    public String content = "";
    public String startTime = "";
    public String endTime = "";
    public String selectedOrgCode = "";
    public String eduSubjectType = "";
    public String safetyEduLevel = "";
    /**
     * Matches the result of NewsFilterActivity in onActivityResult.
     */
    private static final int REQ_NEWS_CODE = 2019;
    /**
     * Option lists that carry checked state: filled from the presenter at start, passed to the
     * filter screen, then replaced by the lists it returns so the user's ticks survive between
     * visits.
     */
    private List<NewsSearchTypeBean> safetyEduLevelArr = new ArrayList<>();
    private List<NewsSearchTypeBean> eduSubjectTypeArr = new ArrayList<>();
    /**
     * areaName and schoolName are only sent to and read back from the filter screen; areaId also
     * goes into each list request.
     */
    private String areaName = "";
    private String areaId = "";
    private String schoolName = "";

    /**
     * Page is not incremented here, so a retried load-more asks for the same page again.
     */
    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        // A failed refresh stops the spinner and re-enables load-more, which onRefresh turned off;
        // a failed load-more marks the footer as failed instead.
        if (isRefresh) {
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            adapter.loadMoreFail();
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getLedgerSafetyEduActivityListByParamSuccess(List<NewsBean> newsListBeans) {
        // Advanced before anything else, so even an empty page moves the counter on.
        page++;
        // A null list counts as zero items, which ends paging below.
        int response = newsListBeans == null ? 0 : newsListBeans.size();
        if (isRefresh) {
            adapter.setNewData(newsListBeans);
            swipeLayout.setRefreshing(false);
            adapter.setEnableLoadMore(true);
        } else {
            if (response > 0) {
                adapter.addData(newsListBeans);
            }
        }
        // Example: 7 items with PAGESIZE 10 calls loadMoreEnd and stops further load-more; exactly
        // 10 calls loadMoreComplete, so the next scroll to the bottom requests the following page.
        // isRefresh is passed as the adapter's flag for hiding the end-of-list footer, so it is
        // hidden when the short page is the first one.
        if (response < PAGESIZE) {
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Left empty because onItemChildClick has already updated the like state and count on screen.
     */
    @Override
    public void saveOrUpdateLedgerSafetyThumbUpRecordSuccess(String response) {
    }

    /**
     * Refills the existing list objects rather than replacing them, so the references later handed
     * to the filter screen stay the same.
     */
    @Override
    public void getEduSubjectTypeAndSafetyEduLevelSuccess(NewsSearchTypeListBean response) {
        // Closes the loading dialog opened in initEventAndData before this request.
        dismissLoadingDialog();
        safetyEduLevelArr.clear();
        safetyEduLevelArr.addAll(response.getSafetyEduLevelArr());
        eduSubjectTypeArr.clear();
        eduSubjectTypeArr.addAll(response.getEduSubjectTypeArr());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // With no categories the screen keeps only the title and back button, hides search and
        // filter controls, and never creates the adapter or sends a request.
        if (MyApplication.getInstance().getCurrentAccount().getLedgerSafetyEduTypeArr() == null || MyApplication.getInstance().getCurrentAccount().getLedgerSafetyEduTypeArr().isEmpty()) {
            setTitle("");
            initGoback();
            ToastUtil.shortShow("暂无校园动态");
            ivRight.setVisibility(View.GONE);
            keyWorldsView.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        } else {
            accountledgerSafetyEduTypeArrs.addAll(MyApplication.getInstance().getCurrentAccount().getLedgerSafetyEduTypeArr());
            // The launching intent's "index" extra chooses the starting category, defaulting to 0.
            curPos = getIntent().getIntExtra("index", 0);
            ledgerSafetyEduType = accountledgerSafetyEduTypeArrs.get(curPos).getKey();
            setTitle(accountledgerSafetyEduTypeArrs.get(curPos).getName());
            initGoback();
            initRecycler();
            // onRefresh does not show the spinner itself, so it is switched on first; every other
            // trigger below uses the same pair of calls.
            swipeLayout.setRefreshing(true);
            onRefresh();
            showLoadingDialog("加载中");
            // Loads subject and level options for the filter screen; showError also dismisses the
            // dialog if this fails.
            mPresenter.getEduSubjectTypeAndSafetyEduLevel();
        }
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
    protected int getLayout() {
        return R.layout.a_activity_news_search;
    }

    /**
     * Must run before the first onRefresh, since onRefresh and the response callbacks all use
     * adapter.
     */
    private void initRecycler() {
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.nav_funnel);
        // setCompoundDrawables draws with the drawable's current bounds, so they are set to its
        // minimum size first; the arrow marks the title as tappable for the category picker.
        Drawable drawable = getResources().getDrawable(
                R.drawable.group_icon_1);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        titleTv.setCompoundDrawables(null, null, drawable, null);
        titleTv.setCompoundDrawablePadding(SystemUtil.dp2px(5));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsListAdapter(NewsSearchActivity.this, R.layout.a_item_news, newsListBeans, MyApplication.getInstance().getCurrentAccount().getUsertype());
        // The empty view is inflated with swipeLayout as parent so it shows inside the refresh
        // container when there are no items.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // Passing the RecyclerView lets the adapter detect scrolling to the end and call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recyclerView);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        //输入事件监听
        keyWorldsView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query, using the trimmed text;
                // returning false leaves the event to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    content = keyWorldsView.getText().toString().trim();
                    hideKeyboard();
                    swipeLayout.setRefreshing(true);
                    onRefresh();
                }
                return false;
            }
        });
    }


    /**
     * Click handler wired to the title, the cancel text and the funnel icon.
     */
    @OnClick({R.id.tv_title, R.id.tv_cancel, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_title:
                // The first wheel's index becomes curPos, the title and category key follow it,
                // and the list reloads from page 1.
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        curPos = options1;
                        titleTv.setText(accountledgerSafetyEduTypeArrs.get(curPos).getPickerViewText());
                        ledgerSafetyEduType = accountledgerSafetyEduTypeArrs.get(curPos).getKey();
                        swipeLayout.setRefreshing(true);
                        onRefresh();
                    }
                }).isDialog(true).build();
                pvOptions.setPicker(accountledgerSafetyEduTypeArrs);
                // Opens the picker on the category currently shown.
                pvOptions.setSelectOptions(curPos);
                // Also shows the picker; show is called only inside setGravity's dialog check.
                setGravity(pvOptions);
                break;
            // Clears only the keyword; category and filter-screen values stay in effect for the
            // refresh.
            case R.id.tv_cancel:
                keyWorldsView.setText("");
                content = "";
                hideKeyboard();
                swipeLayout.setRefreshing(true);
                onRefresh();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(NewsSearchActivity.this, NewsFilterActivity.class);
                // The casts hold because both lists are created as ArrayList and are only replaced
                // by getParcelableArrayListExtra, which returns an ArrayList.
                intent.putParcelableArrayListExtra("subject", (ArrayList<? extends Parcelable>) eduSubjectTypeArr);
                intent.putParcelableArrayListExtra("level", (ArrayList<? extends Parcelable>) safetyEduLevelArr);
                intent.putExtra("curStartDate", startTime);
                intent.putExtra("curEndDate", endTime);
                intent.putExtra("schoolName", schoolName);
                intent.putExtra("selectedOrgCode", selectedOrgCode);
                intent.putExtra("areaName", areaName);
                intent.putExtra("areaId", areaId);
                startActivityForResult(intent, REQ_NEWS_CODE);
                break;
        }
    }


    /**
     * Anchors the dialog-style picker to the bottom at full width with a slide animation, then
     * shows it.
     */
    private void setGravity(OptionsPickerView pvOptions) {
        Dialog mDialog = pvOptions.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            pvOptions.show();
        }
    }

    /**
     * The outer adapter parameter shadows the field, so the field is reached through
     * NewsSearchActivity.this.adapter.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_like:
                // Like state is the string "true" or "false" and the count a numeric string;
                // example: "true" with count "5" becomes "false" with "4", and tapping again gives
                // "true" with "5".
                if (NewsSearchActivity.this.adapter.getItem(position).getIsThumbUp().equals("true")) {
                    NewsSearchActivity.this.adapter.getItem(position).setIsThumbUp("false");
                    NewsSearchActivity.this.adapter.getItem(position).setThumbUpCount("" + (Integer.parseInt(NewsSearchActivity.this.adapter.getItem(position).getThumbUpCount()) - 1));
                } else {
                    NewsSearchActivity.this.adapter.getItem(position).setIsThumbUp("true");
                    NewsSearchActivity.this.adapter.getItem(position).setThumbUpCount("" + (Integer.parseInt(NewsSearchActivity.this.adapter.getItem(position).getThumbUpCount()) + 1));
                }
                // The row is redrawn before the request is sent, so the change shows at once
                // whatever the server answers.
                NewsSearchActivity.this.adapter.notifyItemChanged(position);
                mPresenter.saveOrUpdateLedgerSafetyThumbUpRecord(NewsSearchActivity.this.adapter.getItem(position).getId(), ledgerSafetyEduType);
                break;
            case R.id.ll_home_news:
                intent.setClass(NewsSearchActivity.this, CommWebViewActivity.class);
                intent.putExtra("bundle_title", "详情");
                // The item's url is appended to Constants.BUSINESS_URL to form the page opened in
                // the web view.
                intent.putExtra("bundle_extra", Constants.BUSINESS_URL + NewsSearchActivity.this.adapter.getItem(position).getUrl());
                startActivity(intent);
                break;
        }
    }


    @Override
    public void onLoadMoreRequested() {
        // Marks the request as load-more so the response appends; page already holds the next page
        // number.
        isRefresh = false;
        mPresenter.getLedgerSafetyEduActivityListByParam("" + page, ledgerSafetyEduType, startTime, endTime, selectedOrgCode, areaId, eduSubjectType, safetyEduLevel, content);
    }

    @Override
    public void onRefresh() {
        // Load-more is disabled so scrolling during a refresh cannot request another page; success
        // or error turns it back on.
        page = 1;
        isRefresh = true;
        adapter.setEnableLoadMore(false);
        mPresenter.getLedgerSafetyEduActivityListByParam("" + page, ledgerSafetyEduType, startTime, endTime, selectedOrgCode, areaId, eduSubjectType, safetyEduLevel, content);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the filter screen changes the filters; a cancelled screen leaves
        // them as they were.
        if (resultCode == RESULT_OK && requestCode == REQ_NEWS_CODE) {
            // The returned lists replace the fields, so their checked flags become the state sent
            // back on the next visit.
            safetyEduLevelArr = data.getParcelableArrayListExtra("level");
            eduSubjectTypeArr = data.getParcelableArrayListExtra("subject");
            startTime = data.getStringExtra("curStartDate");
            endTime = data.getStringExtra("curEndDate");
            schoolName = data.getStringExtra("schoolName");
            selectedOrgCode = data.getStringExtra("selectedOrgCode");
            areaName = data.getStringExtra("areaName");
            areaId = data.getStringExtra("areaId");
            // Checked keys are joined with commas; example: checked "a" and "c" build "a,c," and
            // trimming the last character gives "a,c", while nothing checked leaves "".
            StringBuilder eduSTypes = new StringBuilder();
            StringBuilder safetyeduTypes = new StringBuilder();
            for (NewsSearchTypeBean eduSubjectTypeBean : eduSubjectTypeArr) {
                if (eduSubjectTypeBean.isChecked()) {
                    eduSTypes.append(eduSubjectTypeBean.getKey());
                    eduSTypes.append(",");
                }
            }
            for (NewsSearchTypeBean safetyEduLevelBean : safetyEduLevelArr) {
                if (safetyEduLevelBean.isChecked()) {
                    safetyeduTypes.append(safetyEduLevelBean.getKey());
                    safetyeduTypes.append(",");
                }
            }
            if (eduSTypes.length() > 0)
                eduSTypes.deleteCharAt(eduSTypes.length() - 1);
            if (safetyeduTypes.length() > 0)
                safetyeduTypes.deleteCharAt(safetyeduTypes.length() - 1);
            eduSubjectType = eduSTypes.toString();
            safetyEduLevel = safetyeduTypes.toString();
            // Reloads from page 1 with the new filters.
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

}
