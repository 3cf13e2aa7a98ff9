/*
 * Creates the ClassCountActivity_ViewBinding that binds the activity's views and click handler for
 * the given source.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCountActivity_ViewBinder implements ViewBinder<ClassCountActivity> {
  @Override public Unbinder bind(Finder finder, ClassCountActivity target, Object source) {
    return new ClassCountActivity_ViewBinding<>(target, finder, source);
  }
}
