/*
 * Shows the day's broadcast tasks handed over by the caller as a checkable list. On confirm, it
 * sends one cancel or restore command per checked task through the presenter. The pending and
 * succeeded counters tie the asynchronous answers together: every success or error callback ends
 * in answered, and the loading dialog closes only when the last answer arrives. The screen then
 * finishes with RESULT_OK if at least one command succeeded; otherwise it stays open for another
 * try.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadCancelPresenter;
import com.kt360.safe.anew.presenter.contract.BroadCancelContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadCancelAdapter;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量取消 / 恢复广播任务：勾选当天的任务，逐个发送取消（C）或恢复（R）指令，有成功的就返回 RESULT_OK
 */
public class BroadCancelActivity extends BaseActivity<BroadCancelPresenter> implements BroadCancelContract.View,
        BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Command type passed with every control request.
     */
    private static final String TASKCONTROL = "taskControl";
    /**
     * The value of "bundle_from" that switches the screen to restore mode; any other value,
     * including null, means cancel.
     */
    private static final String FROM_RESET = "reset";

    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BroadCancelAdapter adapter;
    private List<BroadTaskBean> broadTaskBeans = new ArrayList<>();
    private String from = "";
    private String curDay = "";
    /**
     * Commands sent and not answered yet; the screen closes when the last one answers.
     */
    private int pending = 0;
    /**
     * Number of successful answers in the current batch; it is reset to zero whenever a batch
     * starts.
     */
    private int succeeded = 0;

    @Override
    protected int getLayout() {
        return R.layout.a_layout_swipe;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        // Reads the caller's extras: the mode, the day sent with each command, the task list and
        // the title prefix.
        from = getIntent().getStringExtra("bundle_from");
        curDay = getIntent().getStringExtra("bundle_flag");
        List<BroadTaskBean> extra = getIntent().getParcelableArrayListExtra("bundle_extra");
        if (extra != null) {
            broadTaskBeans.addAll(extra);
        }
        String title = getIntent().getStringExtra("bundle_title");
        // A null title gives just the suffix, e.g. "-取消广播".
        setTitle((title == null ? "" : title) + (FROM_RESET.equals(from) ? "-恢复广播" : "-取消广播"));
        initGoback();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("确定");
        // Pull-to-refresh is turned off because the list comes only from the intent and there is
        // nothing to reload.
        swipeLayout.setEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        adapter = new BroadCancelAdapter(R.layout.a_item_broad_cancel, broadTaskBeans);
        // The empty view appears when the caller passes no tasks.
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_check) {
            toggle(position);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        toggle(position);
    }

    /**
     * The checked flag is stored on the bean itself, which is what onViewClicked later scans.
     * notifyDataSetChanged redraws the rows so the check icon follows the flag.
     */
    private void toggle(int position) {
        BroadTaskBean bean = broadTaskBeans.get(position);
        bean.setChecked(!bean.isChecked());
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        // A click while a batch is still pending is ignored, so the same tasks are not sent twice.
        if (view.getId() != R.id.tv_right || pending > 0) {
            return;
        }
        List<BroadTaskBean> checked = new ArrayList<>();
        for (BroadTaskBean bean : broadTaskBeans) {
            if (bean.isChecked()) {
                checked.add(bean);
            }
        }
        if (checked.isEmpty()) {
            ToastUtil.shortShow("请选择广播任务");
            return;
        }
        showLoadingDialog("加载中");
        // The counter is set before any request goes out, so an answer that arrives during the
        // loop still counts against the full batch.
        pending = checked.size();
        succeeded = 0;
        String operation = FROM_RESET.equals(from) ? "R" : "C";
        // One command per task, each for the day the list was taken from.
        for (BroadTaskBean bean : checked) {
            mPresenter.controlDeviceByphone(TASKCONTROL, bean.getId(), curDay, operation, from);
        }
    }

    @Override
    public void controlDeviceByphoneSuccess(String type, String message) {
        succeeded++;
        answered(message);
    }

    @Override
    public void showError(ApiException e) {
        // An error with nothing pending is not part of a batch; it is only shown, and the counter
        // stays at zero.
        if (pending == 0) {
            ToastUtil.shortShow(e.getDisplayMessage());
            return;
        }
        answered(e.getDisplayMessage());
    }

    /**
     * Example: three commands are sent and answered success, error, error. pending goes 2, 1, 0
     * and succeeded is 1, so the toast shows the last answer's message and the screen closes with
     * RESULT_OK. If all three fail, the dialog closes but the screen stays open with the ticks
     * kept.
     */
    private void answered(String message) {
        pending--;
        if (pending > 0) {
            return;
        }
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
        if (succeeded > 0) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
