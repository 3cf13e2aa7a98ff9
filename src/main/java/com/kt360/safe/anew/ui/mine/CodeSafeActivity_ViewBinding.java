/*
 * Connects CodeSafeActivity to its layout. The constructor looks up et_code, tv_code and btn_login
 * in source, stores them on the target, and routes debounced taps on the last two to onViewClicked
 * with the tapped view. unbind nulls those fields and detaches both listeners, and it must run
 * after construction and only once.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class CodeSafeActivity_ViewBinding<T extends CodeSafeActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Keep tv_code and btn_login so unbind can remove their click listeners.
   */
  private View view2;
  private View view3;

  public CodeSafeActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // Required lookups throw when an id is absent from the layout, so every id here must exist in
    // it.
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tvCode' and method 'onViewClicked'");
    target.tvCode = finder.castView(view, R.id.tv_code, "field 'tvCode'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    view3 = view;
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

    target.etCode = null;
    target.tvCode = null;
    target.btnLogin = null;

    // After this, both references are null, so a second unbind call would fail here.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
