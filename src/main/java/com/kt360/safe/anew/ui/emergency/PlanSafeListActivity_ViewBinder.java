/*
 * Creates the PlanSafeListActivity_ViewBinding that attaches the activity's views and its title
 * click; the returned Unbinder later detaches them.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanSafeListActivity_ViewBinder implements ViewBinder<PlanSafeListActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanSafeListActivity target, Object source) {
    return new PlanSafeListActivity_ViewBinding<>(target, finder, source);
  }
}
