/*
 * Main screen of the app: it hosts four tab fragments under a bottom navigation bar, starts
 * background services, and sends the presenter an update check and a device registration report.
 * It keeps an unread notification count as a badge on the third tab. It recounts after new intents
 * and after chat, login, message and cluster-deletion events. When an update is available it hands
 * off to VersionUpdate. For a forced upgrade it shows a blocking dialog driven by local
 * "message_progress" broadcasts until install or failure.
 */
package com.kt360.safe.anew.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;

import butterknife.BindView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.Service1;
import com.kt360.safe.anew.app.AppHelper;
import com.kt360.safe.anew.base.BaseActivity;
import com.kt360.safe.anew.component.DownloadService;
import com.kt360.safe.anew.model.bean.Download;
import com.kt360.safe.anew.model.bean.UpdateInfo;
import com.kt360.safe.anew.model.http.exception.ApiException;
import com.kt360.safe.anew.presenter.MainPresenter;
import com.kt360.safe.anew.presenter.contract.MainContract;
import com.kt360.safe.anew.ui.home.HomeBannerFragment;
import com.kt360.safe.anew.ui.message.MessageFragment;
import com.kt360.safe.anew.ui.mine.MineFragment;
import com.kt360.safe.anew.ui.remotebroadcast.BroadcastFragment;
import com.kt360.safe.anew.util.SharedPreferenceUtil;
import com.kt360.safe.anew.util.ToastUtil;
import com.kt360.safe.db.DBManager;
import com.kt360.safe.emergencyplan.SafeAlertActivity;
import com.kt360.safe.entity.StudyMessage;
import com.kt360.safe.event.IChatEvent;
import com.kt360.safe.event.IClusterEvent;
import com.kt360.safe.event.IDelCluster;
import com.kt360.safe.event.IMessageEvent;
import com.kt360.safe.http.NetworkControl;
import com.kt360.safe.service.StudyService;
import com.kt360.safe.utils.AppUtils;
import com.kt360.safe.utils.Constants;
import com.kt360.safe.utils.PreferencesUtils;
import com.kt360.safe.utils.Utils;
import com.kt360.safe.utils.VersionUpdate;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.welvelix.connection.MyService;
import com.welvelix.mode.LoginEvent;

import de.greenrobot.event.EventBus;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import me.yokeyword.fragmentation.SupportFragment;

public class MainActivity extends BaseActivity<MainPresenter> implements MainContract.View,
        BottomNavigationBar.OnTabSelectedListener {
    /**
     * Filled by MainActivity_ViewBinding before initEventAndData runs, so the bar can be used
     * right away there.
     */
    @BindView(R.id.bottom_navigation_bar)
    protected BottomNavigationBar bottomNavigationBar;
    /**
     * Sent to DownloadService as the "bundle_from" extra to tag which screen started the download.
     */
    private static final String BROADCAST_MAIN = "broadcast_main";

    /**
     * Pixel sizes set by getScreenWidth and reported to the server as "width_height", e.g.
     * "1080_1920".
     */
    public int gScreenWidth;
    public int gScreenHigh;
    /**
     * Set only by phoneUpdateInfoSuccess; startDownloadService, the receiver and the permission
     * callback read its upgrade type, so they must run after an update reply.
     */
    private UpdateInfo appVersion;

    /**
     * Stays null until registerDownloadReceiver runs, which is why every unregister checks it
     * first.
     */
    private LocalBroadcastManager bManager;

    private HomeBannerFragment homeFragment;
    private BroadcastFragment broadcastFragment;
    private MessageFragment messageFragment;
    private MineFragment mineFragment;

    private List<BottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    /**
     * Attached to the third navigation item and hidden until updateBadge has a non-zero count.
     */
    private TextBadgeItem numberBadgeItem = new TextBadgeItem();

    /**
     * Both hold fragment codes 101–104, which map to tabs 0–3 through getTargetFragment;
     * hideFragment is the code of the currently visible fragment, starting at home.
     */
    private int hideFragment = 101;
    private int showFragment = 101;
    /**
     * Defaults to 0, matching the home fragment that initFragments loads as the visible root.
     */
    private int lastSelectedPosition;

    /**
     * One dialog at a time: startDownloadService and the receiver dismiss the old one before
     * creating another.
     */
    private SweetAlertDialog downloadDialog;
    private String messageUrl,userUrl,rmsUrl;
    private static final String TAG = "MainActivity";


    @Override
    protected boolean isTranslate() {
        return false;
    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected int getLayout() {
        return R.layout.a_activity_main;
    }

    @Override
    protected int setTitleRes() {
        return 0;
    }





    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest one, then recounts
        // the badge.
        setIntent(intent);
        updateBadgeCount();
    }

    @Override
    protected void initEventAndData() {
        getScreenWidth();
        // Saved server URLs are applied only when a user URL has been stored; any exception is
        // printed and start-up continues.
        if (!PreferencesUtils.getSharePreStr(this, "userUrl").equals("")) {
            try {
                messageUrl = PreferencesUtils.getSharePreStr(this, "messageUrl");
                userUrl = PreferencesUtils.getSharePreStr(this, "userUrl");
                rmsUrl = PreferencesUtils.getSharePreStr(this, "rmsUrl");
                Constants.resetUrl(messageUrl, userUrl, rmsUrl);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The bar is built before the fragments are loaded; its listener only switches fragments
        // after the user taps a tab.
        initBottomNavigationBar(AppHelper.getBottomNavigationItems());
        initFragments();
        // Each launch requests all three services; calling startService on one already running
        // delivers another start command to it.
        startService(new Intent(this, MyService.class));
        startService(new Intent(this, Service1.class));
        startService(new Intent(this, StudyService.class));

        mPresenter.phoneUpdateInfo("AV" + AppUtils.getVersion(this));
        // Reports the model, "SDK,release", the stored random id, the build-derived id, the
        // "AV"-prefixed version, the network type name and the screen size.
        mPresenter.phoneLoginRegister(Build.MODEL, Build.VERSION.SDK + "," + Build.VERSION.RELEASE,getCMyUUID(),
                getMyUUID(MainActivity.this),
                "AV" + AppUtils.getVersion(this),
                NetworkControl.getNetType(MainActivity.this).getTypeName()
                , gScreenWidth + "_" + gScreenHigh);

        // Registered last; onDestroy unregisters, so the event handlers below only run while this
        // activity exists.
        EventBus.getDefault().register(this);
        updateBadgeCount();
    }

    /**
     * Returns the random id saved under "MYUUID", or creates one and saves it, so the value stays
     * the same across launches until preferences are cleared.
     */
    private String getCMyUUID() {
        String unique = PreferencesUtils.getSharePreStr(this, "MYUUID");
        if (unique != null && unique.length() > 0) {
            return unique;
        }
        UUID uuid = UUID.randomUUID();
        String uniqueid = uuid.toString();
        Log.d("debug", "----->UUID" + uuid);
        PreferencesUtils.putSharePre(this, "MYUUID", uniqueid);
        return uniqueid;
    }

    /**
     * Builds a name-based (MD5, version 3) UUID from Build fields joined with '#', so devices with
     * identical build values get the same id; if UTF-8 encoding fails it falls back to the
     * ANDROID_ID setting.
     */
    private static String getMyUUID(Context context) {
        String tmDevice;
        tmDevice = (Build.BOARD + "#" + Build.BRAND + "#" + Build.DEVICE + "#" + Build.DISPLAY
                + "#" + Build.HOST + "#" + Build.ID + "#" + Build.MANUFACTURER + "#" + Build.MODEL
                + "#" + Build.PRODUCT + "#" + Build.TAGS + "#" + Build.TYPE + "#" + Build.USER + "#");
        try {
            return UUID.nameUUIDFromBytes(tmDevice.getBytes("utf8")).toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return Settings.System.getString((context).getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }
    }
    private void getScreenWidth(){
        // 得到屏幕分辨率
        DisplayMetrics dm = new DisplayMetrics();
        // Fills dm with the default display's metrics, from which the pixel width and height are
        // read.
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        gScreenWidth = dm.widthPixels;
        gScreenHigh = dm.heightPixels;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }



    /**
     * 初始化底部导航栏
     */
    public void initBottomNavigationBar(List<BottomNavigationItem> list) {
        // Items are appended, so a second call would add them again; the list needs at least three
        // items because index 2 receives the badge.
        bottomNavigationItems.addAll(list);
        bottomNavigationBar.setTabSelectedListener(this);
        bottomNavigationItems.get(2).setBadgeItem(numberBadgeItem);
        for (BottomNavigationItem item : bottomNavigationItems) {
            bottomNavigationBar.addItem(item);
        }
        // Badge starts hidden; updateBadgeCount shows it once a non-zero count is known.
        numberBadgeItem.hide();
        bottomNavigationBar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        // Applies the items, style and mode set above, so it must come after them.
        bottomNavigationBar.initialise();

    }

    /**
     * 初始化Fragment
     */
    private void initFragments() {
        homeFragment = new HomeBannerFragment();
        broadcastFragment = new BroadcastFragment();
        messageFragment = new MessageFragment();
        mineFragment = new MineFragment();
        // Index 0 makes home the visible root while the others are added hidden; argument order
        // matches tab positions 0–3 and codes 101–104.
        loadMultipleRootFragment(R.id.fl_main_content, 0, homeFragment, broadcastFragment, messageFragment, mineFragment);
    }

    @Override
    public void showError(ApiException msg) {
        ToastUtil.shortShow(msg.getDisplayMessage());
    }

    @Override
    public void phoneLoginRegisterSuccess(String result) {

    }

    /**
     *tab选中的时候
     */
    @Override
    public void onTabSelected(int position) {
        // switchTab compares against the previous position, so lastSelectedPosition must be
        // updated only afterwards.
        switchTab(position);
        lastSelectedPosition = position;
    }

    @Override
    public void onTabReselected(int position) {

    }

    /**
     *当Tab切换前
     */
    @Override
    public void onTabUnselected(int position) {

    }

    /**
     * Ignores the already selected position, persists the new code, shows its fragment and hides
     * the previous one. Example: from tab 0 to tab 2, showFragment becomes 103 and hideFragment is
     * 101, so messageFragment is shown, homeFragment is hidden, and hideFragment becomes 103.
     * Positions outside 0–3 leave showFragment unchanged.
     */
    private void switchTab(int position) {
        if (lastSelectedPosition == position) {
            return;
        }
        switch (position) {
            case 0:
                showFragment = 101;
                break;
            case 1:
                showFragment = 102;
                break;
            case 2:
                showFragment = 103;
                break;
            case 3:
                showFragment = 104;
                break;
            default:
        }
        Log.d(TAG, "switchTab: show=>" + showFragment + "hide=>" + hideFragment);
        SharedPreferenceUtil.setCurrentItem(showFragment);
        showHideFragment(getTargetFragment(showFragment), getTargetFragment(hideFragment));
        hideFragment = showFragment;
    }

    /**
     * Any code other than 101–104 falls back to the home fragment.
     */
    private SupportFragment getTargetFragment(int position) {
        switch (position) {
            case 101:
                return homeFragment;
            case 102:
                return broadcastFragment;
            case 103:
                return messageFragment;
            case 104:
                return mineFragment;
            default:
        }
        return homeFragment;
    }

    @Override
    public void phoneUpdateInfoSuccess(UpdateInfo updateInfo) {
        appVersion = updateInfo;
        // Only flag "1" counts as an update; then the four fields are saved and VersionUpdate
        // takes over, and any other flag is ignored.
        if (appVersion.getUpgradeFlag().equals("1")) {
            // 有新版本,保存升级数据
            PreferencesUtils.putSharePre(this, "Upgradetype", updateInfo.getUpgradeType());
            PreferencesUtils.putSharePre(this, "Upgradeflag", updateInfo.getUpgradeFlag());
            PreferencesUtils.putSharePre(this, "APP_UP_URL", updateInfo.getUpgradeUrl());
            PreferencesUtils.putSharePre(this, "upgradedesc", updateInfo.getUpgradeDesc());

            VersionUpdate versionUpdate = new VersionUpdate(this, false);
            versionUpdate.checkUpDate();
        }
    }

    /**
     * Upgrade type "1" is forced: a non-cancelable progress dialog is shown and the receiver is
     * registered again, after removing any earlier registration, so progress is reported once.
     * Other types only show a toast. Both paths start DownloadService with the UpdateInfo.
     */
    public void startDownloadService() {
        if (appVersion.getUpgradeType().equals("1")) {// 强制升级
            if (downloadDialog != null) {
                downloadDialog.dismiss();
            }
            downloadDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
            downloadDialog.setTitleText(getString(R.string.download_now));
            downloadDialog.setCancelable(false);
            downloadDialog.show();
            if (bManager != null) {
                bManager.unregisterReceiver(broadcastReceiver);
            }
            // Only the forced path registers the receiver, so progress dialogs appear only for
            // forced upgrades.
            registerDownloadReceiver();
        } else {
            dismissLoadingDialog();
            ToastUtil.shortShow(getString(R.string.app_name) + "开始下载");
        }
        Intent intent = new Intent(this, DownloadService.class);
        intent.putExtra("bundle_extra", appVersion);
        intent.putExtra("bundle_from", BROADCAST_MAIN);
        startService(intent);
    }

    /**
     * Handles only "message_progress" broadcasts. It recreates the progress dialog if it is
     * missing or no longer a progress dialog, then shows the percent.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                Download download = intent.getParcelableExtra("download");
                if (downloadDialog == null || downloadDialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
                    if (downloadDialog != null) {
                        downloadDialog.dismiss();
                    }
                    downloadDialog = new SweetAlertDialog(MainActivity.this, SweetAlertDialog.PROGRESS_TYPE);
                    downloadDialog.setCancelable(false);
                    downloadDialog.show();
                }
                downloadDialog.setContentText(download.getProgress() + "%");
                // At 100% and finished, a forced upgrade waits for the user to tap install, while
                // an optional one calls installApk directly.
                if (download.getProgress() == 100 && download.isFinish()) {
                    if (appVersion.getUpgradeType().equals("1")) {
                        downloadDialog.changeAlertType(SweetAlertDialog.SUCCESS_TYPE);
                        downloadDialog.setTitleText(getString(R.string.download_complete))
                                .setConfirmText(getString(R.string.install_now))
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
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
                // On failure the dialog turns into an error; its button exits the app for a forced
                // upgrade, otherwise it just closes the dialog.
                if (!download.isSuccess()) {
                    downloadDialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
                    downloadDialog.setTitleText(getString(R.string.download_fail))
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

    private void registerDownloadReceiver() {
        // Local broadcasts are delivered only within this app's process.
        bManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    /**
     * Asks for storage write permission; if granted it starts the download. A refusal shows a
     * toast, then quits the app for a forced upgrade or closes the dialog for an optional one.
     */
    private void requestWritePermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            startDownloadService();
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            ToastUtil.show("您拒绝了下载权限");
                            if (appVersion.getUpgradeType().equals("1")) {
                                Utils.quitApk(MainActivity.this);
                            } else {
                                downloadDialog.dismiss();
                            }
                        } else {
                            ToastUtil.show("您拒绝了下载权限,请在设置中开启！");
                            if (appVersion.getUpgradeType().equals("1")) {
                                Utils.quitApk(MainActivity.this);
                            } else {
                                downloadDialog.dismiss();
                            }
                        }
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the EventBus registration from initEventAndData and drops the download receiver
        // if it was registered.
        EventBus.getDefault().unregister(this);
        if (bManager != null) {
            bManager.unregisterReceiver(broadcastReceiver);
        }
    }

    /**
     * For a received type-400 message, SafeAlertActivity is opened with a one-message list only
     * when the app is in the foreground, that screen is not already on top, and the sender differs
     * from the saved user name. Every chat event still recounts the badge.
     */
    public void onEventMainThread(IChatEvent event) {
        StudyMessage msg = event.getMessage();
        if (event.getType() == IChatEvent.eMsgType.on_receive) {
            if (msg != null) {
                if (msg.getMessageType() == 400) {
                    if (Utils.isAppOnForeground(this)) {
                        if (!Utils.isTopActivity(this, new ComponentName(this, SafeAlertActivity.class).toString())) {
                            if (!PreferencesUtils.getSharePreStr(this, "USER_NAME").equals(msg.getFromJID())) {
                                List<StudyMessage> msgsInfo = new ArrayList<>();
                                msgsInfo.add(msg);
                                Intent intent = new Intent(this, SafeAlertActivity.class);
                                // The ArrayList is cast so putExtra takes it as a Serializable
                                // extra.
                                intent.putExtra("msgsInfo", (Serializable) msgsInfo);
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        }
        updateBadgeCount();
    }

    public void onEventMainThread(LoginEvent loginEvent) {
        updateBadgeCount();
    }

    public void onUiChange(IClusterEvent clusterEvent) {
        updateBadgeCount();
    }

    public void onEventMainThread(IMessageEvent iMessageEvent) {
        updateBadgeCount();
    }

    public void onEventMainThread(IDelCluster iDelCluster) {
        updateBadgeCount();
    }

    public void updateBadgeCount() {
        int notifySize;
        // Counts unread notify messages using the arguments as given and shows the result on the
        // badge.
        notifySize = DBManager.Instance(this).getNotifyMessageDb().queryNotifyMessageNotReadCount("", -2);
        updateBadge(1, String.valueOf(notifySize));
    }

    /**
     * Only what == 1 is handled. "0" hides the badge; above 99 it shows "99+". For example, 150
     * gives "99+" and 7 gives "7".
     */
    private void updateBadge(int what, String count) {
        switch (what) {
            case 1:
                if (count.equals("0")) {
                    numberBadgeItem.hide();
                } else {
                    count = Integer.valueOf(count) > 99 ? "99+" : count;
                    numberBadgeItem.setText(count);
                    numberBadgeItem.show();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back sends the whole task to the background instead of finishing, so this
                // activity and its fragments stay alive; other keys use the default handling.
                moveTaskToBack(false);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
