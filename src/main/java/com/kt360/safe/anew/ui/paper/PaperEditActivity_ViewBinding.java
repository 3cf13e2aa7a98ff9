/*
 * Binds PaperEditActivity's only declared view, its recycler view, on top of the base bindings.
 * unbind() clears the base bindings first, then this field.
 */
package com.kt360.safe.anew.ui.paper;

import android.support.v7.widget.RecyclerView;

import butterknife.internal.Finder;

import com.kt360.safe.R;
import com.kt360.safe.anew.base.BaseActivity_ViewBinding;

public class PaperEditActivity_ViewBinding<T extends PaperEditActivity> extends BaseActivity_ViewBinding<T> {
  public PaperEditActivity_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();
    target.recyclerView = null;
  }
}
