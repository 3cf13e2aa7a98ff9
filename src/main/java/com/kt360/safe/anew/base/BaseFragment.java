/*
 * Provides the shared base for the app's fragments. It inflates the layout a subclass names and
 * has the subclass inject its presenter. It then attaches that presenter, binds views, hands title
 * and status bar views to ImmersionBar, and starts the subclass's data setup the first time the
 * fragment is visible. It also keeps one SweetAlert dialog slot for the warning, normal and
 * loading dialogs, a local broadcast receiver that forwards account-switch and logout events to an
 * optional listener, and permission-result routing to a subclass hook. onDestroy undoes the
 * dialog, the presenter attachment and the receiver.
 */
package com.kt360.safe.anew.base;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bertsir.zbar.QrConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.gyf.barlibrary.ImmersionBar;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.app.Constants;
import com.kt360.safe.anew.dagger.component.DaggerFragmentComponent;
import com.kt360.safe.anew.dagger.component.FragmentComponent;
import com.kt360.safe.anew.dagger.module.FragmentModule;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

/**************************************************************************************************************************************************
 * description：Fragment基类
 ******************/
public abstract class BaseFragment<T extends BasePresenter> extends SupportFragment
    implements BaseView {

  protected Activity mActivity;
  protected Context mContext;

  protected Unbinder mUnbinder;
  /**
   * Root view inflated from getLayoutId in onCreateView.
   */
  protected View mView;

  //是否初始化了
  protected boolean isInited;

  //当前fragment的沉浸式
  protected ImmersionBar mImmersionBar;

  /**
   * Request code matched in onRequestPermissionsResult; results for any other code go to the
   * superclass.
   */
  private final int WRITE_EXTERNAL_STORAGE_REQUEST = 1234;

  /**
   * Single dialog slot shared by the warning, normal and loading dialog methods; each new dialog
   * replaces this reference.
   */
  private SweetAlertDialog pDialog;

  @Nullable
  @BindView(R.id.tv_title)
  protected TextView titleTv;

  @Nullable
  @BindView(R.id.tool_bar)
  protected Toolbar toolbar;

  /**
   * 获取设置的布局
   */
  protected abstract int getLayoutId();


  /**
   * Set by the subclass's initInject, attached in onViewCreated and detached in onDestroy; if it
   * is still null when onViewCreated runs, attachView throws.
   */
  @Inject protected T mPresenter;
  protected LinearLayout feetView;


  @Override public void onAttach(Context context) {
    // The cast throws ClassCastException if the fragment is attached to a context that is not an
    // Activity.
    mActivity = (Activity) context;
    this.mContext = context;
    super.onAttach(context);
  }


  /**
   * 初始化依赖注入的Component
   */
  protected FragmentComponent getFragmentComponent() {
    // Builds a new component on each call from the application's component and getFragmentModule.
    return DaggerFragmentComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .fragmentModule(getFragmentModule())
        .build();
  }

  /**
   * 初始化Module 用于传递参数
   */
  protected FragmentModule getFragmentModule() {
    return new FragmentModule(this);
  }

  /**
   * 初始化依赖注入
   */
  protected abstract void initInject();

  /**
   * 初始化要显示的 View
   */
  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Inflated with a null parent, so the container's layout params are not applied to the root;
    // initInject runs right after so that mPresenter is set before onViewCreated uses it.
    mView = inflater.inflate(getLayoutId(), null);
    initInject();
    return mView;
  }

  /**
   * view跟activity建立联系
   */
  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter.attachView(this);
    // Bound after attachView; titleTv and toolbar stay null when the layout lacks those ids.
    mUnbinder = ButterKnife.bind(this, view);
    if (view != null) {
      // setTitleBar defaults to the toolbar id, and a matching view is handed to ImmersionBar as
      // the title bar; setStatusBarView works the same way for a status bar view.
      View setTitleBar = view.findViewById(setTitleBar());
      if (setTitleBar != null) {
        ImmersionBar.setTitleBar(mActivity, setTitleBar);
      }
      View setStatusBarView = view.findViewById(setStatusBarView());
      if (setStatusBarView != null) {
        ImmersionBar.setStatusBarView(mActivity, setStatusBarView);
      }
    }
    // Both branches act the same: initEventAndData runs now only if the fragment is visible, a
    // hidden fragment defers it to onHiddenChanged, and isInited records that it has run.
    if (savedInstanceState == null) {
      if (!isHidden()) {
        isInited = true;
        initEventAndData();
      }
    } else if (!isHidden()) {
      //在activity recreate 时调用
      isInited = true;
      initEventAndData();
    }

    //注册监听切换的广播
    initBroadcastReceiver();
  }

  @Override
  public void onSupportVisible() {
    super.onSupportVisible();
    // Runs on every visible transition and rebuilds the ImmersionBar. When a navigation bar exists
    // it first turns off full screen and sets its color; then every case enables keyboard handling
    // and dark status bar text.
    if (isImmersionBarEnabled()) {
      mImmersionBar = ImmersionBar.with(this);
      if (ImmersionBar.hasNavigationBar(mActivity)) {
        mImmersionBar
            .fullScreen(false)
            .navigationBarColor(R.color.comm_line)
            .init();
      }
      mImmersionBar.keyboardEnable(true).statusBarDarkFont(true, 1f).init();
    }
  }

  public void initRecycleView(SuperRecyclerView superRecyclerView){
    // Vertical list with pull-to-refresh and load-more both on; style codes 22 and 2 are passed to
    // the library unchanged.
    superRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    superRecyclerView.setRefreshEnabled(true);
    superRecyclerView.setLoadMoreEnabled(true);
    superRecyclerView.setRefreshProgressStyle(22);
    superRecyclerView.setLoadingMoreProgressStyle(2);
  }

  /**
   * One receiver is registered for two actions. It is created once per onViewCreated call,
   * replacing and unregistering any earlier one; the last one is unregistered in onDestroy.
   */
  protected void initBroadcastReceiver() {
    // Unregistering first keeps a recreated view from leaving the previous receiver registered.
    if (receiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
    //广播接收
    receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        // Both actions are forwarded to the optional listener; with no listener set, the broadcast
        // is ignored.
        if (intent.getAction().equals(Constants.BROADCAST_SWITCH_COMPLETE)) {//切换账号和分区
          if (onClickListener != null) {
            onClickListener.onComplete();
          }
        } else if (intent.getAction().equals(Constants.BROADCAST_LOGIN_OUT)) {//下线
          if (onClickListener != null) {
            onClickListener.onLoginOutSuccess();
          }
        }
      }
    };
    // The same receiver is registered under two filters, so it receives both actions.
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(receiver, new IntentFilter(Constants.BROADCAST_SWITCH_COMPLETE));
    LocalBroadcastManager.getInstance(getContext())
        .registerReceiver(receiver, new IntentFilter(Constants.BROADCAST_LOGIN_OUT));
  }


  /**
   * Kept so that onDestroy and the next initBroadcastReceiver call can unregister it.
   */
  private BroadcastReceiver receiver;

  /**
   * 设置标题栏view
   */
  protected int setTitleBar() {
    // Subclasses override this to use another view as the title bar; the default is the toolbar.
    return R.id.tool_bar;
  }

  /**
   * 设置状态栏view
   */
  protected int setStatusBarView() {
    // Subclasses return a view id to have that view used as the status bar view.
    return 0;
  }

  /**
   * Callbacks fired by the broadcast receiver: onLoginOutSuccess for BROADCAST_LOGIN_OUT, and
   * onComplete for BROADCAST_SWITCH_COMPLETE.
   */
  public interface OnClickListener {

    void onLoginOutSuccess();

    void onComplete();
  }

  private OnClickListener onClickListener;

  public void setOnClickListener(BaseFragment.OnClickListener onClickListener) {
    this.onClickListener = onClickListener;
  }

  protected QrConfig initQr() {
    // Builds a new scanner configuration on each call.
    return new QrConfig.Builder()
        .setDesText("将二维码图片对准扫描框即可自动扫描")//扫描框下文字
        .setShowDes(true)//是否显示扫描框下面文字
        .setShowLight(true)//显示手电筒按钮
        .setShowTitle(true)//显示Title
        .setShowAlbum(false)//显示从相册选择按钮
        .setCornerColor(Color.WHITE)//设置扫描框颜色
        .setLineColor(Color.WHITE)//设置扫描线颜色
        .setLineSpeed(3000)//设置扫描线速度
        .setScanType(1)//设置扫码类型
        .setScanViewType(1)//设置扫描框类型
        .setCustombarcodeformat(25)//此项只有在扫码类型为自定义时才有效
        .setPlaySound(true)//是否扫描成功后bi~的一声
        .setNeedCrop(true)// 对图片进行剪切操作
        .setIsOnlyCenter(false)// 只识别中心区域的二维码图片
        .setTitleText("扫一扫")//设置Tilte文字
        .setTitleBackgroudColor(Color.BLACK)//设置Title背景颜色
        .setTitleTextColor(Color.WHITE)//设置Title文字颜色
        .setShowZoom(false)//手动显示缩放条
        .setAutoZoom(false)
        .create();
  }

  /**
   * 设置标题栏上的文字
   */
  protected abstract int setTitleRes();

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Runs the deferred setup the first time a hidden fragment is shown; isInited stops later show
    // and hide changes from repeating it.
    if (!isInited && !hidden) {
      isInited = true;
      initEventAndData();
    }
  }

  /**
   * 初始化事件和 Data
   */
  protected abstract void initEventAndData();

  public void showWarningDialog(String title, String message, String btnText,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    // Any dialog still showing is dismissed before pDialog is replaced, so it is not left on
    // screen untracked.
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
    pDialog.setTitleText(title)
        .setContentText(message)
        .setConfirmText(btnText)
        .setConfirmClickListener(onSweetClickListener)
        .setCancelText(getString(R.string.cancel))
        .setCancelable(true);
    pDialog.show();
    // Touching outside the dialog cancels it.
    pDialog.setCanceledOnTouchOutside(true);
  }

  /**
   * Same as the four-argument version, but with no content text.
   */
  public void showWarningDialog(String title, String btnText,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE);
    pDialog.setTitleText(title)
        .setConfirmText(btnText)
        .setConfirmClickListener(onSweetClickListener)
        .setCancelText(getString(R.string.cancel))
        .setCancelable(true);
    pDialog.show();
    pDialog.setCanceledOnTouchOutside(true);
  }


  public void showNormalDialog(String title, String btnText,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    // Normal-type dialog with a confirm button and no cancel button.
    pDialog = new SweetAlertDialog(getContext(), SweetAlertDialog.NORMAL_TYPE);
    pDialog.setTitleText(title)
        .setConfirmText(btnText)
        .setConfirmClickListener(onSweetClickListener)
        .setCancelable(false);
    pDialog.show();
    pDialog.setCanceledOnTouchOutside(true);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cleanup closes the dialog, detaches the presenter and then unregisters the receiver, with a
    // null check before each step.
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    if (mPresenter != null) mPresenter.detachView();

    if (receiver != null) {
      LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Releases the bar created in onSupportVisible together with the view.
    if (mImmersionBar != null)
      mImmersionBar.destroy();

  }


  /**
   * 总是沉浸式
   */
  private boolean isImmersionBarEnabled() {
    // Always true, so onSupportVisible sets up the status bar on every show.
    return true;
  }

  public void dismissLoadingDialog() {
    // Dismisses whatever pDialog holds, so it also closes a warning or normal dialog.
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
  }



  public void showLoadingDialog(String title) {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }

    //判断pDialog是否为空
    if (pDialog != null) {
      // A dialog of another type, for example one left by showWarningDialog, is replaced with a
      // new progress dialog; an existing progress dialog is reused.
      if (pDialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
        pDialog.dismiss();
        pDialog = new SweetAlertDialog(this.getContext(), SweetAlertDialog.PROGRESS_TYPE);
        pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
      } else {
        pDialog.changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
      }
    } else {
      //没初始化进来
      pDialog = new SweetAlertDialog(this.getContext(), SweetAlertDialog.PROGRESS_TYPE);
      pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
    }

    // Back cannot cancel the loading dialog; dismissLoadingDialog closes it.
    pDialog.setTitleText(title);
    pDialog.setCancelable(false);
    pDialog.show();
  }



  //申请权限后的回调
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // Only request code 1234 is handled here: a first result of granted calls persuccess, and an
    // empty or denied result goes to hasPermissions.
    if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST) {
      if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        //权限申请成功后的操作
        persuccess();
      } else {
        //失败
        hasPermissions();
      }
    } else {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  /**
   * Empty hook that subclasses override to run work once the permission is granted.
   */
  protected void persuccess() {
  }

  //检查定位权限
  private void hasPermissions() {
    getActivity().getPackageManager()
        .checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION, "com.lantosharing.SHMechanics");
  }
}
