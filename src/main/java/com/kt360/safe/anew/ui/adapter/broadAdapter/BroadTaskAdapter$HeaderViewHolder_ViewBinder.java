/*
 * Implements ViewBinder for the section header holder: bind hands the finder, holder and source to
 * a new binding object, which does every lookup and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadTaskAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<BroadTaskAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BroadTaskAdapter.HeaderViewHolder target, Object source) {
    return new BroadTaskAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
