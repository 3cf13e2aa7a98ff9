/*
 * Bind entry point for PlanSafetyInfoTypesActivity: creates the binding that looks up its views
 * and returns it as the Unbinder.
 */
package com.kt360.safe.anew.ui.emergency;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlanSafetyInfoTypesActivity_ViewBinder implements ViewBinder<PlanSafetyInfoTypesActivity> {
  @Override
  public Unbinder bind(Finder finder, PlanSafetyInfoTypesActivity target, Object source) {
    return new PlanSafetyInfoTypesActivity_ViewBinding<>(target, finder, source);
  }
}
