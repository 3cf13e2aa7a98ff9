/*
 * Gives ButterKnife a ClassInfoActivity_ViewBinding, which binds the activity's views and click
 * handlers from the given source.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassInfoActivity_ViewBinder implements ViewBinder<ClassInfoActivity> {
  @Override
  public Unbinder bind(Finder finder, ClassInfoActivity target, Object source) {
    return new ClassInfoActivity_ViewBinding<>(target, finder, source);
  }
}
