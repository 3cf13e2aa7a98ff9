/*
 * Creates the ButterKnife binding for a WeeklyInfoAdapter item holder; the returned Unbinder's
 * unbind later releases its views and both radio click handlers.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyInfoAdapter$ItemViewHolder_ViewBinder implements ViewBinder<WeeklyInfoAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WeeklyInfoAdapter.ItemViewHolder target, Object source) {
    return new WeeklyInfoAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
