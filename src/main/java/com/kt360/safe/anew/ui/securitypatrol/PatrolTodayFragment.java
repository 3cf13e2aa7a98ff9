/*
 * Shows the current day's patrol records in a paged, pull-to-refresh list and lets the user start
 * a new patrol. onRefresh resets to page 1 and clears the list. onLoadMore moves to the next page.
 * Both request that page for curDate from the presenter. Results arrive in
 * getSecurityTrackInfoListSuccess, which appends to patrolBeans and gives the same list to the
 * adapter. showError rolls the page number back. A RESULT_OK return from PatrolingActivity
 * triggers a refresh, and tapping a record opens its details.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.PatrolBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PatrolTodayPresenter;
import com.kt360.safe.anew.presenter.contract.PatrolTodayContract;
import com.kt360.safe.anew.ui.adapter.PatrolListAdapter;
import com.kt360.safe.anew.ui.widget.SwipeRecyclerView;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolTodayFragment extends BaseFragment<PatrolTodayPresenter>
    implements PatrolTodayContract.View, SwipeRecyclerView.OnLoadListener {

  @BindView(R.id.recycler_view) SwipeRecyclerView recyclerView;
  @BindView(R.id.btn_login) Button btnLogin;

  public static final int REQ_PATROLING = 1004;

  private PatrolListAdapter adapter;
  private List<PatrolBean> patrolBeans = new ArrayList<>();
  /**
   * Pages are counted from 1. Each request sends this number as a string.
   */
  private int curPage = 1;
  /**
   * Set once during setup, so every later page and refresh asks for the same date even if the day
   * changes while the fragment is open.
   */
  private String curDate = "";

  @Override protected int getLayoutId() {
    return R.layout.a_fragment_patrol_today;
  }

  @Override protected int setTitleRes() {
    return 0;
  }

  @Override protected void initInject() {
    getFragmentComponent().inject(this);
  }

  @Override protected void initEventAndData() {
    initRecycler();
    // curDate is filled before refreshing is switched on, because every request sends it.
    curDate = TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime());
    recyclerView.setRefreshing(true);
  }

  @OnClick(R.id.btn_login) public void onViewClicked() {
    startActivityForResult(new Intent(getActivity(), PatrolingActivity.class), REQ_PATROLING);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a finished patrol, one that returns RESULT_OK, reloads the list. Cancelling leaves it
    // as it is.
    if (resultCode == Activity.RESULT_OK && requestCode == REQ_PATROLING) {
      onRefresh();
    }
  }

  @Override public void showError(ApiException e) {
    dismissLoadingDialog();
    // This undoes the increment from onLoadMore so the next load retries the same page. For
    // example, a failed load of page 3 sets curPage back to 2. A failure on page 1 leaves it at 1.
    if (curPage > 1) {
      curPage -= 1;
    }
    recyclerView.setRefreshing(false);
    ToastUtil.shortShow(e.getDisplayMessage());
  }

  @Override public void getSecurityTrackInfoListSuccess(List<PatrolBean> list) {
    // onRefresh has already cleared patrolBeans. An empty first page therefore shows the empty
    // view and marks that there is nothing more to load.
    if (curPage == 1) {
      recyclerView.complete();
      if (list.size() == 0) {
        adapter.setPatrolList(patrolBeans, true);
        adapter.notifyDataSetChanged();
        recyclerView.onNoMore("");
      } else {
        patrolBeans.addAll(list);
        adapter.setPatrolList(patrolBeans, true);
        adapter.notifyDataSetChanged();
      }
    } else {
      // An empty later page keeps the rows already shown and only stops further loading.
      if (list.size() == 0) {
        recyclerView.onNoMore("");
      } else {
        recyclerView.complete();
        patrolBeans.addAll(list);
        adapter.setPatrolList(patrolBeans, true);
        adapter.notifyDataSetChanged();
      }
    }
  }

  private void initRecycler() {
    View emptyView = getActivity().getLayoutInflater().inflate(R.layout.a_layout_empty_patrol, null);
    adapter = new PatrolListAdapter();
    adapter.setPatrolList(patrolBeans, true);
    recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
    // Adds 8 dp of spacing under each row.
    recyclerView.getRecyclerView().addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(8)));
    recyclerView.setEmptyView(emptyView);
    recyclerView.setAdapter(adapter);
    recyclerView.setOnLoadListener(this);
    adapter.setOnItemClickListener(new PatrolListAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position, PatrolBean patrolBean) {
        Intent intent = new Intent(getActivity(), PatrolDetailActivity.class);
        intent.putExtra("id", patrolBean.getId());
        startActivity(intent);
      }
    });
  }

  @Override public void onRefresh() {
    curPage = 1;
    // The list is cleared before the request, so the page-1 result replaces the old rows instead
    // of being appended to them.
    patrolBeans.clear();
    mPresenter.getSecurityTrackInfoList("" + curPage, curDate);
  }

  @Override public void onLoadMore() {
    curPage += 1;
    mPresenter.getSecurityTrackInfoList("" + curPage, curDate);
  }
}
