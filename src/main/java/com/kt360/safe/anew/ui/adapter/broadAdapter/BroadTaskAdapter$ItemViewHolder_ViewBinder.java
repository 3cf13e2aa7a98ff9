/*
 * Implements ViewBinder for the task item holder: bind passes the finder, holder and source to a
 * new binding object, which performs every lookup and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.broadAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BroadTaskAdapter$ItemViewHolder_ViewBinder implements ViewBinder<BroadTaskAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, BroadTaskAdapter.ItemViewHolder target, Object source) {
    return new BroadTaskAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
