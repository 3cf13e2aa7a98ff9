/*
 * Looks up the save button, the two text inputs and the three display texts, and stores them in
 * BroadCommEditActivity's fields. The save button and the area and count rows get debouncing click
 * listeners that all call onViewClicked, which tells them apart by id. The two rows are used only
 * for clicks, so they are held in this binding rather than on the target, and unbind clears both
 * kinds of reference.
 */
package com.kt360.safe.anew.ui.remotebroadcast;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

/**
 * Binds the fields of BroadCommEditActivity; tv_right, ll_area and ll_number go to onViewClicked.
 */
public class BroadCommEditActivity_ViewBinding<T extends BroadCommEditActivity> extends BaseActivity_ViewBinding<T> {
  private View tvRightView;
  private View llAreaView;
  private View llNumberView;

  public BroadCommEditActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etTitle = finder.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = finder.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvResName = finder.findRequiredViewAsType(source, R.id.tv_res_name, "field 'tvResName'", TextView.class);
    target.tvArea = finder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The area row is required only for its click, so the description names the method and no
    // field.
    view = finder.findRequiredView(source, R.id.ll_area, "method 'onViewClicked'");
    llAreaView = view;
    // The debouncing listener ignores repeat taps until it re-enables, so a quick double tap does
    // not start the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_number, "method 'onViewClicked'");
    llNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvResName = null;
    target.tvArea = null;
    target.tvNumber = null;

    // Listeners are removed so that the three views no longer call into the activity after unbind.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llAreaView.setOnClickListener(null);
    llAreaView = null;
    llNumberView.setOnClickListener(null);
    llNumberView = null;
  }
}
