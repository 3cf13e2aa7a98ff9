/*
 * Creates the ClassLeaveListActivity_ViewBinding for a target and returns it as the Unbinder whose
 * unbind later clears the bound fields.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassLeaveListActivity_ViewBinder implements ViewBinder<ClassLeaveListActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassLeaveListActivity target, Object source) {
    return new ClassLeaveListActivity_ViewBinding<>(target, finder, source);
  }
}
