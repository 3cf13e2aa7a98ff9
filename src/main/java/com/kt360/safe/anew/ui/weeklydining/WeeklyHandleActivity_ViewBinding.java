/*
 * Binds the title text, the description field and the grid of WeeklyHandleActivity to its layout
 * views, and routes taps on the title text to onViewClicked. unbind clears these fields and the
 * click listener, after the base class unbinds its own.
 */
package com.kt360.safe.anew.ui.weeklydining;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class WeeklyHandleActivity_ViewBinding<T extends WeeklyHandleActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View tvRightView;

  public WeeklyHandleActivity_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    // A DebouncingOnClickListener drops a tap that follows too soon after another, so quick double
    // taps don't start a second upload chain.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.etChange = finder.findRequiredViewAsType(source, R.id.et_change, "field 'etChange'", EditText.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Taken before super.unbind because the base class may clear the stored target.
    WeeklyHandleActivity target = (WeeklyHandleActivity) this.target;

    super.unbind();

    target.tvRight = null;
    target.etChange = null;
    target.recyclerView = null;

    tvRightView.setOnClickListener(null);
    tvRightView = null;

  }
}
