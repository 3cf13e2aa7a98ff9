/*
 * Base activity for screens without a presenter. onCreate inflates the subclass layout, binds
 * views with ButterKnife, installs the toolbar as the action bar when there is one, and then calls
 * initEventAndData. Subclasses supply the layout id and their own setup. titleTv and toolbar are
 * filled only when the layout contains those ids. setTitle and initGoback rely on that binding, so
 * they work as intended from initEventAndData onward.
 */
package com.kt360.safe.anew.base;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.bertsir.zbar.QrConfig;

import com.kt360.safe.R;

import me.yokeyword.fragmentation.SupportActivity;

/**************************************************************************************************************************************************
 * description：无 MVP 的 Activity 基类
 ******************/
public abstract class SimpleActivity extends SupportActivity {

  protected Activity mContext;
  /**
   * Holds the binding returned by ButterKnife.bind; its unbind sets titleTv and toolbar back to
   * null.
   */
  protected Unbinder mUnBinder;

  @Nullable
  @BindView(R.id.tv_title)
  protected TextView titleTv;

  @Nullable
  @BindView(R.id.tool_bar)
  protected Toolbar toolbar;

  protected abstract int getLayout();

  protected abstract void initEventAndData();

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before bind, because the bindings look the views up in the content
    // view.
    setContentView(getLayout());
    mUnBinder = ButterKnife.bind(this);
    mContext = this;
    if (toolbar != null) {
      setSupportActionBar(toolbar);
      if (getSupportActionBar() != null) {
        // The action bar shows its own title only when the layout has no tv_title; otherwise
        // setTitle writes into tv_title, so the title does not appear twice.
        getSupportActionBar().setDisplayShowTitleEnabled(titleTv == null);
      }
    }
    // Runs last, so subclasses can already use the bound views, the action bar and mContext.
    initEventAndData();
  }

  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // The title is also copied into the custom title view when the layout has one.
    if (titleTv != null) {
      titleTv.setText(title);
    }
  }

  protected void initGoback() {
    // Without a toolbar there is no navigation button to wire up.
    if (toolbar == null) {
      return;
    }
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackPressedSupport();
      }
    });
  }

  /**
   * Builds the scanner settings for subclasses that open the QR scanner; each call creates a new
   * config.
   */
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
}
