/*
 * Creates the ButterKnife binding for a row holder of the flat list; the returned Unbinder clears
 * its view fields.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPersonSearchAdapter$ViewHolder_ViewBinder implements ViewBinder<DailyPersonSearchAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, DailyPersonSearchAdapter.ViewHolder target, Object source) {
    return new DailyPersonSearchAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
