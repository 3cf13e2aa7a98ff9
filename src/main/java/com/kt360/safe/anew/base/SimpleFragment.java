/*
 * Base fragment for screens without a presenter. onAttach stores the host, onCreateView inflates
 * the subclass layout, and onViewCreated binds views with ButterKnife before calling
 * initEventAndData. The lifecycle sets mActivity, mContext and mView before initEventAndData runs,
 * so subclasses can rely on all three there.
 */
package com.kt360.safe.anew.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import me.yokeyword.fragmentation.SupportFragment;

/**************************************************************************************************************************************************
 * description：无 MVP 的 Fragment 基类
 ******************/
public abstract class SimpleFragment extends SupportFragment {

  protected Activity mActivity;
  protected Context mContext;
  protected View mView;
  protected Unbinder mUnBinder;

  /**
   * 获取设置的布局
   */
  protected abstract int getLayoutId();

  /**
   * 初始化事件和 Data
   */
  protected abstract void initEventAndData();

  @Override
  public void onAttach(Context context) {
    // The cast assumes the host context is an Activity; any other Context throws
    // ClassCastException here.
    mActivity = (Activity) context;
    mContext = context;
    super.onAttach(context);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The layout is inflated without a parent, so the root view's layout parameters are not
    // resolved against the container.
    mView = inflater.inflate(getLayoutId(), null);
    return mView;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mUnBinder = ButterKnife.bind(this, view);
    initEventAndData();
  }
}
