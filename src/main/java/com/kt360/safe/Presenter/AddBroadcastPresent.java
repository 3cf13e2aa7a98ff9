/*
 * Submits a broadcast task to the platform and reports the server's answer to an AddTaskInterface.
 * sendTaskToServer checks the network, copies every field into one shared AddTaskDataStuct and
 * shows a progress dialog. It then either calls upDateTask directly or first uploads a local audio
 * file on a worker thread to get a file id. upDateTask reads the reply's resultFlag. Flag 1 shows
 * the server's message, and flag 2 asks whether to resubmit the stored fields with force set.
 */
package com.kt360.safe.Presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.campus.progress.CashProgress;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.dataInterface.AddTaskInterface;
import com.kt360.safe.dataInterface.LogicPresent;
import com.kt360.safe.dataInterface.Utils;
import com.kt360.safe.entity.AddTaskDataStuct;
import com.kt360.safe.http.NetworkControl;

import org.json.JSONObject;

public class AddBroadcastPresent {

    private Activity mContext;
    /**
     * Shared by every submission, and reread by the conflict dialog when it resubmits. Each call
     * overwrites it, so it always holds the latest task.
     */
    private AddTaskDataStuct mDataStruct = new AddTaskDataStuct();

    private AddTaskInterface mTaskInterface;
    private CashProgress mProgress;
    /**
     * Records the force argument of the latest submission.
     */
    private boolean mBforce = false;

    /**
     * Sent with every upDateTask call, and 1 unless setInfoType changes it.
     */
    private int infoType = 1;

    public void setInfoType(int infoType) {
        try {
            this.infoType = infoType;
        } catch (Exception e) {
        }
    }

    private int Type = 0;

    public void setType(int i) {
        this.Type = i;
    }

    /**
     * The context must be an Activity, because the cast throws otherwise and the progress dialog
     * and runOnUiThread both need one.
     */
    public AddBroadcastPresent(Context context, AddTaskInterface taskInterface) {
        mContext = (Activity) context;
        mProgress = new CashProgress(mContext);
        mTaskInterface = taskInterface;
    }

    /**
     * Overwrites all ten task fields of the shared struct. The plan id and plan group code are
     * left as they were.
     */
    private void iniDatas(String mTUuidString, String mTNameString, String mTContentString, String mTAreaString, String mUpTaskTypeString, int mTlen, String mTStartTimeString,
                          int mTTypeInt, String mResIdString, String mExcueCount) {
        try {
            mDataStruct.mTTypeInt = mTTypeInt;
            mDataStruct.mTUuidString = mTUuidString;
            mDataStruct.mTContentString = mTContentString;
            mDataStruct.mTAreaString = mTAreaString;
            mDataStruct.mUpTaskTypeString = mUpTaskTypeString;
            mDataStruct.mTlen = mTlen;
            mDataStruct.mTStartTimeString = mTStartTimeString;
            mDataStruct.mResIdString = mResIdString;
            mDataStruct.mExcueCount = mExcueCount;
            mDataStruct.mTNameString = mTNameString;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /****
     * 提交任务到服务器，并附带预案ID和预案组编码
     */
    public void sendTaskToServer(String uuid, String name, String content, String area, String upTaskType, int len, String startTime, int taskType, String resId,
                                 String excueCount, boolean force, boolean force_1, String m4PlanId, String m4PlanGroupCode) {
        // The plan fields are replaced only by non-empty values, so a null or empty argument keeps
        // whatever an earlier call stored.
        if(m4PlanId != null && m4PlanId.length() > 0){
            mDataStruct.m4PlanId = m4PlanId;
        }
        if(m4PlanGroupCode != null && m4PlanGroupCode.length() > 0){
            mDataStruct.m4PlanGroupCode = m4PlanGroupCode;
        }
        // area must not be null, and an empty area becomes "all", meaning every partition.
        if (area.length() == 0) {
            area = "all";
        }
        sendTaskToServer(uuid, name, content, area, upTaskType, len, startTime, taskType, resId, excueCount, force, force_1);

    }

    public void sendTaskToServer(String uuid, String name, String content, String area, String upTaskType, int len, String startTime, int taskType, String resId,
                                 String excueCount, boolean force, boolean force_1) {

        // When offline, only a toast is shown: no progress dialog appears and the listener is
        // never called.
        boolean netState = NetworkControl.getNetworkState(mContext);
        if (!netState) {
            Toast.makeText(mContext, "当前网络不可用，请检查您的网络状态", Toast.LENGTH_SHORT).show();
            return;
        }
        if (area.length() == 0) {
            area = "all";
        }
        iniDatas(uuid, name, content, area, upTaskType, len, startTime, taskType, resId, excueCount);
        mBforce = force;

        mProgress.showProgress(mContext.getString(R.string.commit));//显示等待上传
        // Routing by task type: 0 submits with the uuid, 2 with resId, and any other type with
        // resId once the content is remote or force_1 is set. For example, type 1 with content
        // "/sdcard/a.amr" and force_1 false uploads that file first.
        if (taskType == 0) {

            upDateTask(0, uuid);
        } else {
            if (taskType == 2) {

                upDateTask(2, resId);
            } else {//上传之前需要先判断是不是http连接

                if (content.indexOf("http://") == 0 || content.indexOf("https://") == 0) {
                    upDateTask(1, resId);//直接上传任务


                } else if (force_1) {
                    upDateTask(1, resId);//直接上传任务

                } else {//先上传本地文件

                    uploadFile(content, uuid);
                }
            }
        }


    }

    /**
     * id is the 0, 1 or 2 chosen by sendTaskToServer, and name is the uuid, resource id or
     * uploaded file id to send along with the shared struct.
     */
    public void upDateTask(int id, String name) {
        ((MyApplication) mContext.getApplication()).getNetInterFace().addTextTaskByForceTask(id, name, mDataStruct, infoType, new LogicPresent() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(String result) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The reply must wrap its flags in a "data" object; without it getJSONObject
                    // throws, and the catch reports failure.
                    jsonObject = jsonObject.getJSONObject("data");
                    String resultFlag = Utils.isNull(jsonObject, "resultFlag");
                    if (resultFlag.equals("0")) {//上传成功
                    }

                    if (resultFlag.equals("1")) {
                        Toast.makeText(mContext, Utils.isNull(jsonObject, "resultInfo"), Toast.LENGTH_SHORT).show();
                    }

                    String state = resultFlag;
                    // On a conflict the progress dialog is closed so the dialog can be seen.
                    // Confirming resubmits the stored fields with force true and force_1 false, so
                    // a local content path is uploaded again, while cancelling does nothing more.
                    if (state.equals("2")) {
                        mProgress.chanelProgress();
                        new AlertDialog.Builder(mContext).setTitle("提交提示").setMessage("和平台上的任务发生冲突是否强制提交？")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {//确定按钮的监听器
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        sendTaskToServer(mDataStruct.mTUuidString, mDataStruct.mTNameString, mDataStruct.mTContentString, mDataStruct.mTAreaString, mDataStruct.mUpTaskTypeString,
                                                mDataStruct.mTlen, mDataStruct.mTStartTimeString, mDataStruct.mTTypeInt,
                                                mDataStruct.mResIdString, mDataStruct.mExcueCount, true, false);
                                    }
                                }).setNegativeButton(mContext.getString(R.string.chanel), null).show();
                    }


                    // Called for every flag, including 2 while the conflict dialog is open; an
                    // unreadable reply (or a failed request) cancels the progress dialog and
                    // reports a failure.
                    mTaskInterface.sendRelut(Integer.valueOf(resultFlag));
                    chanelProgres();

                } catch (Exception e) {
                    chanelProgres();
                    mTaskInterface.sendRelut(1);
                }
            }
        });
    }

    /**
     * Swallows any exception from dismissing the dialog, so a callback never fails while closing
     * it.
     */
    private void chanelProgres() {
        try {
            if (mProgress != null) {
                mProgress.chanelProgress();
            }
        } catch (Exception e) {
        }
    }

    private String fileUrl;

    /**
     * uploadAudioGetId blocks on the network, so it runs on a new thread. On success, upDateTask
     * is called from that worker thread with the returned file id.
     */
    public void uploadFile(String url, String dataType) {
        this.fileUrl = url;
        new Thread(new Runnable() {
            @Override
            public void run() {
                //同步上传文件，返回值是文件ID
                PublicPresent present = new PublicPresent(mContext);
                // The upload is filed under the module "broadcast".
                String fileId = present.uploadAudioGetId(fileUrl, "broadcast");
                // An empty file id means the upload failed; then no task is submitted and the
                // progress dialog is cancelled and the caller told of the failure on the UI thread.
                if (fileId.length() > 0) {//必须上传成功

                    upDateTask(1, fileId);
                } else {
                    mContext.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            chanelProgres();
                            mTaskInterface.sendRelut(1);
                        }
                    });
                }
            }
        }).start();
    }

}
