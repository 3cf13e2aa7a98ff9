/*
 * Loads the plan tasks for the plan code and phase passed as arguments, keeps only the tasks
 * marked as the user's, and tells the host whether any of them still awaits a receipt. Tapping a
 * row shows the task content. Tapping the receipt icon sends a reply and reloads the list on
 * success. The list also reloads when an EventBus task update for the same plan code arrives, so
 * the fragment registers on setup and unregisters in onDestroy.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.PlanTaskBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanTaskMinePresenter;
import com.kt360.safe.anew.presenter.contract.PlanTaskMineContract;
import com.kt360.safe.anew.ui.adapter.PlanTaskMineAdapter;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.ISafeTrainTaskEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 应急预案中分配给我的任务：列出任务，需要回执的任务点一下即回复"收到"。
 * The host is told whether any task still waits for my receipt, so it can show a dot on the tab.
 */
public class PlanTaskMineFragment extends BaseFragment<PlanTaskMinePresenter> implements PlanTaskMineContract.View,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bundle keys shared by newInstance and initEventAndData. The plan code stored under ARGUMENT
     * is also matched against pushed events.
     */
    public static final String ARGUMENT = "argument";
    public static final String PHASETYPE = "phasetype";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private String mArgument;
    private String phaseType;
    private PlanTaskMineAdapter adapter;
    private List<PlanTaskBean> planTaskBeans = new ArrayList<>();
    /**
     * Optional; when it is null, results still fill the list but the host is not told.
     */
    private OnEventTaskMineListener onEventTaskMineListener;

    /**
     * Called after every successful load: true when at least one listed task still needs my
     * receipt, false otherwise, so the host can also clear its marker.
     */
    public interface OnEventTaskMineListener {
        void onTaskMine(boolean show);
    }

    /**
     * The values go through setArguments so they survive when the system recreates the fragment.
     */
    public static PlanTaskMineFragment newInstance(String argument, String phasetype) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        bundle.putString(PHASETYPE, phasetype);
        PlanTaskMineFragment fragment = new PlanTaskMineFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void setEventTaskMineListener(OnEventTaskMineListener onEventTaskMineListener) {
        this.onEventTaskMineListener = onEventTaskMineListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_plan_task_mine;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        // Without arguments, both values stay null and are passed on as null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
            phaseType = bundle.getString(PHASETYPE);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlanTaskMineAdapter(R.layout.a_item_plan_task_mine, planTaskBeans);
        adapter.setOnItemChildClickListener(this);
        // Load-more is off because each load replaces the whole list.
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
        mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
        // Paired with unregister in onDestroy; without this registration onEventMainThread never
        // runs.
        EventBus.getDefault().register(this);
    }

    @Override
    public void getPlanSafetyInfoTaskSuccess(List<PlanTaskBean> list) {
        List<PlanTaskBean> mine = new ArrayList<>();
        boolean waiting = false;
        if (list != null) {
            for (PlanTaskBean bean : list) {
                // Only my own tasks are listed here; a missing flag counts as mine.
                String isMine = bean.getTaskIsMine();
                // Example: flags null, "true" and "1" are kept, while "false" or "0" drop the
                // task. Dropped tasks never set waiting.
                if (isMine == null || isMine.equals("true") || isMine.equals("1")) {
                    mine.add(bean);
                    if (needsReceipt(bean)) {
                        waiting = true;
                    }
                }
            }
        }
        // The filtered list replaces the adapter data, so a task that is no longer mine disappears
        // on the next load.
        adapter.setNewData(mine);
        if (onEventTaskMineListener != null) {
            onEventTaskMineListener.onTaskMine(waiting);
        }
    }

    /**
     * A receipt is pending only when the task asks for one (receipt type present and not "0") and
     * my receipted flag is exactly "0". Example: type "1" with receipted "0" gives true; receipted
     * "1" or null gives false.
     */
    private boolean needsReceipt(PlanTaskBean bean) {
        return bean.getTaskReceiptType() != null && !bean.getTaskReceiptType().equals("0")
                && "0".equals(bean.getTaskIsMineReceipted());
    }

    @Override
    public void updateExecuteReceiptSuccess(String info) {
        dismissLoadingDialog();
        ToastUtil.shortShow(info);
        // Reloading refreshes both the row and the host's marker, since
        // getPlanSafetyInfoTaskSuccess recomputes waiting.
        mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
    }

    @Override
    public void showError(ApiException e) {
        // After a failure, the previous rows and the host's marker stay as they were.
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        PlanTaskBean bean = adapter.getItem(position);
        if (bean == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_item_task:
                Intent intent = new Intent(getActivity(), PlanContentActivity.class);
                intent.putExtra("content", bean.getTaskContent());
                startActivity(intent);
                break;
            case R.id.iv_task_receive:
                // The same check the list uses keeps a tap on an already answered task from
                // sending a second reply.
                if (needsReceipt(bean)) {
                    showLoadingDialog("回复中");
                    // The server identifies the task by executeTaskId, not by the row position.
                    mPresenter.updateExecuteReceipt(bean.getExecuteTaskId(), "收到");
                }
                break;
        }
    }

    /**
     * Reloads when a pushed task update belongs to this plan.
     */
    public void onEventMainThread(ISafeTrainTaskEvent event) {
        // greenrobot EventBus calls this method on the main thread because of its name. Only
        // update events for this plan's code trigger a reload.
        if (event.getData().getYaCode().equals(mArgument)
                && event.getStatus() == ISafeTrainTaskEvent.Status.update) {
            mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment and drops the bus's
        // reference to it.
        EventBus.getDefault().unregister(this);
    }
}
