/*
 * bind returns a new InspectionStatisticsActivity_ViewBinding, which binds the views and listeners
 * and serves as the Unbinder.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InspectionStatisticsActivity_ViewBinder implements ViewBinder<InspectionStatisticsActivity> {
  @Override
  public Unbinder bind(Finder finder, InspectionStatisticsActivity target,
      Object source) {
    return new InspectionStatisticsActivity_ViewBinding<>(target, finder, source);
  }
}
