/*
 * Lets ButterKnife bind a ReportEditActivity by building a ReportEditActivity_ViewBinding, which
 * finds its views, wires clicks and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.reportduty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportEditActivity_ViewBinder implements ViewBinder<ReportEditActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportEditActivity target, Object source) {
    return new ReportEditActivity_ViewBinding<>(target, finder, source);
  }
}
