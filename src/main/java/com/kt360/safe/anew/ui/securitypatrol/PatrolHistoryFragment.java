/*
 * Pages through patrol records for one chosen day. curDate starts at yesterday; the arrow buttons,
 * or setCurDate from the hosting activity, move it and start a refresh of the list. onRefresh
 * clears the shared list and asks the presenter for page 1, and onLoadMore asks for the next page.
 * Results arrive in getSecurityTrackInfoListSuccess, which appends them; showError rolls the page
 * number back. The adapter holds the same list object, so changes here show after
 * notifyDataSetChanged.
 */
package com.kt360.safe.anew.ui.securitypatrol;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class PatrolHistoryFragment extends BaseFragment<PatrolTodayPresenter> implements PatrolTodayContract.View,
        SwipeRecyclerView.OnLoadListener {
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_view)
    SwipeRecyclerView recyclerView;

    private PatrolListAdapter adapter;
    /**
     * This same list is handed to the adapter, so clearing or appending here changes what the
     * adapter shows.
     */
    private List<PatrolBean> patrolBeans = new ArrayList<>();


    /**
     * Day string that the TimeUtil helpers read and write; it is converted to the request format
     * in each query.
     */
    private String curDate = "";
    /**
     * One-based page number of the last request made.
     */
    private int curPage = 1;

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        recyclerView.setRefreshing(false);
        // Only a load-more is undone. Example: onLoadMore raises 2 to 3, that request fails, the
        // page drops back to 2, and the next load-more asks for 3 again.
        if (curPage > 1) {
            curPage--;
        }
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getSecurityTrackInfoListSuccess(List<PatrolBean> list) {
        // On page 1 the adapter is refreshed even for an empty result, so the list cleared by
        // onRefresh shows as empty. On later pages an empty result only marks the end of the data.
        if (curPage == 1) {
            recyclerView.complete();
            if (list.size() == 0) {
                recyclerView.onNoMore("");
            } else {
                patrolBeans.addAll(list);
            }
            adapter.setPatrolList(patrolBeans, false);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.complete();
            if (list.size() == 0) {
                recyclerView.onNoMore("");
            } else {
                patrolBeans.addAll(list);
                adapter.setPatrolList(patrolBeans, false);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        init();
        initRecycler();
        // init runs first, so curDate is set before the list and its load listener exist and
        // before this first refresh is requested.
        recyclerView.setRefreshing(true);
    }

    private void initRecycler() {
        adapter = new PatrolListAdapter();
        adapter.setPatrolList(patrolBeans, false);
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.getRecyclerView().addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(8)));
        recyclerView.setAdapter(adapter);
        recyclerView.setOnLoadListener(this);
        adapter.setOnItemClickListener(new PatrolListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PatrolBean patrolBean) {
                Intent intent = new Intent(getActivity(), PatrolDetailActivity.class);
                // The record id becomes the "id" extra that PatrolDetailActivity reads.
                intent.putExtra("id", patrolBean.getId());
                startActivity(intent);
            }
        });
    }

    private void init() {
        // Today's time is formatted and then moved back one day; the label is set to "昨日" directly
        // rather than through isToday.
        curDate = TimeUtil.getSpecifiedDayBefore(TimeUtil.getDateTimeFromMillisecond2(TimeUtil.getTime()));
        tvDate.setText("昨日");

    }

    @OnClick({R.id.iv_left, R.id.iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                curDate = TimeUtil.getSpecifiedDayBefore(curDate);
                // The result of isToday for the new date is shown as the label.
                tvDate.setText(TimeUtil.isToday(curDate));
                recyclerView.setRefreshing(true);
                break;
            case R.id.iv_right:
                curDate = TimeUtil.getSpecifiedDayAfter(curDate);
                tvDate.setText(TimeUtil.isToday(curDate));
                recyclerView.setRefreshing(true);

                break;
        }
    }

    public String getCurDate() {
        return curDate;
    }

    /**
     * PatrolListActivity calls this with the date returned by DatePickActivity; the label and list
     * update at once.
     */
    public void setCurDate(String curDate) {
        this.curDate = curDate;
        tvDate.setText(TimeUtil.isToday(curDate));
        recyclerView.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        curPage = 1;
        patrolBeans.clear();
        // The day string is turned into seconds and formatted again for the request; the page
        // number is sent as a string.
        mPresenter.getSecurityTrackInfoList(curPage + "", TimeUtil.getDateTimeFromMillisecond3(TimeUtil.timeStrToSecond(curDate)));
    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request. A failed load-more lowers it again in showError.
        curPage++;
        mPresenter.getSecurityTrackInfoList(curPage + "", TimeUtil.getDateTimeFromMillisecond3(TimeUtil.timeStrToSecond(curDate)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_patrol_history;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }


}
