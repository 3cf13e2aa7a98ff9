/*
 * Looks up the output row's name text and radio button by id from the source and stores them in
 * the holder. unbind nulls both fields and clears target, and a second unbind throws
 * IllegalStateException. No click listener is attached here; the adapter sets the radio button's
 * listener on each bind.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class OutputAdapter$ViewHolder_ViewBinding<T extends OutputAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OutputAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rbPartition = finder.findRequiredViewAsType(source, R.id.rb_partition, "field 'rbPartition'", RadioButton.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvName = null;
    target.rbPartition = null;

    this.target = null;
  }
}
