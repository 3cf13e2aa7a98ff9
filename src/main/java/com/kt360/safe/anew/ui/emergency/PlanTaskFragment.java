/*
 * Lists the tasks of one emergency plan phase and lets the user start or stop each task. It also
 * hosts a broadcast panel and buttons for sending pictures or starting a live view.
 * initEventAndData reads the plan id, user type and phase from the arguments, sets up the views
 * and adapter, asks the presenter for tasks and attaches BroadCastCallFragment in id_content. Each
 * task list result updates the adapter and works out the current and next task names for the
 * host's OnEventListener. Starting a task, stopping one and matching EventBus update events all
 * trigger a fresh load. The EventBus registration made at setup is removed in onDestroy.
 */
package com.kt360.safe.anew.ui.emergency;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.PlanTaskBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.PlanTaskPresenter;
import com.kt360.safe.anew.presenter.contract.PlanTaskContract;
import com.kt360.safe.anew.ui.adapter.PlanTaskAdapter;
import com.kt360.safe.anew.ui.live.LiveActivity;
import com.kt360.safe.anew.ui.live.SchoolActivity;
import com.kt360.safe.anew.ui.remotebroadcast.BroadCastCallFragment;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.event.ISafeTrainTaskEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 应急预案的任务列表
 */


public class PlanTaskFragment extends BaseFragment<PlanTaskPresenter> implements PlanTaskContract.View,
        BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bundle keys written by newInstance and read back in initEventAndData.
     */
    public static final String ARGUMENT = "argument";
    public static final String USERTYPE = "userType";
    public static final String PHASETYPE = "phasetype";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.send_pic)
    LinearLayout sendPic;
    @BindView(R.id.send_broad)
    LinearLayout sendBroad;
    @BindView(R.id.start_safe)
    LinearLayout startSafe;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.id_content)
    FrameLayout idContent;


    /**
     * Plan identifier: sent to the presenter, passed on as infoId, and compared with the yaCode of
     * incoming events.
     */
    private String mArgument;
    /**
     * User type from the arguments. The value "2" hides the broadcast and start buttons, and the
     * value is also passed to the adapter.
     */
    private String mUserType;
    private PlanTaskAdapter adapter;
    //接收信息
    private List<PlanTaskBean> planTaskBeans = new ArrayList<>();
    private FragmentManager fm;
    private FragmentTransaction transaction;
    private BroadCastCallFragment broadCastCallFragment;

    private String phaseType;
    /**
     * Current and next task names reported to onEventListener; empty strings mean there is none.
     */
    private String curTask = "", nextTask = "";

    private OnEventListener onEventListener;
    private boolean hasTask = false;//是否有进行中的任务

    /**
     * Lets the host receive the current and next task names after each task list load.
     */
    public interface OnEventListener {
        void onTask(String cur, String next);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_fragment_plan_task;
    }

    @Override
    public void showError(ApiException e) {
        dismissLoadingDialog();
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    public void getPlanSafetyInfoTaskSuccess(List<PlanTaskBean> bean) {
        adapter.setNewData(bean);
        // Reset for every result, so a task that has stopped running is not still counted.
        hasTask = false;
        // With no tasks both names are empty. With one task, that task is current and there is no
        // next.
        if (bean.size() == 0) {
            curTask = "";
            nextTask = "";
        } else if (bean.size() == 1) {
            curTask = bean.get(0).getTaskName();
            nextTask = "";
        } else {
            // Scans every task for status executing; if several are executing, the last one found
            // wins. The next task wraps around: with 3 tasks and index 2 executing, cur is task 2
            // and next is task 0.
            for (int i = 0; i < bean.size(); i++) {
                if (bean.get(i).getTaskStatus().equals("executing")) {
                    hasTask = true;
                    curTask = bean.get(i).getTaskName();
                    if (i == bean.size() - 1) {
                        nextTask = bean.get(0).getTaskName();
                    } else {
                        nextTask = bean.get(i + 1).getTaskName();
                    }
                }
            }
            // With no running task, the first two tasks are reported as current and next.
            if (!hasTask) {
                curTask = bean.get(0).getTaskName();
                nextTask = bean.get(1).getTaskName();
            }
        }
        // The listener is optional; without one, the names are only kept in the fields.
        if (onEventListener != null) {
            onEventListener.onTask(curTask, nextTask);
        }
    }

    @Override
    public void startTaskSuccess(String des) {
        dismissLoadingDialog();
        ToastUtil.shortShow(des);
        // Reloading refreshes each task's status, which decides what the play button does and
        // which names are current and next.
        mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
    }

    @Override
    public void stopTaskSuccess(String des) {
        dismissLoadingDialog();
        ToastUtil.shortShow(des);
        // Same reload as after a start, so the stopped task's new status shows.
        mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.rl_item_task:
                // Tapping the row opens the task's content text in PlanContentActivity.
                PlanTaskBean planTaskBean = (PlanTaskBean) adapter.getItem(position);
                Intent intent = new Intent(getActivity(), PlanContentActivity.class);
                intent.putExtra("content", planTaskBean.getTaskContent());
                startActivity(intent);
                break;
            case R.id.iv_task_play:
                // The play button toggles: an executing task is stopped and any other status
                // starts it, both by its executeTaskId. The result arrives in startTaskSuccess or
                // stopTaskSuccess.
                if (((PlanTaskBean) adapter.getItem(position)).getTaskStatus().equals("executing")) {
                    showLoadingDialog("停止中");
                    mPresenter.stopTask(((PlanTaskBean) adapter.getItem(position)).getExecuteTaskId());
                } else {
                    showLoadingDialog("启动中");
                    mPresenter.startTask(((PlanTaskBean) adapter.getItem(position)).getExecuteTaskId());
                }
                break;
        }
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
        Bundle bundle = getArguments();//从activity传过来的Bundle
        // Without arguments, the three fields stay null.
        if (bundle != null) {
            mArgument = bundle.getString(ARGUMENT);
            mUserType = bundle.getString(USERTYPE);
            phaseType = bundle.getString(PHASETYPE);
        }
        // initView and initRecycler both read mUserType, so the arguments must be read first.
        initView();

        initRecycler();
        mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
        fm = getChildFragmentManager();
        transaction = fm.beginTransaction();
        // The broadcast panel is placed in id_content. Its onCancel hides it again and brings back
        // the bottom buttons.
        broadCastCallFragment = BroadCastCallFragment.newInstance("1");
        transaction.replace(R.id.id_content, broadCastCallFragment).commit();
        broadCastCallFragment.setOnEventListener(new BroadCastCallFragment.OnEventListener() {
            @Override
            public void onCancel() {
                if (!broadCastCallFragment.isHidden()) {
                    transaction.hide(broadCastCallFragment);
                    idContent.setVisibility(View.GONE);
                    bottomLayout.setVisibility(View.VISIBLE);
                }
            }


        });
        // Registers for ISafeTrainTaskEvent delivery to onEventMainThread; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initView() {
        // The broadcast button first follows the account's isBroadcastSpeak flag. The user type
        // check runs after it, so type "2" hides the button even when speaking is allowed.
        if (MyApplication.getInstance().getCurrentAccount().getIsBroadcastSpeak().equals("false")) {
            sendBroad.setVisibility(View.GONE);
        } else
            sendBroad.setVisibility(View.VISIBLE);
        if (mUserType.equals("2")) {
            sendBroad.setVisibility(View.GONE);
            startSafe.setVisibility(View.GONE);
        }
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PlanTaskAdapter(R.layout.a_item_plan_task, planTaskBeans);
        // The adapter is given the user type before it is attached.
        adapter.setUserType(mUserType);
        adapter.setOnItemChildClickListener(this);
        adapter.setEnableLoadMore(false);
        recyclerView.setAdapter(adapter);
    }


    @OnClick({R.id.send_pic, R.id.send_broad, R.id.start_safe})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.send_pic:
                intent.setClass(mActivity, PlanContractActivity.class);
                intent.putExtra("infoId", mArgument);
                startActivity(intent);
                break;
            case R.id.send_broad:
                // Reverse of the panel's onCancel: the panel is shown and the bottom buttons are
                // hidden.
                idContent.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.GONE);

                if(broadCastCallFragment.isHidden()){
                    transaction.show(broadCastCallFragment);
                }


                break;
            case R.id.start_safe:
                // Account usertype "3" opens SchoolActivity and every other value opens
                // LiveActivity; both get the account's orgCode. This is the logged-in account's
                // type, not mUserType from the arguments.
                if (MyApplication.getInstance().getCurrentAccount().getUsertype().equals("3")) {
                    intent.setClass(mActivity, SchoolActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);

                } else {

                    intent.setClass(mActivity, LiveActivity.class);
                    intent.putExtra("orgCode", MyApplication.getInstance().getCurrentAccount().getOrgCode());
                    mActivity.startActivity(intent);


                }


                break;
        }
    }

    /**
     * Packs the three strings into the arguments bundle, so they travel with the fragment rather
     * than living only in fields.
     */
    public static PlanTaskFragment newInstance(String argument, String usertype, String phasetype) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        bundle.putString(USERTYPE, usertype);
        bundle.putString(PHASETYPE, phasetype);
        PlanTaskFragment infoFragment = new PlanTaskFragment();
        infoFragment.setArguments(bundle);
        return infoFragment;
    }

    public void setEventListener(OnEventListener onEventListener) {
        this.onEventListener = onEventListener;
    }

    /**
     * Runs on the main thread under EventBus's onEventMainThread convention. Only update events
     * whose yaCode equals this fragment's plan id reload the list.
     */
    public void onEventMainThread(ISafeTrainTaskEvent event) {
        if (event.getData().getYaCode().equals(mArgument)) {
            if (event.getStatus() == ISafeTrainTaskEvent.Status.update) {
                mPresenter.getPlanSafetyInfoTask(mArgument, phaseType);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initEventAndData.
        EventBus.getDefault().unregister(this);
    }

}
