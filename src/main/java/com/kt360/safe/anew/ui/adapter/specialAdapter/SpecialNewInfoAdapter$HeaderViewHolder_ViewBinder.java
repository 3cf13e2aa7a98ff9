/*
 * Creates the binding for a SpecialNewInfoAdapter header holder by handing target, finder and
 * source to SpecialNewInfoAdapter$HeaderViewHolder_ViewBinding, whose unbind() undoes it.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialNewInfoAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<SpecialNewInfoAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SpecialNewInfoAdapter.HeaderViewHolder target, Object source) {
    return new SpecialNewInfoAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
