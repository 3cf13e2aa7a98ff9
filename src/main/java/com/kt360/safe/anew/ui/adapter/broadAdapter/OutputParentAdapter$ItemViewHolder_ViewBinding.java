/*
 * Wires an item holder's views. The name text and radio button are found in source and stored in
 * the holder. A tap on the radio button calls the holder's no-argument onViewClicked. unbind
 * detaches that listener and clears the fields and the target.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class OutputParentAdapter$ItemViewHolder_ViewBinding<T extends OutputParentAdapter.ItemViewHolder> implements Unbinder {
  protected T target;

  /**
   * Held so that unbind can remove the listener from the radio button.
   */
  private View view2131297336;

  public OutputParentAdapter$ItemViewHolder_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = finder.findRequiredView(source, R.id.rb_partition, "field 'rbPartition' and method 'onViewClicked'");
    target.rbPartition = finder.castView(view, R.id.rb_partition, "field 'rbPartition'", RadioButton.class);
    view2131297336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the item has only one click source.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeat call, since target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rbPartition = null;

    view2131297336.setOnClickListener(null);
    view2131297336 = null;

    this.target = null;
  }
}
