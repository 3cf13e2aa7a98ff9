/*
 * Creates the ButterKnife binding that ties the adapter's own onViewClicked method to a select
 * icon found in the given source.
 */
package com.kt360.safe.anew.ui.adapter.dailyAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DailyPersonSearchAdapter_ViewBinder implements ViewBinder<DailyPersonSearchAdapter> {
  @Override
  public Unbinder bind(Finder finder, DailyPersonSearchAdapter target, Object source) {
    return new DailyPersonSearchAdapter_ViewBinding<>(target, finder, source);
  }
}
