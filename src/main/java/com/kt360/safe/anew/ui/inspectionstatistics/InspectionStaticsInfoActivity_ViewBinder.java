/*
 * Hands the finder, target and source to InspectionStaticsInfoActivity_ViewBinding, which looks up
 * the views and acts as the Unbinder that releases them.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InspectionStaticsInfoActivity_ViewBinder implements ViewBinder<InspectionStaticsInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, InspectionStaticsInfoActivity target, Object source) {
    return new InspectionStaticsInfoActivity_ViewBinding<>(target, finder, source);
  }
}
