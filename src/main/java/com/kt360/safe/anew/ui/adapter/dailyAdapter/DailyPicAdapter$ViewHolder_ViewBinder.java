/*
 * Hands a holder to a new DailyPicAdapter$ViewHolder_ViewBinding, which finds the holder's two
 * image views and then serves as the Unbinder that clears them later.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPicAdapter$ViewHolder_ViewBinder implements ViewBinder<DailyPicAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyPicAdapter.ViewHolder target, Object source) {
    return new DailyPicAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
