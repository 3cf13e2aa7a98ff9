/*
 * Butter Knife binder for the item holder: bind passes the finder, holder and source to a new
 * binding, which looks up the views and acts as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialInfoAdapter$ItemViewHolder_ViewBinder implements ViewBinder<SpecialInfoAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SpecialInfoAdapter.ItemViewHolder target, Object source) {
    return new SpecialInfoAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
