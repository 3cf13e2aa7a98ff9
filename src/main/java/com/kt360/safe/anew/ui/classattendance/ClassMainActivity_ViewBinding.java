/*
 * Connects ClassMainActivity's annotated fields to views in its layout and routes clicks on four
 * views into onViewClicked. The constructor looks up each required view and stores the field views
 * on the target. It keeps each clickable view in a private field so that unbind can later detach
 * the listener. unbind then clears the target's fields and those references.
 */
package com.kt360.safe.anew.ui.classattendance;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

// Generated code from Butter Knife. Do not modify!
public class ClassMainActivity_ViewBinding<T extends ClassMainActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * These fields hold the four clickable views only so that unbind can remove their listeners.
   */
  private View view2131296885;

  private View view2131297739;

  private View view2131296477;

  private View view2131298014;

  public ClassMainActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = finder.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    view2131296885 = view;
    // The debouncing listener passes the click to doClick, which forwards it to onViewClicked,
    // where the view id picks the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.keyWorldsView = finder.findRequiredViewAsType(source, R.id.et_search, "field 'keyWorldsView'", AutoCompleteTextView.class);
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131297739 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.tvDate = finder.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvInfo = finder.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload' and method 'onViewClicked'");
    target.btnUpload = finder.castView(view, R.id.btn_upload, "field 'btnUpload'", Button.class);
    view2131296477 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_title gets only a click binding; no field on the target is assigned here.
    view = finder.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    view2131298014 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, and the field clearing below uses that
    // local.
    T target = this.target;
    super.unbind();

    target.ivRight = null;
    target.keyWorldsView = null;
    target.tvCancel = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.tvInfo = null;
    target.btnUpload = null;

    // The anonymous listeners hold the target, so they are removed before the view references are
    // dropped.
    view2131296885.setOnClickListener(null);
    view2131296885 = null;
    view2131297739.setOnClickListener(null);
    view2131297739 = null;
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131298014.setOnClickListener(null);
    view2131298014 = null;
  }
}
