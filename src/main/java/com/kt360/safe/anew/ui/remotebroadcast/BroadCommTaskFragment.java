/*
 * Lists the common broadcast tasks fetched by the presenter in a pull-to-refresh list and lets
 * each row play now, be scheduled for one play at a picked time, open in the editor, or be
 * deleted. Play-now and scheduled requests record the chosen row in curTask and the mode in
 * isTime. When an error with code 2 arrives, showError reads those two fields to re-send the same
 * request with FORCE in place of taskControl. Scheduling goes out to DatePickActivity and
 * continues in onActivityResult, which stores the chosen day and a new id before calling
 * uploadAtTime. Returning from the editor reloads the list, and so does a successful delete.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseFragment;
import com.kt360.safe.anew.model.bean.BroadTaskBean;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.BroadCommTaskPresenter;
import com.kt360.safe.anew.presenter.contract.BroadCommTaskContract;
import com.kt360.safe.anew.ui.adapter.broadAdapter.BroadCommTaskAdapter;
import com.kt360.safe.anew.ui.home.DatePickActivity;
import com.kt360.safe.anew.util.CommBottomDecoration;
import com.kt360.safe.anew.util.SystemUtil;
import com.kt360.safe.anew.util.TimeUtil;
import com.kt360.safe.anew.util.ToastUtil;

import java.util.List;
import java.util.UUID;

/**
 * 常用广播任务列表（广播任务页的第二个标签）：立即播放、定时播放、删除，点条目进入编辑
 */
public class BroadCommTaskFragment extends BaseFragment<BroadCommTaskPresenter> implements BroadCommTaskContract.View,
        BaseQuickAdapter.OnItemChildClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Request codes for the date picker and the editor; onActivityResult tells the two returns
     * apart by them, so they must differ.
     */
    private static final int REQ_BROAD_TIME_CODE = 1132;
    private static final int REQ_BROAD_EDIT_CODE = 1133;
    /**
     * Command sent with every first request from this screen; the conflict retry in showError
     * sends FORCE in its place.
     */
    private static final String TASKCONTROL = "taskControl";
    private static final String FORCE = "FORCE";

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private BroadCommTaskAdapter adapter;
    /**
     * The task the last play request was for, kept so a conflict (error code 2) can re-send it
     * with FORCE.
     */
    private BroadTaskBean curTask;
    /**
     * true when the last play request was a scheduled upload, false for play now.
     */
    private boolean isTime = false;
    /**
     * Written only in onActivityResult and read only by uploadAtTime; both stay empty until a time
     * has been picked.
     */
    private String timeDay = "";
    private String timeId = "";

    public static BroadCommTaskFragment newInstance() {
        BroadCommTaskFragment fragment = new BroadCommTaskFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_layout_swipe_notitle;
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }

    @Override
    protected void initEventAndData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.addItemDecoration(new CommBottomDecoration(SystemUtil.dp2px(1.0F)));
        // Built with no rows; the empty layout shows until queryBroadcastTaskListSuccess hands
        // over the list.
        adapter = new BroadCommTaskAdapter(R.layout.a_item_broad_comm_task, null);
        adapter.setEmptyView(R.layout.a_layout_empty, swipeLayout);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
        // The spinner is switched on by hand because calling onRefresh directly does not show it;
        // the success and error callbacks both switch it off.
        swipeLayout.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        mPresenter.queryBroadcastTaskList();
    }

    @Override
    public void queryBroadcastTaskListSuccess(List<BroadTaskBean> data) {
        swipeLayout.setRefreshing(false);
        // Replaces the whole list, so a task removed on the server disappears from the screen on
        // the next load.
        adapter.setNewData(data);
    }

    @Override
    public void controlDeviceByphoneSuccess(String type, String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
        // Play-now and delete requests both report here. Only a success whose type is "delete"
        // reloads the list; a play leaves the rows as they are.
        if ("delete".equals(type)) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void phoneTaskUploadSuccess(String message) {
        dismissLoadingDialog();
        ToastUtil.shortShow(message);
    }

    @Override
    public void showError(ApiException e) {
        // Both the pull spinner and the loading dialog are cleared, because the error may come
        // from a list load or from a play, schedule or delete request.
        swipeLayout.setRefreshing(false);
        dismissLoadingDialog();
        // Code 2 is a broadcast conflict: the user may re-send the last play request with FORCE.
        if (e.getCode() == 2 && curTask != null) {
            showWarningDialog("广播冲突", e.getDisplayMessage(), "强制执行", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    dismissLoadingDialog();
                    // isTime tells which request hit the conflict. When true, the scheduled upload
                    // is re-sent with the same stored day and id. When false, play now is re-sent
                    // for curTask with a freshly computed today().
                    if (isTime) {
                        uploadAtTime(FORCE);
                    } else {
                        mPresenter.controlDeviceByphone(FORCE, curTask.getId(), today(), "S", "play");
                    }
                }
            });
        } else {
            ToastUtil.shortShow(e.getDisplayMessage());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Declared final because the delete dialog's listener reads it after this method has
        // returned.
        final BroadTaskBean bean = (BroadTaskBean) baseQuickAdapter.getItem(position);
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.ll_item:
                intent.setClass(mActivity, BroadCommEditActivity.class);
                // Cast to Parcelable so the bean goes into the intent as a parcel under
                // bundle_extra.
                intent.putExtra("bundle_extra", (Parcelable) bean);
                startActivityForResult(intent, REQ_BROAD_EDIT_CODE);
                break;
            case R.id.ll_play_now:
                curTask = bean;
                // Reset here so that a later conflict retries this play-now request and not an
                // earlier scheduled upload.
                isTime = false;
                showLoadingDialog("加载中");
                mPresenter.controlDeviceByphone(TASKCONTROL, bean.getId(), today(), "S", "play");
                break;
            case R.id.ll_play_time:
                // Only curTask is set before opening the picker. isTime changes only when a time
                // comes back in onActivityResult, so a cancelled pick leaves the earlier mode
                // untouched.
                curTask = bean;
                intent.setClass(mActivity, DatePickActivity.class);
                // The picker opens on the current date and time.
                intent.putExtra("curDate", TimeUtil.getDateTimeFromMillisecond(TimeUtil.getTime()));
                intent.putExtra("bundle_from", "4");
                startActivityForResult(intent, REQ_BROAD_TIME_CODE);
                break;
            case R.id.ll_delete:
                // Nothing is sent until the dialog button is pressed. Delete changes neither
                // curTask nor isTime, so a later conflict retry still refers to the last play
                // request.
                showWarningDialog("确定删除该常用广播？", "删除", new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        showLoadingDialog("加载中");
                        mPresenter.controlDeviceByphone(TASKCONTROL, bean.getId(), today(), "D", "delete");
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or editor does nothing at all, not even a reload.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // uploadAtTime reads curTask without a null check, so the upload only runs when a row was
        // chosen. A missing result intent is ignored.
        if (requestCode == REQ_BROAD_TIME_CODE && data != null && curTask != null) {
            isTime = true;
            timeDay = data.getStringExtra("curDate");
            // A fresh id per chosen time; the forced retry reuses it.
            timeId = UUID.randomUUID().toString().replaceAll("-", "");
            showLoadingDialog("加载中");
            uploadAtTime(TASKCONTROL);
        } else if (requestCode == REQ_BROAD_EDIT_CODE) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        }
    }

    /**
     * Schedules the common task once at timeDay as a new task (exec type ""), the same request the
     * task detail sends for "定时播放".
     */
    private void uploadAtTime(String command) {
        // Fields that may be null or empty get a fallback. A task with no file name sends its
        // fmtune value instead; for example, fileInfoName "" with fmtune "98.5" sends "98.5".
        // Empty content or URL is sent as "" rather than null.
        BroadTaskBean t = curTask;
        mPresenter.phoneTaskUpload(command, TextUtils.isEmpty(t.getFileInfoName()) ? t.getFmtune() : t.getFileInfoName(), t.getTaskName(), t.getTimeLong(), timeId,
                TextUtils.isEmpty(t.getTaskContent()) ? "" : t.getTaskContent(), t.getExecTimes(), t.getOutputId(), timeDay, t.getResType(),
                TextUtils.isEmpty(t.getFileUrl()) ? "" : t.getFileUrl(), "");
    }

    /**
     * Formats the current time with getDateTimeFromMillisecond3; it is recomputed on every call
     * and sent as the date of each play and delete request.
     */
    private String today() {
        return TimeUtil.getDateTimeFromMillisecond3(TimeUtil.getTime());
    }
}
