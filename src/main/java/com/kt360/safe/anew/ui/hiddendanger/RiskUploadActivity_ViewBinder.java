/*
 * Binds a RiskUploadActivity by creating a RiskUploadActivity_ViewBinding, which is returned as
 * the Unbinder that releases those views.
 */
package com.kt360.safe.anew.ui.hiddendanger;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RiskUploadActivity_ViewBinder implements ViewBinder<RiskUploadActivity> {
  @Override
  public Unbinder bind(Finder finder, RiskUploadActivity target, Object source) {
    return new RiskUploadActivity_ViewBinding<>(target, finder, source);
  }
}
