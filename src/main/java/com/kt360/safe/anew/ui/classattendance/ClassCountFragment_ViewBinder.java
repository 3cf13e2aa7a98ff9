/*
 * Creates the ClassCountFragment_ViewBinding that binds the fragment's views and click handler for
 * the given source.
 */
package com.kt360.safe.anew.ui.classattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ClassCountFragment_ViewBinder implements ViewBinder<ClassCountFragment> {
  @Override public Unbinder bind(Finder finder, ClassCountFragment target, Object source) {
    return new ClassCountFragment_ViewBinding<>(target, finder, source);
  }
}
