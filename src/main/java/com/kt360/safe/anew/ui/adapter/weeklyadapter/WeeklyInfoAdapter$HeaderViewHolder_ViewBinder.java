/*
 * Creates the ButterKnife binding for a WeeklyInfoAdapter header holder; the returned Unbinder's
 * unbind later releases the looked-up views and the header click handler.
 */
package com.kt360.safe.anew.ui.adapter.weeklyadapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WeeklyInfoAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<WeeklyInfoAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, WeeklyInfoAdapter.HeaderViewHolder target, Object source) {
    return new WeeklyInfoAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
