/*
 * Hands ButterKnife the binder for PatrolListAdapter.ViewHolder, and bind passes all its arguments
 * to the matching ViewBinding, which it returns as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PatrolListAdapter$ViewHolder_ViewBinder
    implements ViewBinder<PatrolListAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, PatrolListAdapter.ViewHolder target, Object source) {
    return new PatrolListAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
