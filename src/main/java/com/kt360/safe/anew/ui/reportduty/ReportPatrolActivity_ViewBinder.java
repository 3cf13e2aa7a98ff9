/*
 * Creates the view binding for a ReportPatrolActivity, so binding one returns an Unbinder that
 * later releases those views and their listeners.
 */
package com.kt360.safe.anew.ui.reportduty;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class ReportPatrolActivity_ViewBinder implements ViewBinder<ReportPatrolActivity> {
  @Override public Unbinder bind(Finder finder, ReportPatrolActivity target, Object source) {
    return new ReportPatrolActivity_ViewBinding<>(target, finder, source);
  }
}
