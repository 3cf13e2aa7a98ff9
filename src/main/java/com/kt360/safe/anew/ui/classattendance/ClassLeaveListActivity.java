/*
 * Shows a pull-to-refresh list of class attendance records for one status and date, with the
 * filters taken from intent extras. initEventAndData picks the title from checkinginStatus.
 * initRecycler then reads the remaining extras and wires up the adapter and the refresh listener,
 * and a first load is started straight away. Each load asks the presenter, which answers through
 * getCheckinginLeaveInfoByDateAndTypeSuccess or showError; both stop the spinner. Tapping a row
 * opens ClassInfoActivity, but only for status "1" or "2".
 */
package com.kt360.safe.anew.ui.classattendance;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.ClassLeaveBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.ClassLeaveListPresenter;
import com.kt360.safe.anew.presenter.contract.ClassLeaveListContract;
import com.kt360.safe.anew.ui.adapter.classadapter.ClassManagerAdapter;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassLeaveListActivity extends BaseActivity<ClassLeaveListPresenter> implements ClassLeaveListContract.View, BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Built on the same classLeaveBeans list object, so that list must be refilled in place rather
     * than replaced.
     */
    private ClassManagerAdapter adapter;
    //数据源
    private List<ClassLeaveBean> classLeaveBeans = new ArrayList<>();
    /**
     * These empty defaults are overwritten in initRecycler by getStringExtra, which yields null
     * when an extra was not passed.
     */
    private String settingId="";
    private String queryTime = "";//本转传递的时间
    private String checkinginStatus = "";//0 到校，1事假，2病假，3旷课
    private String countType = "";
    private String classId = ""; //班级ID

    @Override
    public void showError(ApiException e) {
        // Stops the spinner on failure as well, otherwise it would keep spinning; the previously
        // loaded rows stay on screen.
        swipeLayout.setRefreshing(false);
        ToastUtil.shortShow(e.getDisplayMessage());
    }


    @Override
    public void getCheckinginLeaveInfoByDateAndTypeSuccess(List<ClassLeaveBean> list) {
        swipeLayout.setRefreshing(false);
        // Cleared and refilled in place before setNewData redraws the rows; an empty result shows
        // the empty layout.
        classLeaveBeans.clear();
        classLeaveBeans.addAll(list);
        adapter.setNewData(classLeaveBeans);

    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // getStringExtra returns null when the extra is missing, and a switch on a null String
        // throws NullPointerException, so callers must pass checkinginStatus; any value other than
        // "0", "1" or "2", for example "3", gets the absence-list title.
        checkinginStatus = getIntent().getStringExtra("checkinginStatus");
        switch (checkinginStatus) {
            case "0":
                setTitle("到校列表");
                break;
            case "1":
                setTitle("事假列表");
                break;
            case "2":
                setTitle("病假列表");
                break;
            default:
                setTitle("旷课列表");
                break;
        }
        initGoback();
        // initRecycler must come before onRefresh: it loads the query extras that onRefresh sends,
        // and it creates the adapter that the success callback uses.
        initRecycler();
        // setRefreshing(true) only shows the spinner and does not notify the listener, so the
        // first load is started by calling onRefresh directly.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }


    private void initRecycler() {
        settingId = getIntent().getStringExtra("settingId");
        queryTime = getIntent().getStringExtra("queryTime");
        countType = getIntent().getStringExtra("countType");
        classId = getIntent().getStringExtra("classId");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassManagerAdapter(this, R.layout.a_item_class_manager, classLeaveBeans);
        // The empty layout is inflated with swipeLayout as its parent and is shown whenever the
        // data list is empty.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        // Load-more is switched off, so the whole list comes from one request on each refresh.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected int setTitleRes() {
        // No title resource is given here; the title is set with setTitle in initEventAndData
        // instead.
        return 0;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_item:
                //只有事假和病假可以查看详情
                if (checkinginStatus.equals("1") || checkinginStatus.equals("2")) {
                    intent.setClass(this, ClassInfoActivity.class);
                    // position indexes the adapter's data, which is the same list filled by the
                    // success callback, and the row's leave id is passed along with the flag
                    // "leave".
                    intent.putExtra("bundle_id", this.adapter.getData().get(position).getCheckingInLeaveId());
                    intent.putExtra("bundle_flag", "leave");
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    public void onRefresh() {
        // Every refresh repeats the same query with the five values read once from the intent.
        mPresenter.getCheckinginLeaveInfoByDateAndType(settingId,queryTime, checkinginStatus, countType, classId);
    }

    @Override
    protected int getLayout() {
        // This layout must contain the recycler_view and swipeLayout ids, because the view binding
        // requires both of them.
        return R.layout.a_layout_swipe;
    }

    @Override
    protected boolean isTranslate() {
        return false;
    }
}
