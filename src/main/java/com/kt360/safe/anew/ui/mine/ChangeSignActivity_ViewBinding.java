/*
 * Connects ChangeSignActivity to its layout. The constructor fills tvRight, sigContents and
 * sigCounts from source and routes debounced taps on tv_right to the argument-free onViewClicked.
 * unbind clears those fields and detaches the listener, and it must run once, after construction.
 */
package com.kt360.safe.anew.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.SimpleActivity_ViewBinding;

public class ChangeSignActivity_ViewBinding<T extends ChangeSignActivity> extends SimpleActivity_ViewBinding<T> {
  /**
   * Keeps tv_right so unbind can remove its click listener; it is null after unbind.
   */
  private View view2;

  public ChangeSignActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    // tv_right serves as both a field and a click source, so one lookup is cast and reused for the
    // listener.
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.sigContents = finder.findRequiredViewAsType(source, R.id.sig_contents, "field 'sigContents'", EditText.class);
    target.sigCounts = finder.findRequiredViewAsType(source, R.id.sig_counts, "field 'sigCounts'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.tvRight = null;
    target.sigContents = null;
    target.sigCounts = null;

    view2.setOnClickListener(null);
    view2 = null;
  }
}
