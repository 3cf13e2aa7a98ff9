/*
 * Creates the ButterKnife binding for a section header holder of the sectioned person list; the
 * returned Unbinder undoes its view lookups and click listeners.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPersonAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<DailyPersonAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyPersonAdapter.HeaderViewHolder target, Object source) {
    return new DailyPersonAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
