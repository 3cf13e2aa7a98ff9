/*
 * Fills the four row views of a ContractSearchAdapter.ViewHolder by id from source and nulls them
 * on unbind. No click listener is attached here, because row taps are set on itemView in the
 * adapter's bind.
 */
package com.kt360.safe.anew.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.kt360.safe.R;

public class ContractSearchAdapter$ViewHolder_ViewBinding<T extends ContractSearchAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ContractSearchAdapter$ViewHolder_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.headPhoto = finder.findRequiredViewAsType(source, R.id.head_photo, "field 'headPhoto'", ImageView.class);
    target.tvChildName = finder.findRequiredViewAsType(source, R.id.tv_child_name, "field 'tvChildName'", TextView.class);
    target.tvRoleName = finder.findRequiredViewAsType(source, R.id.tv_role_name, "field 'tvRoleName'", TextView.class);
    target.tvStatus = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headPhoto = null;
    target.tvChildName = null;
    target.tvRoleName = null;
    target.tvStatus = null;

    this.target = null;
  }
}
