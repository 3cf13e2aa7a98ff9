/*
 * Connects the binding framework to PlanInfoActivity: each bind call returns a new
 * PlanInfoActivity_ViewBinding holding the activity's bound views.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanInfoActivity_ViewBinder implements ViewBinder<PlanInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanInfoActivity target, Object source) {
    return new PlanInfoActivity_ViewBinding<>(target, finder, source);
  }
}
