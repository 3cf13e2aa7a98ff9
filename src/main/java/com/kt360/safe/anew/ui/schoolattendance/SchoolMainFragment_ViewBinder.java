/*
 * Creates the view binding for a SchoolMainFragment, so binding one returns an Unbinder that later
 * releases those views and listeners.
 */
package com.kt360.safe.anew.ui.schoolattendance;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class SchoolMainFragment_ViewBinder implements ViewBinder<SchoolMainFragment> {
  @Override public Unbinder bind(Finder finder, SchoolMainFragment target, Object source) {
    return new SchoolMainFragment_ViewBinding<>(target, finder, source);
  }
}
