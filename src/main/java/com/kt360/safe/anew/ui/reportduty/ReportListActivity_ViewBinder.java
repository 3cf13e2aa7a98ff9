/*
 * Creates the view binding for a ReportListActivity, so binding one returns an Unbinder that later
 * releases those views and their listeners.
 */
package com.kt360.safe.anew.ui.reportduty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ReportListActivity_ViewBinder implements ViewBinder<ReportListActivity> {
  @Override public Unbinder bind(Finder finder, ReportListActivity target, Object source) {
    return new ReportListActivity_ViewBinding<>(target, finder, source);
  }
}
