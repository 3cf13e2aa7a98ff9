/*
 * Finds AboutActivity's three required views and assigns them to its fields, then routes clicks on
 * the update button to onViewClicked through a debouncing listener. unbind reverses this by
 * clearing the fields and removing the listener.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class AboutActivity_ViewBinding<T extends AboutActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View btnUpdateView;

  public AboutActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.version = finder.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.ivQr = finder.findRequiredViewAsType(source, R.id.iv_qr, "field 'ivQr'", ImageView.class);
    target.tvAppDesc = finder.findRequiredViewAsType(source, R.id.tv_app_desc, "field 'tvAppDesc'", TextView.class);
    // The description text names the bound method in the error raised when the layout lacks this
    // required view.
    view = finder.findRequiredView(source, R.id.btn_update, "method 'onViewClicked'");
    btnUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    // The base unbind runs first, then this class clears its own fields and listener.
    super.unbind();

    target.version = null;
    target.ivQr = null;
    target.tvAppDesc = null;

    btnUpdateView.setOnClickListener(null);
    btnUpdateView = null;
  }
}
