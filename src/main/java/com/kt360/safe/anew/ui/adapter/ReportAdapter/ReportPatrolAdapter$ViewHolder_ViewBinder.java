/*
 * Butter Knife entry point for the patrol-photo ViewHolder. Each bind call creates a new
 * ViewBinding that looks up the holder's views in source and returns that binding as the Unbinder.
 */
package com.kt360.safe.anew.ui.adapter.ReportAdapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ReportPatrolAdapter$ViewHolder_ViewBinder implements ViewBinder<ReportPatrolAdapter.ViewHolder> {
  @Override
  public Unbinder bind(Finder finder, ReportPatrolAdapter.ViewHolder target, Object source) {
    return new ReportPatrolAdapter$ViewHolder_ViewBinding<>(target, finder, source);
  }
}
