/*
 * Connects the binding framework to PlanHistoryListActivity: each bind call returns a new
 * PlanHistoryListActivity_ViewBinding, which owns the two bound views until unbind.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanHistoryListActivity_ViewBinder implements ViewBinder<PlanHistoryListActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanHistoryListActivity target, Object source) {
    return new PlanHistoryListActivity_ViewBinding<>(target, finder, source);
  }
}
