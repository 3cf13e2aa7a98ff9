/*
 * Connects ChangePwdActivity to its layout. The constructor looks up each required view by id in
 * source, stores it in the target's field, and attaches debounced click listeners to tv_code,
 * tv_voice_code and btn_send, all routing to onViewClicked with the clicked view. unbind reverses
 * this by nulling the fields and detaching the listeners, and it must run after the constructor
 * and only once.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class ChangePwdActivity_ViewBinding<T extends ChangePwdActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These keep the clickable views so unbind can detach their listeners. btn_send has no field on
   * the target, so view4 is its only reference here.
   */
  private View view2;
  private View view3;
  private View view4;

  public ChangePwdActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // Required lookups throw when an id is missing from the layout, so the layout must contain
    // every id used here.
    target.newFirst = finder.findRequiredViewAsType(source, R.id.new_first, "field 'newFirst'", EditText.class);
    target.newSecond = finder.findRequiredViewAsType(source, R.id.new_second, "field 'newSecond'", EditText.class);
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, and the view
    // passes itself so the switch there can tell buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhone = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.llPhone = finder.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.tv_voice_code, "field 'tvVoiceCode' and method 'onViewClicked'");
    target.tvVoiceCode = finder.castView(view, R.id.tv_voice_code, "field 'tvVoiceCode'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "method 'onViewClicked'");
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A local reference to the target is kept across super.unbind so its fields can still be
    // cleared below.
    T target = this.target;
    super.unbind();

    target.newFirst = null;
    target.newSecond = null;
    target.etCode = null;
    target.tvCode = null;
    target.etPhone = null;
    target.llPhone = null;
    target.tvVoiceCode = null;

    // After this, view2 to view4 are null, so a second unbind call would fail here.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
  }
}
