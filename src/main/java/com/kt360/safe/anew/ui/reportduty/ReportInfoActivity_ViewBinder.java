/*
 * Lets ButterKnife bind a ReportInfoActivity by building a ReportInfoActivity_ViewBinding, which
 * finds its views, wires the voice row's click and is returned as the Unbinder.
 */
package com.kt360.safe.anew.ui.reportduty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportInfoActivity_ViewBinder implements ViewBinder<ReportInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ReportInfoActivity target, Object source) {
    return new ReportInfoActivity_ViewBinding<>(target, finder, source);
  }
}
