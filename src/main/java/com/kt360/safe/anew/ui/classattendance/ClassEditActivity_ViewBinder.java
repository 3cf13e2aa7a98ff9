/*
 * Butter Knife view binder that builds a ClassEditActivity_ViewBinding to bind this activity's
 * annotated views and clicks.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassEditActivity_ViewBinder implements ViewBinder<ClassEditActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassEditActivity target, Object source) {
    return new ClassEditActivity_ViewBinding<>(target, finder, source);
  }
}
