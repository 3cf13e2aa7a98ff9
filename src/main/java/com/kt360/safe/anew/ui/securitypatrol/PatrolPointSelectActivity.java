/*
 * Lets the user choose a patrol point for the QR code passed in the launching intent. The user
 * first picks a category in the upper list, then a site in the lower list. The category list
 * always starts with an "全部" entry with an empty id, meaning no filter. Picking a category clears
 * the chosen site and reloads the sites for that category. Pressing "完成" asks the presenter to
 * bind the code to the chosen site in "check" mode. If the server answers with error code 2, the
 * user can confirm, and the request is resent in "force" mode. On success the result carries the
 * site id and code back to the caller, unless the screen was opened from "home".
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.DailySiteBean;
import com.kt360.safe.anew.model.bean.DailyTypeBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PatrolPointSelectPresenter;
import com.kt360.safe.anew.presenter.contract.PatrolPointSelectContract;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointSiteAdapter;
import com.kt360.safe.anew.ui.adapter.dailyAdapter.DailyPointTypeAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolPointSelectActivity extends BaseActivity<PatrolPointSelectPresenter>
    implements PatrolPointSelectContract.View {

  @BindView(R.id.tv_right)
  TextView tvRight;
  @BindView(R.id.recycler_view1)
  RecyclerView recyclerView1;
  @BindView(R.id.recycler_view2)
  RecyclerView recyclerView2;
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout swipeLayout;

  private DailyPointTypeAdapter dailyPointTypeAdapter;
  private DailyPointSiteAdapter dailyPointSiteAdapter;
  /**
   * The same list instances are given to the adapters and passed again to setNewData. Checked
   * flags set on these beans are therefore what the rows show.
   */
  private List<DailyTypeBean> dailyTypeBeans = new ArrayList<>();
  private List<DailySiteBean> dailySiteBeans = new ArrayList<>();
  /**
   * An empty string matches the id of the leading "全部" entry, so the first site query is not
   * filtered by category.
   */
  private String typeId = "";//类别Id
  /**
   * Stays empty until a site row is tapped. onViewClicked refuses to submit while it is empty, and
   * choosing another category resets it.
   */
  private String siteId = "";//位置Id
  private String qrCode = "";
  private String from = "";

  @Override protected int getLayout() {
    return R.layout.a_activity_daily_point_select;
  }

  @Override protected boolean isTranslate() {
    return false;
  }

  @Override protected int setTitleRes() {
    return 0;
  }

  @Override protected void initInject() {
    getActivityComponent().inject(this);
  }

  /**
   * initView reads the intent extras and the two initRecycler calls create the adapters before any
   * query is sent. The success callbacks call setNewData on those adapters, so they must already
   * exist.
   */
  @Override protected void initEventAndData() {
    setTitle("巡检点选择");
    initGoback();
    initView();
    initRecycler();
    initRecycler2();
    mPresenter.queryPatrolType("2");
    mPresenter.queryPatrolSite(typeId);
    swipeLayout.setRefreshing(true);
  }

  @OnClick(R.id.tv_right) public void onViewClicked() {
    if (!TextUtils.isEmpty(siteId)) {
      // "check" asks the server to validate the binding. If it conflicts, the server's code-2
      // error leads to the force path in showError.
      mPresenter.qrCodeAndSignSiteBinding(siteId, qrCode, "check", "", "", "");
    } else {
      ToastUtil.shortShow("请选择巡查点");
    }
  }

  @Override public void showError(ApiException e) {
    swipeLayout.setRefreshing(false);
    // Only code 2 with a site still selected offers the overwrite dialog. Confirming resends the
    // same siteId and qrCode with "force". Every other error, or code 2 with no site, is just
    // shown as a toast.
    if (e.getCode() == 2 && !TextUtils.isEmpty(siteId)) {
      showWarningDialog("设置对应", e.getDisplayMessage(), "确定", new SweetAlertDialog.OnSweetClickListener() {
        @Override public void onClick(SweetAlertDialog sweetAlertDialog) {
          dismissLoadingDialog();
          mPresenter.qrCodeAndSignSiteBinding(siteId, qrCode, "force", "", "", "");
        }
      });
    } else {
      ToastUtil.shortShow(e.getDisplayMessage());
    }
  }

  /**
   * The list is rebuilt on every response: "全部" first, then the server's categories. The entry
   * whose id equals typeId is checked again. On the first load typeId is "", so "全部" is the one
   * checked.
   */
  @Override public void queryPatrolTypeSuccess(List<DailyTypeBean> list) {
    dailyTypeBeans.clear();
    dailyTypeBeans.add(new DailyTypeBean("","全部",false));
    dailyTypeBeans.addAll(list);
    for (DailyTypeBean bean : dailyTypeBeans) {
      if (bean.getId().equals(typeId)) {
        bean.setChecked(true);
      }
    }
    dailyPointTypeAdapter.setNewData(dailyTypeBeans);
  }

  /**
   * After a pull-to-refresh, siteId is unchanged, so the site chosen earlier is checked again if
   * it is still in the new list.
   */
  @Override public void queryPatrolSiteSuccess(List<DailySiteBean> list) {
    swipeLayout.setRefreshing(false);
    dailySiteBeans.clear();
    dailySiteBeans.addAll(list);
    for (DailySiteBean bean : dailySiteBeans) {
      if (bean.getId().equals(siteId)) {
        bean.setChecked(true);
      }
    }
    dailyPointSiteAdapter.setNewData(dailySiteBeans);
  }

  @Override public void qrCodeAndSignSiteBindingSuccess(String msg) {
    // A missing "bundle_from" extra gives a null from. "home".equals(null) is false, so the result
    // path is taken.
    if (!"home".equals(from)) {
      Intent intent = new Intent();
      intent.putExtra("bundle_id", siteId);
      intent.putExtra("bundle_extra", qrCode);
      setResult(RESULT_OK, intent);
    } else {
      ToastUtil.shortShow(msg);
    }
    finish();
  }

  private void initView(){
    tvRight.setVisibility(View.VISIBLE);
    tvRight.setText("完成");
    // getStringExtra returns null when the extra is missing, so qrCode and from may be null here.
    qrCode = getIntent().getStringExtra("bundle_id");
    from = getIntent().getStringExtra("bundle_from");
  }
  private void initRecycler() {
    dailyPointTypeAdapter = new DailyPointTypeAdapter(R.layout.a_item_daily_point_type, dailyTypeBeans);
    recyclerView1.setLayoutManager(new LinearLayoutManager(this));
    recyclerView1.setAdapter(dailyPointTypeAdapter);
    dailyPointTypeAdapter.setEnableLoadMore(false);
    dailyPointTypeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every flag before setting one keeps the category list to a single checked row.
        for (int i = 0; i < dailyTypeBeans.size(); i++) {
          dailyTypeBeans.get(i).setChecked(false);
        }
        dailyTypeBeans.get(position).setChecked(true);
        dailyPointTypeAdapter.setNewData(dailyTypeBeans);
        typeId = dailyTypeBeans.get(position).getId();
        // The site list is about to be replaced with this category's sites. Clearing siteId stops
        // a site from the old list being submitted.
        siteId = "";
        swipeLayout.setRefreshing(true);
        mPresenter.queryPatrolSite(dailyTypeBeans.get(position).getId());
      }
    });
  }

  private void initRecycler2() {
    dailyPointSiteAdapter = new DailyPointSiteAdapter(this, R.layout.a_item_daily_point_site, dailySiteBeans);
    recyclerView2.setLayoutManager(new LinearLayoutManager(this));
    recyclerView2.setAdapter(dailyPointSiteAdapter);
    dailyPointSiteAdapter.setEnableLoadMore(false);
    dailyPointSiteAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
      @Override public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The site list also allows only one checked row, and tapping a row is the only way siteId
        // gets set.
        for (int i = 0; i < dailySiteBeans.size(); i++) {
          dailySiteBeans.get(i).setChecked(false);
        }
        dailySiteBeans.get(position).setChecked(true);
        dailyPointSiteAdapter.setNewData(dailySiteBeans);
        siteId = dailySiteBeans.get(position).getId();
      }
    });
    swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      // Reloads the sites for the current category only. The category list itself is not fetched
      // again.
      @Override public void onRefresh() {
        mPresenter.queryPatrolSite(typeId);
      }
    });
  }
}
