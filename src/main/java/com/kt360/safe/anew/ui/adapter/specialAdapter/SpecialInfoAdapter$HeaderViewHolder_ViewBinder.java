/*
 * Butter Knife binder for the header holder: bind passes the finder, holder and source to a new
 * binding, which looks up the views and acts as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.specialAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SpecialInfoAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<SpecialInfoAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, SpecialInfoAdapter.HeaderViewHolder target, Object source) {
    return new SpecialInfoAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
