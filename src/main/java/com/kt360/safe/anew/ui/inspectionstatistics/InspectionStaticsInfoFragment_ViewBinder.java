/*
 * Hands the finder, target and source to InspectionStaticsInfoFragment_ViewBinding, which looks up
 * the views and acts as the Unbinder that releases them.
 */
package com.kt360.safe.anew.ui.inspectionstatistics;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class InspectionStaticsInfoFragment_ViewBinder implements ViewBinder<InspectionStaticsInfoFragment> {
  @Override
  public Unbinder bind(Finder finder, InspectionStaticsInfoFragment target, Object source) {
    return new InspectionStaticsInfoFragment_ViewBinding<>(target, finder, source);
  }
}
