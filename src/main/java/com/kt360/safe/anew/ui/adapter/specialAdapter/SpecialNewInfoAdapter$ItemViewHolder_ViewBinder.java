/*
 * Creates the binding for a SpecialNewInfoAdapter item holder by handing target, finder and source
 * to SpecialNewInfoAdapter$ItemViewHolder_ViewBinding, whose unbind() undoes it.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewInfoAdapter$ItemViewHolder_ViewBinder implements ViewBinder<SpecialNewInfoAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewInfoAdapter.ItemViewHolder target, Object source) {
    return new SpecialNewInfoAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
