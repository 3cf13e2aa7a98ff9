/*
 * Binds DailyExceptionTypeAdapter.ItemViewHolder to its row. It looks up tvName and the
 * rbPartition radio button. Clicks on the button go through a debouncing listener to the holder's
 * no-argument onViewClicked. unbind clears the fields, that listener and the target, so calling it
 * twice throws.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class DailyExceptionTypeAdapter$ItemViewHolder_ViewBinding<T extends DailyExceptionTypeAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can detach the radio button's click listener.
   */
  private View view2131297336;

  public DailyExceptionTypeAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder,
      Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_partition, "field 'rbPartition' and method 'onViewClicked'");
    target.rbPartition = finder.castView(view, R.id.rb_partition, "field 'rbPartition'", RadioButton.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped here; the holder works out its own position.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rbPartition = null;

    view2131297336.setOnClickListener(null);
    view2131297336 = null;

    this.target = null;
  }
}
