/*
 * Builds the ClassStudentActivity_ViewBinding for an activity and returns it, so its bindings can
 * be released through unbind.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassStudentActivity_ViewBinder implements ViewBinder<ClassStudentActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassStudentActivity target, Object source) {
    return new ClassStudentActivity_ViewBinding<>(target, finder, source);
  }
}
