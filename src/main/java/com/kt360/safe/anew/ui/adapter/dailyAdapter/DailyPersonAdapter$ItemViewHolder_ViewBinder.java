/*
 * Creates the ButterKnife binding for a person row holder of the sectioned list; the returned
 * Unbinder releases its views and the select-icon listener.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPersonAdapter$ItemViewHolder_ViewBinder implements ViewBinder<DailyPersonAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyPersonAdapter.ItemViewHolder target, Object source) {
    return new DailyPersonAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
