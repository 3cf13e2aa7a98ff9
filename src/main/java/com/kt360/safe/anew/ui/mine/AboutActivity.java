/*
 * Shows an about screen with the app version, a QR image and a description, and lets the user ask
 * the presenter whether a newer build exists. When the presenter reports an upgrade flag of "1",
 * the update details go into shared preferences and VersionUpdate runs its check; any other flag
 * gives a toast saying the app is current. startDownloadService hands the fetched UpdateInfo to
 * DownloadService, and progress comes back as local "message_progress" broadcasts that drive a
 * SweetAlertDialog. The download, permission and broadcast paths all read appVersion, so
 * phoneUpdateInfoSuccess must have set it before any of them runs.
 */
package com.kt360.safe.anew.ui.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.model.bean.Download;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.AboutPresenter;
import com.kt360.safe.anew.presenter.contract.AboutContract;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.VersionUpdate;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class AboutActivity extends BaseActivity<AboutPresenter> implements AboutContract.View {
    /**
     * Sent to DownloadService as the "bundle_from" extra, marking the request as coming from this
     * screen.
     */
    private static final String BROADCAST_MAIN = "broadcast_main";
    @BindView(R.id.version)
    TextView version;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.tv_app_desc)
    TextView tvAppDesc;
    /**
     * Progress dialog shared by startDownloadService and the broadcast receiver; the receiver may
     * swap it for a new instance, so code must read the field rather than keep its own reference.
     */
    private SweetAlertDialog downloadDialog;
    /**
     * Latest update info from the presenter; an upgrade type of "1" selects the blocking path: a
     * progress dialog, an install prompt, and leaving the app on failure or refused permission.
     */
    private UpdateInfo appVersion;


    @Override
    protected int getLayout() {
        return R.layout.a_activity_about;
    }


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }


    @Override
    public void showError(ApiException e) {
        // Shows the exception's display message as a short toast.
        ToastUtil.shortShow(e.getDisplayMessage());
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }


    @SuppressLint("SetTextI18n")
    @Override
    protected void initEventAndData() {
        setTitle("关于");
        initGoback();
        // Prefixes the version from AppUtils with "V", so a version "1.2" is shown as "V1.2".
        version.setText("V" + AppUtils.getVersion(this));
        // The channel is fixed to "quanxiao", so the first switch branch runs; the default branch
        // applies only if another channel string is passed.
        setVersion("quanxiao");
    }

    private void setVersion(String channel) {
        switch (channel) {
            case "quanxiao":
                ivQr.setImageResource(R.drawable.ic_qr_quanxiao);
                tvAppDesc.setText(R.string.instruction_quanxiao);
                break;
            default:
                ivQr.setImageResource(R.drawable.qr);
                tvAppDesc.setText(R.string.instruction);
        }
    }


    @OnClick(R.id.btn_update)
    public void onViewClicked() {
        // The version is sent with an "AV" prefix, so "1.2" becomes "AV1.2"; the answer arrives in
        // phoneUpdateInfoSuccess or showError.
        mPresenter.phoneUpdateInfo("AV" + AppUtils.getVersion(this));
    }


    @Override
    public void phoneUpdateInfoSuccess(final UpdateInfo appVersion) {
        this.appVersion = appVersion;
        // Only the exact string "1" counts as an available upgrade. The four values are stored
        // before VersionUpdate is created with false and its checkUpDate runs.
        if (this.appVersion.getUpgradeFlag().equals("1")) {
            PreferencesUtils.putSharePre(this, "Upgradetype", appVersion.getUpgradeType());
            PreferencesUtils.putSharePre(this, "Upgradeflag", appVersion.getUpgradeFlag());
            PreferencesUtils.putSharePre(this, "APP_UP_URL", appVersion.getUpgradeUrl());
            PreferencesUtils.putSharePre(this, "upgradedesc", appVersion.getUpgradeDesc());
            VersionUpdate versionUpdate = new VersionUpdate(this, false);
            versionUpdate.checkUpDate();
        } else {
            Toast.makeText(this, "已是最新版本，无需升级", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles "message_progress" broadcasts from the download. If the current dialog is not in
     * progress mode, it is dismissed and replaced by a new non-cancelable progress dialog; each
     * broadcast then writes the percentage as content text, for example "42%".
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            String action = intent.getAction();
            if (action.equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");


                if (downloadDialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
                    downloadDialog.dismiss();
                    downloadDialog = new SweetAlertDialog(AboutActivity.this,
                            SweetAlertDialog.PROGRESS_TYPE);
                    downloadDialog.setCancelable(false);
                    downloadDialog.show();
                }

                downloadDialog.setContentText(download.getProgress() + "%");
                Log.d("download", download.getProgress() + "%");
                // Completion needs both 100 percent and the finish flag. With upgrade type "1" the
                // dialog becomes a prompt whose confirm button installs; any other type installs
                // at once without a prompt.
                if (download.getProgress() == 100 && download.isFinish()) {
                    if (appVersion.getUpgradeType().equals("1")) {
                        downloadDialog.changeAlertType(2);
                        downloadDialog
                                .setTitleText(getString(R.string.download_complete))
                                .setConfirmText(getString(R.string.install_now))
                                .setConfirmClickListener(
                                        new SweetAlertDialog.OnSweetClickListener() {
                                            @Override
                                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                                installApk();
                                            }
                                        })
                                .setCancelable(false);
                    } else {
                        installApk();
                    }
                }
                // A failed download turns the dialog into a non-cancelable failure prompt; its
                // button exits the whole app for upgrade type "1" and only closes the dialog
                // otherwise.
                if (!download.isSuccess()) {
                    downloadDialog.changeAlertType(1);
                    downloadDialog
                            .setTitleText(getString(R.string.download_fail))
                            .setConfirmText(getString(R.string.exit))
                            .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    if (appVersion.getUpgradeType().equals("1")) {
                                        MyApplication.getInstance().exitApp();
                                    } else {
                                        downloadDialog.dismiss();
                                    }
                                }
                            })
                            .setCancelable(false);
                }
            }
        }
    };


    /**
     * For upgrade type "1", shows a blocking progress dialog and listens for progress broadcasts;
     * for other types only a toast announces the download. In both cases the service is started
     * with the update info.
     */
    public void startDownloadService() {
        if (appVersion.getUpgradeType().equals("1")) {
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            downloadDialog = new SweetAlertDialog(this,
                    SweetAlertDialog.PROGRESS_TYPE);
            downloadDialog
                    .setTitleText(getString(R.string.download_now));
            downloadDialog.setCancelable(false);
            downloadDialog.show();
            // Unregistering before registering keeps repeated calls from leaving the receiver
            // registered more than once.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
            registerDownloadReceiver();
        } else {
            dismissLoadingDialog();
            String s = getString(R.string.app_name) + "开始下载";
            ToastUtil.shortShow(s);
        }

        // The UpdateInfo travels as the "bundle_extra" extra, which the putExtra overload accepts
        // only because the type is Parcelable or Serializable.
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("bundle_extra", appVersion);
        intent.putExtra("bundle_from", BROADCAST_MAIN);
        startService(intent);
    }

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent through the same local
     * manager in this process reach the receiver.
     */
    private void registerDownloadReceiver() {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager
                .getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        localBroadcastManager.registerReceiver(broadcastReceiver,
                intentFilter);
    }

    /**
     * Asks for external storage write access and starts the download when it is granted. On
     * refusal a toast shows, with a settings hint when the system no longer shows a rationale;
     * upgrade type "1" then quits through Utils.quitApk, and other types dismiss the dialog.
     */
    private void requestWritePermissions() {
        RxPermissions rxPermission = new RxPermissions(AboutActivity.this);
        rxPermission.requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startDownloadService();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.show("您拒绝了下载权限");
                            if (appVersion.getUpgradeType().equals("1")) {
                                Utils.quitApk(AboutActivity.this);
                            } else {
                                downloadDialog.dismiss();
                            }

                        } else {
                            ToastUtil.show("您拒绝了下载权限,请在设置中开启！");
                            if (appVersion.getUpgradeType().equals("1")) {
                                Utils.quitApk(AboutActivity.this);
                            } else {
                                downloadDialog.dismiss();
                            }

                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        // Unregisters before destruction so no later progress broadcast reaches this activity's
        // dialog.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadcastReceiver);
        super.onDestroy();

    }


}
