/*
 * Gives ButterKnife the HeaderViewHolder binding: bind passes the target and view source to
 * DailyExceptionTypeAdapter$HeaderViewHolder_ViewBinding, which finds the views and wires the
 * clicks.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyExceptionTypeAdapter$HeaderViewHolder_ViewBinder implements ViewBinder<DailyExceptionTypeAdapter.HeaderViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyExceptionTypeAdapter.HeaderViewHolder target, Object source) {
    return new DailyExceptionTypeAdapter$HeaderViewHolder_ViewBinding<>(target, finder, source);
  }
}
