/*
 * onCreate runs in a fixed order: set the layout, bind the views, set up the toolbar, create the
 * map, run the subclass injection, attach the presenter, set the title, then initEventAndData.
 * Subclasses supply the layout, injection and setup steps and may set a title resource or a
 * translucent status bar. One SweetAlertDialog field holds the warning or loading dialog, so a new
 * one replaces the one shown. onDestroy dismisses it and detaches the presenter before
 * super.onDestroy.
 */
package com.kt360.safe.anew.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bertsir.zbar.QrConfig;
import cn.pedant.SweetAlert.SweetAlertDialog;

import com.amap.api.maps.MapView;
import com.kt360.safe.MyApplication;
import com.kt360.safe.R;
import com.kt360.safe.anew.dagger.component.ActivityComponent;
import com.kt360.safe.anew.dagger.component.DaggerActivityComponent;
import com.kt360.safe.anew.dagger.module.ActivityModule;

import java.io.File;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;

/**************************************************************************************************************************************************
 * description：Activity基类 (MVP)
 ******************/
public abstract class BaseActivity<T extends BasePresenter> extends SupportActivity
    implements BaseView {

  /**
   * Name of the downloaded update package in the app's external Download folder; installApk opens
   * this file.
   */
  public static final String APK_NAME = "update.apk";

  /**
   * Filled by the subclass in initInject; it stays null when nothing is injected, so attach and
   * detach are guarded.
   */
  @Inject protected T mPresenter;
  protected Activity mContext;
  protected Unbinder mUnBinder;

  /**
   * One dialog at a time: each show call dismisses the dialog already showing.
   */
  private SweetAlertDialog pDialog;

  /**
   * The view bindings are optional, so layouts without these ids leave the fields null.
   */
  @Nullable
  @BindView(R.id.tv_title)
  protected TextView titleTv;

  @Nullable
  @BindView(R.id.tool_bar)
  protected Toolbar toolbar;

  @Nullable
  @BindView(R.id.map)
  protected MapView mapView;

  /**
   * 获取设置的布局
   */
  protected abstract int getLayout();

  /**
   * 初始化依赖注入
   */
  protected abstract void initInject();

  /**
   * 初始化事件和 Data
   */
  protected abstract void initEventAndData();

  /**
   * 标题的字符串资源，0 表示不设置
   */
  protected int setTitleRes() {
    return 0;
  }

  /**
   * 是否透明状态栏
   */
  protected boolean isTranslate() {
    return false;
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The flag is added before setContentView, so it is in place before the content is laid out.
    if (isTranslate()) {
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
    setContentView(getLayout());
    // Binding must follow setContentView, or the toolbar, title and map fields stay null.
    mUnBinder = ButterKnife.bind(this);
    mContext = this;
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
        // The centred tv_title shows the title, not the toolbar's own title.
        getSupportActionBar().setDisplayShowTitleEnabled(titleTv == null);
      }
    }
    // The subclasses drive the map's other lifecycle calls themselves.
    if (mapView != null) {
      mapView.onCreate(savedInstanceState);
    }
    // Injection has to come before attachView, since mPresenter is only set there.
    initInject();
    if (mPresenter != null) {
      mPresenter.attachView(this);
    }
    // Set after binding so the setTitle override can also write tv_title.
    if (setTitleRes() != 0) {
      setTitle(getString(setTitleRes()));
    }
    // Runs last, when the views, presenter and title are ready.
    initEventAndData();
  }

  /**
   * 初始化依赖注入的Component
   */
  protected ActivityComponent getActivityComponent() {
    // Each call builds a new component on the shared AppComponent, so subclasses call it once in
    // initInject.
    return DaggerActivityComponent.builder()
        .appComponent(MyApplication.getAppComponent())
        .activityModule(getActivityModule())
        .build();
  }

  protected ActivityModule getActivityModule() {
    return new ActivityModule(this);
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    if (titleTv != null) {
      titleTv.setText(title);
    }
  }

  @Override
  public void setTitle(int titleId) {
    // Goes through setTitle(CharSequence) so tv_title is updated too.
    setTitle(getText(titleId));
  }

  /**
   * 标题栏返回键：走 onBackPressedSupport，子类可在那里拦截
   */
  protected void initGoback() {
    initGoback(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressedSupport();
      }
    });
  }

  protected void initGoback(View.OnClickListener listener) {
    // Without a toolbar in the layout there is no navigation button to wire.
    if (toolbar == null) {
      return;
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    // initGoback() passes a listener that calls onBackPressedSupport, where subclasses can
    // intercept back.
    toolbar.setNavigationOnClickListener(listener);
  }

  public void hideKeyboard() {
    View view = getCurrentFocus();
    // With no focused view, the window's decor view still gives a token to hide the keyboard with.
    if (view == null) {
      view = getWindow().getDecorView();
    }
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  protected QrConfig initQr() {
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
   * Opens the system installer on the downloaded update package (APK_NAME in the external Download
   * folder).
   */
  protected void installApk() {
    // Only the app-specific external Download folder is checked; when the file is missing nothing
    // happens.
    File apk = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), APK_NAME);
    if (!apk.exists()) {
      return;
    }
    Intent intent = new Intent(Intent.ACTION_VIEW);
    // The installer is started as its own task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    Uri uri;
    // From Android N a content address from FileProvider with a read grant is needed; older
    // versions take the plain file address.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    } else {
      uri = Uri.fromFile(apk);
    }
    intent.setDataAndType(uri, "application/vnd.android.package-archive");
    startActivity(intent);
  }

  public void showWarningDialog(String title, String message, String btnText,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    // A dialog already showing is closed before the new one replaces it.
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
    pDialog.setTitleText(title)
        .setContentText(message)
        .setConfirmText(btnText)
        .setConfirmClickListener(onSweetClickListener)
        .setCancelText(getString(R.string.cancel))
        .setCancelable(true);
    pDialog.show();
    pDialog.setCanceledOnTouchOutside(true);
  }

  public void showWarningDialog(String title, String btnText,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    pDialog = new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE);
    pDialog.setTitleText(title)
        .setConfirmText(btnText)
        .setConfirmClickListener(onSweetClickListener)
        .setCancelText(getString(R.string.cancel))
        .setCancelable(true);
    pDialog.show();
    pDialog.setCanceledOnTouchOutside(true);
  }

  public void showWarningDialog(String title, String btnText,
      SweetAlertDialog.OnSweetClickListener onCancelListener,
      SweetAlertDialog.OnSweetClickListener onSweetClickListener) {
    // The cancel listener is put on the dialog the three-argument version has just created.
    showWarningDialog(title, btnText, onSweetClickListener);
    pDialog.setCancelClickListener(onCancelListener);
  }

  public void showLoadingDialog(String title) {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    // An existing progress dialog is reused, with a new title; a warning dialog is replaced by a
    // new progress one.
    if (pDialog == null || pDialog.getAlerType() != SweetAlertDialog.PROGRESS_TYPE) {
      pDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
      pDialog.getProgressHelper().setBarColor(Color.parseColor("#A5DC86"));
    }
    pDialog.setTitleText(title);
    // The user cannot dismiss it, so callers must call dismissLoadingDialog.
    pDialog.setCancelable(false);
    pDialog.show();
  }

  public void dismissLoadingDialog() {
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    // The views stay bound: subclasses still use mapView after super.onDestroy().
    if (pDialog != null && pDialog.isShowing()) {
      pDialog.dismiss();
    }
    if (mPresenter != null) {
      // Detached before super.onDestroy so the presenter no longer points at this screen.
      mPresenter.detachView();
    }
    super.onDestroy();
  }
}
