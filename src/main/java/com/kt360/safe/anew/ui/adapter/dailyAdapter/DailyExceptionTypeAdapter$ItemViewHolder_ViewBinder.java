/*
 * Gives ButterKnife the ItemViewHolder binding by building
 * DailyExceptionTypeAdapter$ItemViewHolder_ViewBinding for the given target and view source.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyExceptionTypeAdapter$ItemViewHolder_ViewBinder implements ViewBinder<DailyExceptionTypeAdapter.ItemViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyExceptionTypeAdapter.ItemViewHolder target, Object source) {
    return new DailyExceptionTypeAdapter$ItemViewHolder_ViewBinding<>(target, finder, source);
  }
}
