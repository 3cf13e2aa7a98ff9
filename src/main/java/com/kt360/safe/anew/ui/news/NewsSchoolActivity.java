/*
 * Lets the user pick one or more schools from a paged list fetched through the presenter,
 * optionally filtered by name, and returns the chosen codes and names to the caller. Picks made so
 * far live in temData, which survives refreshes, paging and searches; setData copies each
 * remembered flag onto every newly loaded page by org code. The success and error callbacks
 * advance the page counter and drive the adapter's refresh and load-more states, keyed on
 * isRefresh. On submit the selection leaves as a comma-joined code string and a "、"-joined name
 * string.
 */
package com.kt360.safe.anew.ui.news;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.NewsSchoolBean;
import com.kt360.safe.anew.model.bean.NewsSchoolListBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.NewsSchoolPresenter;
import com.kt360.safe.anew.presenter.contract.NewsSchoolContract;
import com.kt360.safe.anew.ui.adapter.newsAdapter.NewsSchoolAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsSchoolActivity extends BaseActivity<NewsSchoolPresenter> implements NewsSchoolContract.View, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
  /**
   * A response with fewer than this many entries is taken as the last page.
   */
  private static final int PAGESIZE = 10;
  
  @BindView(R.id.et_search)
  AutoCompleteTextView etSearch;
  
  @BindView(R.id.recycler_view)
  RecyclerView recyclerView;
  
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;
  
  @BindView(R.id.tv_select_name)
  TextView tvSelectName;
  
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  
  private NewsSchoolAdapter adapter;
  
  /**
   * The list instance handed to the adapter; it is cleared and refilled in place rather than
   * replaced.
   */
  private List<NewsSchoolBean> data = new ArrayList<NewsSchoolBean>();
  
  /**
   * True while the pending request is a first-page reload, false while it is a load-more; the
   * callbacks use it to choose between replacing and appending.
   */
  private boolean isRefresh = true;
  
  private boolean isSearch = false;
  
  private String orgName = "";
  
  /**
   * The page number the next request will ask for; each successful response increments it, so a
   * failed load-more retries the same page.
   */
  private int page = 1;
  
  /**
   * Every school that was preselected or has been toggled, with its current flag; deselected ones
   * stay here with the flag false so they show unchecked on later pages.
   */
  private List<NewsSchoolBean> temData = new ArrayList<NewsSchoolBean>();
  
  private String curCode = "";
  
  private String curName = "";
  
  /**
   * Restores an earlier selection passed in as "bundle_id" (codes joined by ",") and
   * "bundle_extra" (names joined by "、"), pairing them by index; for example "1,2" with "A、B"
   * yields two selected entries (1, A) and (2, B).
   */
  private void init() {
    this.curCode = getIntent().getStringExtra("bundle_id");
    this.curName = getIntent().getStringExtra("bundle_extra");
    if (!TextUtils.isEmpty(this.curCode)) {
      this.tvSelectName.setText(this.curName);
      String[] codes = this.curCode.split(",");
      String[] names = this.curName.split("、");
      for (int i = 0; i < codes.length; i++)
        this.temData.add(new NewsSchoolBean(codes[i], names[i], true)); 
    } 
  }
  
  private void initRecycler() {
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.adapter = new NewsSchoolAdapter(R.layout.a_item_special_school_checked, this.data);
    this.recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
    this.adapter.setOnItemChildClickListener(this);
    this.adapter.setOnLoadMoreListener(this, this.recyclerView);
    this.recyclerView.setAdapter(this.adapter);
    this.swipeLayout.setOnRefreshListener(this);
    // Pressing the keyboard's search action switches to name search with the trimmed text and
    // reloads from page one; returning false leaves the default editor handling in place.
    this.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
          @Override
          public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
              NewsSchoolActivity.this.hideKeyboard();
              NewsSchoolActivity.this.orgName = NewsSchoolActivity.this.etSearch.getText().toString().trim();
              NewsSchoolActivity.this.isSearch = true;
              NewsSchoolActivity.this.swipeLayout.setRefreshing(true);
              NewsSchoolActivity.this.onRefresh();
            } 
            return false;
          }
        });
  }
  
  /**
   * Mutates and returns the given list, setting each bean's flag from the remembered entry with
   * the same org code; a null list becomes an empty one.
   */
  private List<NewsSchoolBean> setData(List<NewsSchoolBean> list) {
    if (list == null)
      return new ArrayList<NewsSchoolBean>(); 
    if (this.temData.size() > 0)
      for (NewsSchoolBean selected : this.temData) {
        for (NewsSchoolBean bean : list) {
          if (bean.getOrgCode().equals(selected.getOrgCode()))
            bean.setSelect(selected.isSelect()); 
        } 
      }  
    return list;
  }
  
  /**
   * Handles a page of the unfiltered list: a refresh replaces the contents, stops the spinner and
   * turns load-more back on after onRefresh disabled it, while a load-more appends. Example: a
   * first page of 10 moves page to 2 and allows more; a next page of 4 moves it to 3 and ends
   * paging.
   */
  @Override
  public void getLedgerSafetySchListSuccess(NewsSchoolListBean bean) {
    this.page++;
    int size;
    if (bean.getCheckedOrgList() == null) {
      size = 0;
    } else {
      size = bean.getCheckedOrgList().size();
    } 
    if (this.isRefresh) {
      this.data.clear();
      if (size > 0) {
        this.data.addAll(setData(bean.getCheckedOrgList()));
      }
      this.adapter.setNewData(this.data);
      this.swipeLayout.setRefreshing(false);
      this.adapter.setEnableLoadMore(true);
    } else if (size > 0) {
      this.data.addAll(setData(bean.getCheckedOrgList()));
      this.adapter.setNewData(this.data);
    } 
    // Passing isRefresh to loadMoreEnd hides the end footer when even the first page is short.
    if (size < PAGESIZE) {
      this.adapter.loadMoreEnd(this.isRefresh);
    } else {
      this.adapter.loadMoreComplete();
    } 
  }
  
  /**
   * Same page handling as the unfiltered callback, for results of the name search; remembered
   * selections are reapplied through setData, and on a refresh the adapter is given the response
   * list.
   */
  @Override
  public void getLedgerSafetySchListByNameSuccess(NewsSchoolListBean bean) {
    this.page++;
    int size;
    if (bean.getCheckedOrgList() == null) {
      size = 0;
    } else {
      size = bean.getCheckedOrgList().size();
    } 
    if (this.isRefresh) {
      this.data.clear();
      if (size > 0) {
        this.data.addAll(setData(bean.getCheckedOrgList()));
      }
      this.adapter.setNewData(bean.getCheckedOrgList());
      this.swipeLayout.setRefreshing(false);
      this.adapter.setEnableLoadMore(true);
    } else if (size > 0) {
      this.data.addAll(setData(bean.getCheckedOrgList()));
      this.adapter.setNewData(this.data);
    } 
    if (size < PAGESIZE) {
      this.adapter.loadMoreEnd(this.isRefresh);
    } else {
      this.adapter.loadMoreComplete();
    } 
  }
  
  @Override
  protected int getLayout() {
    return R.layout.a_activity_newsschool;
  }
  
  /**
   * The order matters: init() fills tvSelectName and temData, initRecycler() must create the
   * adapter before onRefresh() uses it, and the spinner is turned on by hand because
   * setRefreshing(true) does not call the refresh listener.
   */
  @Override
  protected void initEventAndData() {
    setTitle("选择学校");
    initGoback();
    init();
    initRecycler();
    this.swipeLayout.setRefreshing(true);
    onRefresh();
  }
  
  @Override
  protected void initInject() {
    getActivityComponent().inject(this);
  }
  
  @Override
  protected boolean isTranslate() {
    return false;
  }
  
  @Override
  protected int setTitleRes() {
    return 0;
  }
  
  /**
   * Toggles the tapped school, records it in temData, syncs the flag onto any entry there with the
   * same code (such as one restored by init()), then rebuilds both result strings from the
   * selected entries. Example: schools 1 (A) and 2 (B) selected give "1,2" and "A、B" once the
   * trailing separator is removed.
   */
  @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    if (view.getId() == R.id.iv_select) {
      this.data.get(position).setSelect(!this.data.get(position).isSelect());
      this.adapter.notifyDataSetChanged();
      if (!this.temData.contains(this.data.get(position)))
        this.temData.add(this.data.get(position)); 
      for (NewsSchoolBean newsSchoolBean : this.temData) {
        if (newsSchoolBean.getOrgCode().equals(this.data.get(position).getOrgCode()))
          newsSchoolBean.setSelect(this.data.get(position).isSelect()); 
      } 
      this.curCode = "";
      this.curName = "";
      StringBuilder codeBuilder = new StringBuilder();
      StringBuilder nameBuilder = new StringBuilder();
      for (NewsSchoolBean newsSchoolBean : this.temData) {
        if (newsSchoolBean.isSelect()) {
          codeBuilder.append(newsSchoolBean.getOrgCode());
          codeBuilder.append(",");
          nameBuilder.append(newsSchoolBean.getOrgName());
          nameBuilder.append("、");
        } 
      } 
      if (codeBuilder.length() > 0)
        codeBuilder.deleteCharAt(codeBuilder.length() - 1); 
      if (nameBuilder.length() > 0)
        nameBuilder.deleteCharAt(nameBuilder.length() - 1); 
      this.curCode = codeBuilder.toString();
      this.curName = nameBuilder.toString();
      this.tvSelectName.setText(this.curName);
    } 
  }
  
  /**
   * Restarts from page one; load-more is disabled until the response or an error re-enables it, so
   * a scroll cannot fire a load-more while the reload is pending.
   */
  @Override
  public void onRefresh() {
    this.page = 1;
    this.isRefresh = true;
    this.adapter.setEnableLoadMore(false);
    if (!this.isSearch) {
      this.mPresenter.getLedgerSafetySchList("" + this.page);
      return;
    } 
    this.mPresenter.getLedgerSafetySchListByName("" + this.page, this.orgName);
  }
  
  /**
   * Requests the page already advanced by the last success, through the same endpoint the current
   * mode uses.
   */
  @Override
  public void onLoadMoreRequested() {
    this.isRefresh = false;
    if (!this.isSearch) {
      this.mPresenter.getLedgerSafetySchList("" + this.page);
      return;
    } 
    this.mPresenter.getLedgerSafetySchListByName("" + this.page, this.orgName);
  }
  
  /**
   * The right-hand button returns an empty code with the name "全部" ("all"); submit returns the
   * selection only when at least one school is chosen and otherwise shows a toast; cancel clears
   * the search and reloads the full list.
   */
  @OnClick({R.id.tv_right, R.id.tv_cancel, R.id.tv_submit})
  public void onViewClicked(View view) {
    Intent intent = new Intent();
    switch (view.getId()) {
      case R.id.tv_right:
        intent.putExtra("curCode", "");
        intent.putExtra("curName", "全部");
        setResult(RESULT_OK, intent);
        finish();
        return;
      case R.id.tv_submit:
        if (!TextUtils.isEmpty(this.curCode)) {
          intent.putExtra("curCode", this.curCode);
          intent.putExtra("curName", this.curName);
          setResult(RESULT_OK, intent);
          finish();
          return;
        } 
        ToastUtil.shortShow("请选择学校");
        return;
      case R.id.tv_cancel:
        this.etSearch.setText("");
        this.isSearch = false;
        this.swipeLayout.setRefreshing(true);
        onRefresh();
        return;
    } 
  }
  
  /**
   * On a failed reload the spinner stops and load-more is re-enabled; on a failed load-more the
   * adapter shows its failure state so the user can retry the unchanged page.
   */
  @Override
  public void showError(ApiException e) {
    if (this.isRefresh) {
      this.swipeLayout.setRefreshing(false);
      this.adapter.setEnableLoadMore(true);
    } else {
      this.adapter.loadMoreFail();
    } 
    ToastUtil.shortShow(e.getDisplayMessage());
  }
}
